/*
 * Fits the map to a stored bounding box once the MapView reports its first layout. The zoom is not
 * animated and keeps a 48-pixel border, and the layout size arguments are ignored.
 */
package app.ui.trips;

import android.view.View;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class ZoomToBoundsListener implements MapView.OnFirstLayoutListener {
    public final MapView mapView;
    public final BoundingBox boundingBox;

    public ZoomToBoundsListener(MapView mapView, BoundingBox boundingBox) {
        this.mapView = mapView;
        this.boundingBox = boundingBox;
    }

    @Override
    public final void onFirstLayout(View view, int i, int i2, int i3, int i4) {
        this.mapView.zoomToBoundingBox(this.boundingBox, false, 48);
    }
}
