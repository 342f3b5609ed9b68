/*
 * Maps a Pair whose second element is a ServiceListing to a value about that listing's distance
 * from the DeviceLocation held in state, choosing the value by caseIndex. Case 10 gives the
 * distance, case 9 whether it is unknown, and any other index gives null.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.result.Pair;

import com.ralvevio.driverapp.domain.model.ServiceListing;

import ui.discovery.DeviceLocation;
import ui.discovery.DiscoveryScreenKt;

/**
 * StateSetterAction's cases 9 and 10, moved out of the built class: the listing distance from the
 * device location. DiscoveryScreenKt.computeDistance exists nowhere, and the discovery screen as
 * written holds no device location; nothing builds these cases.
 */
public final class StateSetterActionKinds {
    public final int caseIndex;
    /**
     * Read on each call, so the latest location held is the one used.
     */
    public final MutableState state;

    public StateSetterActionKinds(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    public final Object invoke(Object arg1) {
        switch (this.caseIndex) {
            case 10: {
                Pair pair = (Pair) arg1;
                // Throws NullPointerException on a null argument before any field is read.
                pair.getClass();
                ServiceListing listing = (ServiceListing) pair.second;
                Double distance = DiscoveryScreenKt.computeDistance(
                        listing.getDistance(),
                        (DeviceLocation) this.state.getValue(),
                        listing.getLatitude(),
                        listing.getLongitude()
                );
                // An unknown distance becomes Double.MAX_VALUE, so in a comparison it ranks above
                // every known one.
                return distance == null ? Double.valueOf(Double.MAX_VALUE) : distance;
            }
            case 9: {
                Pair pair = (Pair) arg1;
                pair.getClass();
                ServiceListing listing = (ServiceListing) pair.second;
                Double distance = DiscoveryScreenKt.computeDistance(
                        listing.getDistance(),
                        (DeviceLocation) this.state.getValue(),
                        listing.getLatitude(),
                        listing.getLongitude()
                );
                // True exactly when no distance could be worked out.
                return Boolean.valueOf(distance == null);
            }
            default:
                return null;
        }
    }
}
