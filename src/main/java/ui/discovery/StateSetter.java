/*
 * No-argument callback that writes a fixed integer, boxed as an Integer, into a MutableState each
 * time it runs; repeated calls store the same value again.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements Function0<Unit> {
    public final int value;
    public final MutableState state;

    public StateSetter(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.state.setValue(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
