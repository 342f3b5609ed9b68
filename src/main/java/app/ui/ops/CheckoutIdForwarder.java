/*
 * Adapts a callback that takes an id so it can be handed an order object instead: mode 0 expects a
 * GroupedOrderHistory and passes on its checkout session id, and any other mode expects an
 * OrderSummary and passes on its Long id. Whatever the callback returns is dropped, and Unit is
 * returned.
 */
package app.ui.ops;

import com.ralvevio.driverapp.domain.model.GroupedOrderHistory;
import com.ralvevio.driverapp.domain.model.OrderSummary;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CheckoutIdForwarder implements Function1 {

    public final int mode;

    public final Function1 callback;

    public CheckoutIdForwarder(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                GroupedOrderHistory groupedOrder = (GroupedOrderHistory) obj;
                // Calling getClass() on a null argument throws NullPointerException, so the
                // callback never runs for a null order; the same holds in the other branch.
                groupedOrder.getClass();
                this.callback.invoke(groupedOrder.getCheckoutSessionId());
                break;
            default:
                OrderSummary order = (OrderSummary) obj;
                order.getClass();
                Long id = order.getId();
                this.callback.invoke(id);
                break;
        }
        return Unit.INSTANCE;
    }
}
