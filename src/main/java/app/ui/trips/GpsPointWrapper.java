/*
 * Restart lambda that re-runs the place-row composable of the trip route section with a stored
 * label, timestamp, name, description, coordinates and changed mask.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GpsPointWrapper implements Function2 {
    public final String label;
    public final long timestamp;
    public final String name;
    public final String description;
    public final Double latitude;
    public final Double longitude;
    public final int changedFlags;

    public GpsPointWrapper(String str, long j, String str2, String str3, Double d, Double d2, int i) {
        this.label = str;
        this.timestamp = j;
        this.name = str2;
        this.description = str3;
        this.latitude = d;
        this.longitude = d2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The coordinates stay boxed Doubles and are passed as they are, so a null latitude or
        // longitude reaches placeRow unchanged. The changed mask gets bit 1 set before going
        // through updateChangedFlags.
        TripRouteSection.placeRow(this.label, this.timestamp, this.name, this.description, this.latitude, this.longitude, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
