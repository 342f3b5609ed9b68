/*
 * Runs when a disposable effect leaves the composition, pausing and then detaching the osmdroid
 * MapView it was given. Every kind makes the same two calls, so kind has no effect on behaviour.
 */
package app.ui.trips;

import androidx.compose.runtime.DisposableEffectResult;

import org.osmdroid.views.MapView;

public final class MapViewDisposer implements DisposableEffectResult {
    public final int kind;
    public final MapView mapView;

    public MapViewDisposer(int kind, MapView mapView) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        MapView mapView = this.mapView;
        // Each branch keeps the same order, with onPause before onDetach.
        switch (kind) {
            case 0:
                mapView.onPause();
                mapView.onDetach();
                return;
            case 1:
                mapView.onPause();
                mapView.onDetach();
                return;
            default:
                mapView.onPause();
                mapView.onDetach();
                return;
        }
    }
}
