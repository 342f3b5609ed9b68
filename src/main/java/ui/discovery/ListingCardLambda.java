/*
 * Repeats one service-card composable for a single ServiceListing with its two click callbacks:
 * kind 0 re-runs DiscoveryScreenKt.ServiceCard and any other kind
 * MerchantDetailScreenKt.MerchantServiceCard. All inputs are fixed at construction, so each
 * invocation redraws the same listing; only the composer varies.
 */
package ui.discovery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvevio.driverapp.domain.model.ServiceListing;

public final class ListingCardLambda implements Function2 {
    public final int kind;
    public final ServiceListing listing;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changedFlags;

    public ListingCardLambda(ServiceListing serviceListing, Function1 onClick, Function1 onLongClick, int changedFlags, int kind) {
        this.kind = kind;
        this.listing = serviceListing;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ServiceListing serviceListing = this.listing;
        Function1 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Both branches pass changedFlags through updateChangedFlags with its lowest bit
                // set, e.g. 0 becomes 1.
                DiscoveryScreenKt.ServiceCard(serviceListing, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                MerchantDetailScreenKt.MerchantServiceCard(serviceListing, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
