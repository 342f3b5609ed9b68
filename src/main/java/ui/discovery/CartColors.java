/*
 * Re-runs one of two composables with a stored int argument and stored change flags whenever the
 * composer calls this two-argument lambda. switching_field picks DiscoveryScreenKt.PageInfoCard
 * (0) or ScreenFrame.frame (any other value).
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.result.Unit;

import functions.NodeSetter;

public final class CartColors implements NodeSetter {
    public final int $$changed;
    public final int $$default;
    public final int switching_field;

    /**
     * The first argument lands in $$changed and becomes the composable's first parameter. The
     * second lands in $$default and supplies the change flags, so the field names don't describe
     * their roles.
     */
    public CartColors(int value, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.$$changed = value;
        this.$$default = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.switching_field) {
            case 0:
                // Both branches set bit 0 of the stored flags before updateChangedFlags; for
                // example, a stored 6 is passed in as 7.
                DiscoveryScreenKt.PageInfoCard(this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                break;
            default:
                ScreenFrame.frame(this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
