/*
 * Adapts a one-argument callback for two uses, chosen by the mode passed to the constructor. In
 * mode 0 it turns a ServiceListing into a CartItem, filling in defaults for a missing title, price
 * or currency, and passes it to the wrapped consumer. In any other mode it checks that the
 * argument is a Float and forwards it unchanged. Both modes return Unit.
 */
package app.ui.nav;

import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.ServiceListing;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class CartItemMapper implements Function1 {
    // 0 turns a listing into a cart item, otherwise the float value is passed on unchanged
    public final int variant;
    public final Function1 consumer;

    /**
     * The callback comes first and the mode second.
     */
    public CartItemMapper(Function1 valueCallback, int i) {
        this.variant = i;
        this.consumer = valueCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ServiceListing listing = (ServiceListing) obj;
                // Throws NullPointerException on a null listing before any of its fields are read.
                listing.getClass();
                long id = listing.getId();
                String title = listing.getTitle();
                // Missing or blank titles and currencies fall back to defaults
                String str = (title == null || StringsKt.isBlank(title)) ? "Item" : title;
                Double priceNumeric = listing.getPriceNumeric();
                // For example, a listing with title "  ", no numeric price and a null currency
                // becomes an item titled "Item", priced 0.0, in "ZAR".
                double doubleValue = priceNumeric != null ? priceNumeric.doubleValue() : 0.0;
                String currencyCode = listing.getCurrencyCode();
                String currencyCode2 = (currencyCode == null || StringsKt.isBlank(currencyCode)) ? "ZAR" : currencyCode;
                // Business name, merchant id, location id and location name are copied as they
                // are, with no defaults, and the last argument is always 1.
                this.consumer.invoke(new CartItem(id, str, doubleValue, currencyCode2, listing.getBusinessName(), listing.getMerchantId(), listing.getLocationId(), listing.getLocationName(), 1));
                break;
            default:
                ((Float) obj).floatValue();
                // The cast above throws ClassCastException for anything that is not a Float, so
                // only floats reach the consumer.
                this.consumer.invoke(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
