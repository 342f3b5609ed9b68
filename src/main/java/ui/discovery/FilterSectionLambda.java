/*
 * Holds every argument of one merchantsScreen call and, when Compose invokes it with a composer,
 * repeats that call with the same values. The fields are set once in the constructor and never
 * change, so each re-run passes identical inputs; only the composer comes from the invocation.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class FilterSectionLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final List items;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onClear;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public FilterSectionLambda(boolean enabled, boolean selected, boolean visible, List items, String title, Function1 onSelect, Function1 onClear, Function0 onAction, Modifier modifier, int changedFlags) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags, e.g. a saved 6 goes in
        // as 7.
        MerchantsScreenKt.merchantsScreen(this.enabled, this.selected, this.visible, this.items, this.title, this.onSelect, this.onClear, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
