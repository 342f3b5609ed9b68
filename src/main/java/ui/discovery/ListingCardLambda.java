package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvevio.driverapp.domain.model.ServiceListing;

/**
 * Restart lambda for a listing card. Kind 0 re-runs ServiceCard, and any other kind re-runs
 * MerchantServiceCard with identical arguments.
 */
public final class ListingCardLambda implements z7.f_2 {
    public final int kind;
    public final ServiceListing listing;
    public final z7.d_2 onClick;
    public final z7.d_2 onLongClick;
    public final int changedFlags;

    public ListingCardLambda(ServiceListing serviceListing, z7.d_2 onClick, z7.d_2 onLongClick, int changedFlags, int kind) {
        this.kind = kind;
        this.listing = serviceListing;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override // z7.f_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ServiceListing serviceListing = this.listing;
        z7.d_2 onClick = this.onClick;
        z7.d_2 onLongClick = this.onLongClick;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                DiscoveryScreenKt.ServiceCard(serviceListing, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
            default:
                MerchantDetailScreenKt.MerchantServiceCard(serviceListing, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return l7.p_2.a;
        }
    }
}
