/*
 * Restart lambda that re-runs TripsScreen with every captured argument and the Composer it is
 * given.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import com.ralvevio.driverapp.domain.model.Trip;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class TripScreenWrapper implements Function2 {
    public final boolean isActive;
    public final List items;
    public final Trip trip;
    public final boolean showHeader;
    public final boolean showFooter;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlagsNext;

    /**
     * The two trailing ints are separate changed masks for the screen's many parameters. They must
     * stay in this order, because invoke treats them differently.
     */
    public TripScreenWrapper(boolean z, List list, Trip trip, boolean z2, boolean z3, String str, String str2, String str3, String str4, Function0 nodeFactory, Function0 nodeFactory2, Function1 valueCallback, Function1 valueCallback2, Modifier modifier, int i, int i2) {
        this.isActive = z;
        this.items = list;
        this.trip = trip;
        this.showHeader = z2;
        this.showFooter = z3;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.hint = str4;
        this.onPrimary = nodeFactory;
        this.onSecondary = nodeFactory2;
        this.onSelect = valueCallback;
        this.onChange = valueCallback2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlagsNext = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 1 set. The second goes through updateChangedFlags as it was
        // stored. The Integer argument is only checked for null through getClass and is otherwise
        // ignored.
        TripsScreenKt.TripsScreen(this.isActive, this.items, this.trip, this.showHeader, this.showFooter, this.title, this.subtitle, this.label, this.hint, this.onPrimary, this.onSecondary, this.onSelect, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsNext));
        return Unit.INSTANCE;
    }
}
