package ui.discovery;

import androidx.compose.runtime.MutableState;

/**
 * Action that writes a fixed int into state. For example, a value of 2 leaves the state holding
 * Integer 2.
 */
public final class StateSetter implements z7.a_2 {
    public final int value;
    public final MutableState state;

    public StateSetter(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override // z7.a_2
    public final Object invoke() {
        this.state.setValue(Integer.valueOf(this.value));
        return l7.p_2.a;
    }
}
