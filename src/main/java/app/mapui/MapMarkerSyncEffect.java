/*
 * Rebuilds the map's markers from the current state values and then moves the camera.
 * invokeSuspend removes every Marker overlay and adds one marker per merchant point, using the
 * active or inactive icon. When a selected point is set, it also adds a location marker. It then
 * frames up to ten merchant points plus that location, and shifts the view if the location sits
 * too low. create and invoke give each run a fresh instance over the same captured states, and
 * invoke runs it synchronously.
 */
package app.mapui;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.collections.CollectionSizeKt;
import app.collections.ListUtils;
import app.coroutine.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import app.driver.coroutines.CoroutineScope;
import app.functions.NodeSetter;
import app.geo.NearbyFilter;
import app.result.Unit;

import com.bumptech.glide.ListBuilders;
import com.google.android.play.core.appupdate.ResultChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

public final class MapMarkerSyncEffect extends LambdaWithArity implements NodeSetter {
    public final State selectedPointState;
    public final MapView mapView;
    public final State activeIconState;
    public final State centerState;
    public final State inactiveIconState;
    public final State locationIconState;
    public final State merchantsState;
    public final MutableState selectedMerchantState;
    public final State zoomState;

    public MapMarkerSyncEffect(MapView mapView, State merchantsState, State selectedPointState, State centerState, State zoomState, State activeIconState, State inactiveIconState, MutableState selectedMerchantState, State locationIconState, Continuation continuation) {
        super(2, continuation);
        this.mapView = mapView;
        this.merchantsState = merchantsState;
        this.selectedPointState = selectedPointState;
        this.centerState = centerState;
        this.zoomState = zoomState;
        this.activeIconState = activeIconState;
        this.inactiveIconState = inactiveIconState;
        this.selectedMerchantState = selectedMerchantState;
        this.locationIconState = locationIconState;
    }

