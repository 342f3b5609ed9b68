/*
 * Captures every argument of DiscoveryScreen along with its two flag words. When the composer
 * calls this lambda, it calls DiscoveryScreen again with exactly those values. The fields, the
 * constructor and the call in invoke all use the same positional order, so a change to
 * DiscoveryScreen's parameters needs matching edits in all three places.
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ScreenStateAction implements Function2 {
    public final boolean $currentRoute;
    public final boolean $availableServices;
    public final boolean $selectedServiceId;
    public final boolean $initialCargoDescription;
    public final List $allServices;
    public final List $placesResults;
    public final Integer $selectedPlaceIndex;
    public final String $placesError;
    public final String $destinationGeocodingError;
    public final Function1 $onPlacesQueryChange;
    public final Function0 $onPlacesSelect;
    public final Function1 $onPlacesResultSelect;
    public final Function0 $onRequestLocationPermission;
    public final Function0 $onOpenLocationSettings;
    public final Function1 $onGeocodeStop;
    public final Function1 $onGeocodeRoute;
    public final Modifier $modifier;
    /**
     * The first flag word is given bit 0 before it is passed on.
     */
    public final int $$changed;
    /**
     * The second flag word is passed on without that bit being added.
     */
    public final int $$default;

    /**
     * Parameters are stored one-to-one into the same-named fields; the last two are the flag
     * words.
     */
    public ScreenStateAction(boolean currentRoute, boolean availableServices, boolean selectedServiceId, boolean initialCargoDescription, List allServices, List placesResults, Integer selectedPlaceIndex, String placesError, String destinationGeocodingError, Function1 onPlacesQueryChange, Function0 onPlacesSelect, Function1 onPlacesResultSelect, Function0 onRequestLocationPermission, Function0 onOpenLocationSettings, Function1 onGeocodeStop, Function1 onGeocodeRoute, Modifier modifier, int changed, int defaultFlags) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is only checked for type and null. The flags that are passed on
        // come from the captured fields.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only this word gets bit 0 set, so a stored 2 goes in as 3. $$default goes through
        // updateChangedFlags exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // Arguments are passed by position in field order, followed by the composer and the two
        // updated flag words.
        DiscoveryScreenKt.DiscoveryScreen(this.$currentRoute, this.$availableServices, this.$selectedServiceId, this.$initialCargoDescription, this.$allServices, this.$placesResults, this.$selectedPlaceIndex, this.$placesError, this.$destinationGeocodingError, this.$onPlacesQueryChange, this.$onPlacesSelect, this.$onPlacesResultSelect, this.$onRequestLocationPermission, this.$onOpenLocationSettings, this.$onGeocodeStop, this.$onGeocodeRoute, this.$modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
