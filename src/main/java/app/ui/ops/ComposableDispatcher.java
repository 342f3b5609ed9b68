/*
 * Re-calls one of four small composables with values captured at construction. invoke receives a
 * Composer and a changed mask, and the stored mode picks what to call. Modes 0 to 2 each get a
 * String and a boolean and call a message card from the orders, change-password or profile screen.
 * Any other mode calls the merchant empty state with the boolean and a reload NodeFactory. The
 * incoming mask is only cast; the stored changedFlags are what reach the composable.
 */
package app.ui.ops;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.NodeFactory;
import app.functions.NodeSetter;
import app.profile.ChangePasswordScreenKt;
import app.profile.ProfileScreenKt;
import app.result.Unit;

import ui.discovery.MerchantsScreenKt;

public final class ComposableDispatcher implements NodeSetter {
    public final int mode;
    public final int changedFlags;
    public final boolean enabled;
    /**
     * Holds a String in modes 0 to 2 and a NodeFactory in the default mode, so the cast in invoke
     * fails with ClassCastException if the constructor and the mode disagree.
     */
    public final Object argument;

    /**
     * Always sets mode 3, which the default branch handles, so this constructor serves the
     * merchant empty state; onClick becomes its reload callback and noResults its boolean.
     */
    public ComposableDispatcher(int changedFlags, NodeFactory onClick, boolean noResults) {
        this.mode = 3;
        this.enabled = noResults;
        this.argument = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                String message = (String) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit of the stored mask before updateChangedFlags
                // normalises it; for example, stored flags 6 become 7. The other branches do the
                // same.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OrdersScreenKt.messageCard(message, this.enabled, composer, iUpdateChangedFlags);
                break;
            }
            case 1: {
                String message = (String) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChangePasswordScreenKt.StatusCard(message, this.enabled, composer, iUpdateChangedFlags);
                break;
            }
            case 2: {
                String message = (String) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileScreenKt.MessageCard(message, this.enabled, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                boolean enabled = this.enabled;
                NodeFactory onReload = (NodeFactory) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MerchantsScreenKt.merchantEmptyState(enabled, onReload, composer, iUpdateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the mode from the caller, which must be 0, 1 or 2 for the String message to match the
     * cast in its branch.
     */
    public ComposableDispatcher(int changedFlags, int mode, String message, boolean isSuccess) {
        this.mode = mode;
        this.argument = message;
        this.enabled = isSuccess;
        this.changedFlags = changedFlags;
    }
}
