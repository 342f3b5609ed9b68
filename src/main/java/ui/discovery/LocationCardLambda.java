/*
 * Repeats one of two composables from fixed arguments, and the constructor chooses which: the
 * BusinessLocation constructor sets kind 0 and re-runs MerchantsScreenKt.locationItem, while the
 * String constructor sets kind 1 and re-runs RouteDetailComposables.routeAddressRow. The location
 * and callback fields are shared Object slots whose real type depends on kind, so the casts in
 * invoke succeed only for values stored by the matching constructor.
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvevio.driverapp.domain.model.BusinessLocation;

import app.ui.ops.RouteDetailComposables;

public final class LocationCardLambda implements z7.f_2 {
    public final int kind;
    /**
     * Kind 0 stores a BusinessLocation here, kind 1 the address string.
     */
    public final Object location;
    /**
     * Holds the value callback for kind 0 and the label string for kind 1.
     */
    public final Object callback;
    public final long radius;
    public final int changedFlags;

    public LocationCardLambda(BusinessLocation businessLocation, z7.d_2 valueCallback, long radius, int changedFlags) {
        this.kind = 0;
        this.location = businessLocation;
        this.callback = valueCallback;
        this.radius = radius;
        this.changedFlags = changedFlags;
    }

    public LocationCardLambda(String address, long radius, String label, int changedFlags) {
        this.kind = 1;
        this.location = address;
        this.radius = radius;
        this.callback = label;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MerchantsScreenKt.locationItem((BusinessLocation) this.location, (z7.d_2) this.callback, this.radius, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            default:
                Composer rowComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RouteDetailComposables.routeAddressRow((String) this.location, this.radius, (String) this.callback, rowComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
        }
    }
}
