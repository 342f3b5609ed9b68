/*
 * Re-renders a route composable from captured arguments when invoked with a Composer. Variants 0,
 * 1 and 2 call lowBridgeReminder with the long value and a TripRoute. Every other variant calls
 * badge with a String and the long.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvevio.driverapp.domain.model.TripRoute;

public final class RouteItemContent implements z7.f_2 {

    public final int variant;
    public final long value;
    public final Object payload;
    public final int changedFlags;

    /**
     * The third parameter is the changed-flags word and the fourth is the variant. Passing a
     * variant outside 0 to 2 here sends a TripRoute into the String cast of the badge branch,
     * which throws ClassCastException.
     */
    public RouteItemContent(long j, TripRoute tripRoute, int i, int i2) {
        this.variant = i2;
        this.value = j;
        this.payload = tripRoute;
        this.changedFlags = i;
    }

    public RouteItemContent(String str, long j, int i) {
        this.variant = 3;
        this.payload = str;
        this.value = j;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                TripRouteSection.lowBridgeReminder(this.value, (TripRoute) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            case 1:
                TripRouteSection.lowBridgeReminder(this.value, (TripRoute) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            case 2:
                TripRouteSection.lowBridgeReminder(this.value, (TripRoute) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            default:
                TripRouteSection.badge((String) this.payload, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
        }
    }
}
