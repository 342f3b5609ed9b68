/*
 * Re-renders one of two composables with captured arguments when invoked with a Composer. The Trip
 * constructor fixes variant 0, which draws TripCard. The DriverProfile constructor fixes variant
 * 1, which draws ProfilePictureCard. Both pass the changed flags with their lowest bit set and
 * return l7.p_2.a.
 */
package app.ui.trips;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.profile.ProfileScreenKt;
import com.ralvevio.driverapp.domain.model.DriverProfile;
import com.ralvevio.driverapp.domain.model.Trip;

public final class ProfileContent implements z7.f_2 {

    public final int variant;
    public final Object model;
    /**
     * Holds the Modifier for variant 0 and the Uri for variant 1. The cast in each branch relies
     * on the constructor that set the variant.
     */
    public final Object extra;
    public final boolean enabled;
    public final z7.a_2 onClick;
    public final int changedFlags;

    public ProfileContent(Trip trip, boolean z, z7.a_2 onClick, Modifier modifier, int i) {
        this.variant = 0;
        this.model = trip;
        this.enabled = z;
        this.onClick = onClick;
        this.extra = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                TripsScreenKt.TripCard((Trip) this.model, this.enabled, this.onClick, (Modifier) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            // Any variant other than 0 lands here, but only the DriverProfile constructor sets
            // one.
            default:
                ProfileScreenKt.ProfilePictureCard((DriverProfile) this.model, (Uri) this.extra, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
        }
    }

    public ProfileContent(DriverProfile driverProfile, Uri uri, boolean z, z7.a_2 onClick, int i) {
        this.variant = 1;
        this.model = driverProfile;
        this.extra = uri;
        this.enabled = z;
        this.onClick = onClick;
        this.changedFlags = i;
    }
}
