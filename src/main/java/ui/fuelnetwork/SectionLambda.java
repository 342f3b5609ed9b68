/*
 * Restart callback that stores the arguments of a list screen and replays them into one of two
 * composables when invoked with a Composer and an Integer. Kind 0 calls
 * FuelNetworkOrdersListScreen; any other kind calls fuelNetworksListScreen, which also takes a
 * trailing 0. Both receive the seven stored values in the same order and a flags word with bit 0
 * set.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final List items;
    public final String label;
    public final Function0 onClickA;
    public final Function1 onClickB;
    public final Function0 onClickC;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The last parameter selects kind and the one before it becomes changedFlags, so callers must
     * pass them in that order, or a screen would be picked by the flags value.
     */
    public SectionLambda(boolean z, List list, String str, Function0 nodeFactory, Function1 valueCallback, Function0 nodeFactory2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.items = list;
        this.label = str;
        this.onClickA = nodeFactory;
        this.onClickB = valueCallback;
        this.onClickC = nodeFactory2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Only 0 is matched explicitly, so 1 or any other value takes the default branch.
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FuelNetworkOrdersListScreenKt.FuelNetworkOrdersListScreen(this.enabled, this.items, this.label, this.onClickA, this.onClickB, this.onClickC, this.modifier, composer, updateChangedFlags);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is passed as given; FuelNetworkOrdersListScreen takes no such
                // argument.
                FuelNetworkComposablesKt.fuelNetworksListScreen(this.enabled, this.items, this.label, this.onClickA, this.onClickB, this.onClickC, this.modifier, composer, updateChangedFlags2, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