    public final Continuation create(Object value, Continuation continuation) {
        MapView mapView = this.mapView;
        State merchantsState = this.merchantsState;
        State selectedPointState = this.selectedPointState;
        State centerState = this.centerState;
        State zoomState = this.zoomState;
        State activeIconState = this.activeIconState;
        State inactiveIconState = this.inactiveIconState;
        MutableState selectedMerchantState = this.selectedMerchantState;
        return new MapMarkerSyncEffect(mapView, merchantsState, selectedPointState, centerState, zoomState, activeIconState, inactiveIconState, selectedMerchantState, this.locationIconState, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((MapMarkerSyncEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Drawable drawable;
        Drawable.ConstantState constantState;
        Drawable newDrawable;
        ResultChecks.throwOnFailure(result);
        MapView mapView = this.mapView;
        Iterable<MerchantMapPoint> iterable = (List) this.merchantsState.getValue();
        LatLng latLng = (LatLng) this.selectedPointState.getValue();
        // A null selected point means no location marker, no reordering and nothing extra to
        // frame. It also skips the downward shift near the end.
        GeoPoint geoPoint = latLng != null ? new GeoPoint(latLng.lat, latLng.lng) : null;
        Iterable overlays = mapView.getOverlays();
        ArrayList existingMarkers = new ArrayList();
        // Only Marker overlays are gathered, so other overlay types stay on the map across runs.
        for (Object next : overlays) {
            if (next instanceof Marker) {
                existingMarkers.add(next);
            }
        }
        // Iterate over a copy because the overlay list is modified inside the loop
        Iterator it = ListUtils.toList(existingMarkers).iterator();
        while (it.hasNext()) {
            Marker marker = (Marker) it.next();
            mapView.getOverlays().remove(marker);
            // Any info window still open on a removed marker is closed as well.
            marker.closeInfoWindow();
        }
        for (MerchantMapPoint merchantMapPoint : iterable) {
            Marker merchantMarker = new Marker(mapView);
            // The "merchant_" prefix keeps these ids apart from the "current_location" id of the
            // location marker.
            merchantMarker.setId("merchant_" + merchantMapPoint.card.id);
            merchantMarker.setPosition(merchantMapPoint.geoPoint);
            merchantMarker.setTitle(merchantMapPoint.card.title);
            merchantMarker.setSnippet(merchantMapPoint.card.snippet);
            // Merchant icons are pinned at their bottom centre, while the location marker below
            // uses 0.5, 0.5 to sit centred on its point.
            merchantMarker.setAnchor(0.5f, 1.0f);
            Drawable icon = null;
            if (merchantMapPoint.card.active) {
                drawable = (Drawable) this.activeIconState.getValue();
            } else {
                drawable = (Drawable) this.inactiveIconState.getValue();
            }
            // Each marker gets its own mutated copy from the drawable's constant state, so markers
            // do not share mutable drawable state. If the drawable, its constant state or the new
            // copy is null, the icon stays null.
            if (!(drawable == null || (constantState = drawable.getConstantState()) == null || (newDrawable = constantState.newDrawable()) == null)) {
                icon = newDrawable.mutate();
            }
            merchantMarker.setIcon(icon);
            // The listener is built with the point and the writable selectedMerchantState.
            merchantMarker.setOnMarkerClickListener(new com.google.firebase.inappmessaging.display.MarkerClickListener(5, merchantMapPoint, this.selectedMerchantState));
            mapView.getOverlays().add(merchantMarker);
        }
        if (geoPoint != null) {
            Marker locationMarker = new Marker(mapView);
            locationMarker.setId("current_location");
            locationMarker.setPosition(geoPoint);
            locationMarker.setTitle("Current Location");
            locationMarker.setSnippet("You are here");
            locationMarker.setAnchor(0.5f, 0.5f);
            Drawable locationDrawable = (Drawable) this.locationIconState.getValue();
            Drawable locationIcon = null;
            if (locationDrawable != null) {
                Drawable.ConstantState locationState = locationDrawable.getConstantState();
                if (locationState != null) {
                    Drawable locationCopy = locationState.newDrawable();
                    if (locationCopy != null) {
                        locationIcon = locationCopy.mutate();
                    }
                }
            }
            locationMarker.setIcon(locationIcon);
            mapView.getOverlays().add(locationMarker);
        }
        if (latLng != null) {
            // With a location, the points are ordered by the NearbyFilter comparator built from it
            // before the first ten are taken. Without one, the first ten in list order are used.
            iterable = ListUtils.sortedWith(iterable, new NearbyFilter(latLng, 2));
        }
        Iterable<MerchantMapPoint> closest = ListUtils.take(iterable, 10);
        ArrayList merchantPoints = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(closest, 10));
        for (MerchantMapPoint merchantMapPoint2 : closest) {
            merchantPoints.add(merchantMapPoint2.geoPoint);
        }
        List builder = ListBuilders.createListBuilder();
        builder.addAll(merchantPoints);
        if (geoPoint != null) {
            builder.add(geoPoint);
        }
        // points holds at most eleven entries: up to ten merchant positions, then the location if
        // one exists.
        List points = ListBuilders.build(builder);
        // No points falls back to zoom 5.3 over centerState, and a single point is centred at zoom
        // 10.8. Two or more are fitted in a bounding box with a 140 px border and no animation.
        if (points.isEmpty()) {
            mapView.getController().setZoom(5.3d);
            mapView.getController().setCenter((IGeoPoint) this.centerState.getValue());
        } else if (points.size() == 1) {
            mapView.getController().setZoom(10.8d);
            mapView.getController().setCenter((IGeoPoint) ListUtils.first(points));
        } else {
            mapView.zoomToBoundingBox(BoundingBox.fromGeoPointsSafe(points), false, 140);
        }
        // The int value of zoomState is used below as a pixel height taken off the view height.
        int intValue = ((Number) this.zoomState.getValue()).intValue();
        int zeroIndex2 = HomeScreenKt.zeroIndex;
        // Move the map so the current location stays above the area covered at the bottom
        if (geoPoint != null && intValue > 0 && mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            Projection projection = mapView.getProjection();
            Point point = new Point();
            projection.toPixels(geoPoint, point);
            // Worked case: with a height of 1000 and a value of 400, the limit is 576, and the
            // floor of a quarter (250) does not apply. A point at y 700 moves the centre to y 500
            // + 124 = 624, which lifts the point to 576.
            int height = (mapView.getHeight() - intValue) - 24;
            int height2 = mapView.getHeight() / 4;
            if (height < height2) {
                height = height2;
            }
            if (point.y > height) {
                int width = mapView.getWidth() / 2;
                int height3 = (mapView.getHeight() / 2) + (point.y - height);
                mapView.getController().setCenter((IGeoPoint) projection.fromPixels(width, height3));
            }
        }
        // Redraws the view so the removed and added overlays show.
        mapView.invalidate();
        return Unit.INSTANCE;
    }
}
