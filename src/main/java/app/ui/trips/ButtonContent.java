/*
 * Re-runs the StatusChip composable with the label, modifier, selection flag and two flag words
 * captured at construction, each time it is invoked with a Composer. The Integer argument is
 * unboxed and then ignored.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ButtonContent implements Function2 {

    public final int changedFlags;
    public final String label;
    public final Modifier modifier;
    public final boolean selected;

    public ButtonContent(String str, Modifier modifier, boolean z, int i, int i2) {
        this.label = str;
        this.modifier = modifier;
        this.selected = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags get their lowest bit set before they go through updateChangedFlags.
        // The default flags are passed through unchanged.
        TripsScreenKt.StatusChip(this.label, this.modifier, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

    public final int defaultFlags;
}
