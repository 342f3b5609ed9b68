/*
 * Click action that reads the identifier of one stored model object and passes it to a
 * one-argument callback. Modes 0 to 6 select Trip, ServiceCategory, FuelNetworkOrder, FuelNetwork,
 * FuelOrder, DriverNotification and CartItem. The cart-item mode passes the listing id instead of
 * getId.
 */
package app.ui.trips;

import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.DriverNotification;
import com.ralvevio.driverapp.domain.model.FuelNetwork;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelOrder;
import com.ralvevio.driverapp.domain.model.ServiceCategory;
import com.ralvevio.driverapp.domain.model.Trip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that hands a model's id to a callback (the listing id for a cart item). Mode 7
 * instead runs an HTTP/2 frame-reading loop.
 * That mode is IdCallbackActionMode7, not built.
 */
public final class IdCallbackAction implements Function0<Unit> {
    public final int mode;
    public final Object callback;
    public final Object target;

    /**
     * The target must be an instance of the type its mode casts to, or invoke throws
     * ClassCastException.
     */
    public IdCallbackAction(Function1 valueCallback, Object obj, int i) {
        this.mode = i;
        this.callback = valueCallback;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.callback).invoke(((Trip) this.target).getId());
                break;
            case 1:
                ((Function1) this.callback).invoke(((ServiceCategory) this.target).getId());
                break;
            case 2:
                ((Function1) this.callback).invoke(((FuelNetworkOrder) this.target).getId());
                break;
            case 3:
                ((Function1) this.callback).invoke(((FuelNetwork) this.target).getId());
                break;
            case 4:
                ((Function1) this.callback).invoke(((FuelOrder) this.target).getId());
                break;
            case 5:
                ((Function1) this.callback).invoke(((DriverNotification) this.target).getId());
                break;
            // For a cart item the callback receives getListingId, not the item's own id.
            case 6:
                ((Function1) this.callback).invoke(((CartItem) this.target).getListingId());
                break;
        }
        // A mode outside 0 to 6 matches no case and returns without calling the callback.
        return Unit.INSTANCE;
    }
}
