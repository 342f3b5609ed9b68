package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;

/**
 * Restart lambda that calls merchantsScreen again with the captured arguments when the composer
 * re-runs this scope.
 */
public final class FilterSectionLambda implements z7.f_2 {
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final List items;
    public final String title;
    public final z7.d_2 onSelect;
    public final z7.d_2 onClear;
    public final z7.a_2 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public FilterSectionLambda(boolean enabled, boolean selected, boolean visible, List items, String title, z7.d_2 onSelect, z7.d_2 onClear, z7.a_2 onAction, Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.items = items;
        this.title = title;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // z7.f_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 sets the lowest changed bit, which Compose reads as forcing the restarted
        // call to recompose rather than skip.
        MerchantsScreenKt.merchantsScreen(this.enabled, this.selected, this.visible, this.items, this.title, this.onSelect, this.onClear, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return l7.p_2.a;
    }
}
