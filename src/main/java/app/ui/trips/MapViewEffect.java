/*
 * Variants 0, 2 and 4 call onResume on each invocation and return a MapViewDisposer whose variant
 * is half of theirs: 0, 1 and 2. Every other variant, including 6 or negative values, returns the
 * map view unchanged and does not resume it.
 */
package app.ui.trips;

import org.osmdroid.views.MapView;

/**
 * Even variants resume the map and return its dispose handle; odd variants return the map view itself.
 */
public final class MapViewEffect implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final MapView mapView;

    public MapViewEffect(int i, MapView mapView) {
        this.variant = i;
        this.mapView = mapView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.mapView.onResume();
                return new MapViewDisposer(0, this.mapView);
            case 2:
                this.mapView.onResume();
                return new MapViewDisposer(1, this.mapView);
            case 4:
                this.mapView.onResume();
                return new MapViewDisposer(2, this.mapView);
            default:
                return this.mapView;
        }
    }
}
