/*
 * No-argument callback that hands a held ServiceListing to a one-argument callback, passing either
 * the whole listing or just its id depending on kind.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.ralvevio.driverapp.domain.model.ServiceListing;

public final class ServiceListingLambda implements Function0<Unit> {
    public final int kind;
    public final Function1 callback;
    public final ServiceListing listing;

    public ServiceListingLambda(Function1 callback, ServiceListing listing, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.listing = listing;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        ServiceListing serviceListing = this.listing;
        Function1 valueCallback = this.callback;
        // Kinds 1 and 4 pass the listing itself, while kinds 0, 2 and 3 and every other kind pass
        // getId(), so the callback's expected argument type has to match the kind used.
        switch (kind) {
            case 0:
                valueCallback.invoke(serviceListing.getId());
                break;
            case 1:
                valueCallback.invoke(serviceListing);
                break;
            case 2:
                valueCallback.invoke(serviceListing.getId());
                break;
            case 3:
                valueCallback.invoke(serviceListing.getId());
                break;
            case 4:
                valueCallback.invoke(serviceListing);
                break;
            default:
                // Kinds above 4 or below 0 end up here and behave like kind 0.
                valueCallback.invoke(serviceListing.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
