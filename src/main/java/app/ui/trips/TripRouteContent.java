/*
 * Restart lambda that re-runs the trip route composable, either the route with its stops or the
 * route map, using stored trip, route, stops and changed mask.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.result.Unit;
import com.ralvevio.driverapp.domain.model.Trip;
import com.ralvevio.driverapp.domain.model.TripRoute;

import java.util.List;
import functions.NodeSetter;

public final class TripRouteContent implements NodeSetter {
    public final int variant;
    public final Trip trip;
    public final TripRoute route;
    public final List stops;
    public final int changedFlags;

    /**
     * The changed mask comes before the variant in the argument list, so swapping the two ints
     * selects the wrong composable.
     */
    public TripRouteContent(Trip trip, TripRoute tripRoute, List list, int i, int i2) {
        this.variant = i2;
        this.trip = trip;
        this.route = tripRoute;
        this.stops = list;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Trip trip = this.trip;
        int i = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 re-runs the route-and-stops view. Any other value re-runs the map.
        switch (this.variant) {
            case 0:
                TripRouteSection.tripRouteAndStops(trip, this.route, this.stops, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                TripRouteSection.tripRouteMap(trip, this.route, this.stops, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
