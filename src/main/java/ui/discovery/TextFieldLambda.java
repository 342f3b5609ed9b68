/*
 * Repeats one of two DiscoveryScreenKt composables with a stored text, click action and enabled
 * flag. The constructor overload sets the kind: the boolean-first constructor gives kind 0 and the
 * String-first one kind 1 for CategoryChip, so callers select the composable by argument order
 * alone.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function0 callback;
    public final int changedFlags;

    public TextFieldLambda(boolean enabled, String text, Function0 callback, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public TextFieldLambda(String text, boolean enabled, Function0 callback, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Kind 0 re-runs EmptyStateCard.
                DiscoveryScreenKt.EmptyStateCard(this.text, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 ends here and passes text, callback and enabled in the
                // same order as kind 0, with the lowest bit of changedFlags set, e.g. 4 becomes 5.
                DiscoveryScreenKt.CategoryChip(this.text, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
