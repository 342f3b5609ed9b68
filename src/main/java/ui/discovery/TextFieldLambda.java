package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for two composables. The constructors differ only in the order of the String and
 * boolean parameters, and that order alone selects the kind. Swapping the arguments at a call site
 * switches which composable is drawn.
 */
public final class TextFieldLambda implements z7.f_2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final z7.a_2 callback;
    public final int changedFlags;

    public TextFieldLambda(boolean enabled, String text, z7.a_2 callback, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public TextFieldLambda(String text, boolean enabled, z7.a_2 callback, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // z7.f_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Kind 0 re-runs EmptyStateCard. The flags come first here, unlike the other
                // restart lambdas.
                DiscoveryScreenKt.EmptyStateCard(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text, this.callback, this.enabled);
                return l7.p_2.a;
            default:
                DiscoveryScreenKt.CategoryChip(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.text, this.callback, this.enabled);
                return l7.p_2.a;
        }
    }
}
