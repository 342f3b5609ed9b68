package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.result.Unit;

import java.util.List;

import functions.NodeFactory;
import functions.NodeSetter;
import functions.ValueCallback;

/**
 * Restarts DiscoveryScreen with every argument it captured. The arguments are passed purely by
 * position, so the field order must match that function's parameter list exactly.
 */
public final class ScreenStateAction implements NodeSetter {
    public final boolean $currentRoute;
    public final boolean $availableServices;
    public final boolean $selectedServiceId;
    public final boolean $initialCargoDescription;
    public final List $allServices;
    public final List $placesResults;
    public final Integer $selectedPlaceIndex;
    public final String $placesError;
    public final String $destinationGeocodingError;
    public final ValueCallback $onPlacesQueryChange;
    public final NodeFactory $onPlacesSelect;
    public final ValueCallback $onPlacesResultSelect;
    public final NodeFactory $onRequestLocationPermission;
    public final NodeFactory $onOpenLocationSettings;
    public final ValueCallback $onGeocodeStop;
    public final ValueCallback $onGeocodeRoute;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * $$changed is the changed mask and $$default is the defaults mask. Both are copied exactly as
     * they were passed in.
     */
    public ScreenStateAction(boolean currentRoute, boolean availableServices, boolean selectedServiceId, boolean initialCargoDescription, List allServices, List placesResults, Integer selectedPlaceIndex, String placesError, String destinationGeocodingError, ValueCallback onPlacesQueryChange, NodeFactory onPlacesSelect, ValueCallback onPlacesResultSelect, NodeFactory onRequestLocationPermission, NodeFactory onOpenLocationSettings, ValueCallback onGeocodeStop, ValueCallback onGeocodeRoute, Modifier modifier, int changed, int defaultFlags) {
        this.$currentRoute = currentRoute;
        this.$availableServices = availableServices;
        this.$selectedServiceId = selectedServiceId;
        this.$initialCargoDescription = initialCargoDescription;
        this.$allServices = allServices;
        this.$placesResults = placesResults;
        this.$selectedPlaceIndex = selectedPlaceIndex;
        this.$placesError = placesError;
        this.$destinationGeocodingError = destinationGeocodingError;
        this.$onPlacesQueryChange = onPlacesQueryChange;
        this.$onPlacesSelect = onPlacesSelect;
        this.$onPlacesResultSelect = onPlacesResultSelect;
        this.$onRequestLocationPermission = onRequestLocationPermission;
        this.$onOpenLocationSettings = onOpenLocationSettings;
        this.$onGeocodeStop = onGeocodeStop;
        this.$onGeocodeRoute = onGeocodeRoute;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // functions.NodeSetter
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 forces the restarted call to recompose instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The defaults mask gets no forced bit 0. Setting it there would mark the first parameter
        // as defaulted.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        DiscoveryScreenKt.DiscoveryScreen(this.$currentRoute, this.$availableServices, this.$selectedServiceId, this.$initialCargoDescription, this.$allServices, this.$placesResults, this.$selectedPlaceIndex, this.$placesError, this.$destinationGeocodingError, this.$onPlacesQueryChange, this.$onPlacesSelect, this.$onPlacesResultSelect, this.$onRequestLocationPermission, this.$onOpenLocationSettings, this.$onGeocodeStop, this.$onGeocodeRoute, this.$modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
