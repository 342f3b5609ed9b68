/*
 * Adapts a ten-argument callback to the view model's createRoute. It unboxes the numbers and the
 * flag and null-checks the three text labels before the call.
 */
package app.ui.nav;

import kotlin.Unit;
import app.ui.ops.OrderHistoryViewModel;
import kotlin.jvm.functions.Function10;

public final class SubmitTripAction implements Function10 {
    public final OrderHistoryViewModel $viewModel;

    public SubmitTripAction(OrderHistoryViewModel orderHistoryViewModel) {
        this.$viewModel = orderHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function10
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        String name = (String) obj;
        String destinationLabel = (String) obj2;
        String originLabel = (String) obj3;
        double doubleValue = ((Double) obj4).doubleValue();
        double doubleValue2 = ((Double) obj5).doubleValue();
        double doubleValue3 = ((Double) obj6).doubleValue();
        double doubleValue4 = ((Double) obj7).doubleValue();
        boolean booleanValue = ((Boolean) obj8).booleanValue();
        // The last two values are cast but not unboxed, so they may be null and are passed on as
        // null; the four doubles and the boolean are unboxed and throw NullPointerException if
        // null.
        Double d = (Double) obj9;
        Integer num = (Integer) obj10;
        // Each of the three labels must be non-null; a null label throws here, before createRoute
        // is reached.
        name.getClass();
        destinationLabel.getClass();
        originLabel.getClass();
        OrderHistoryViewModel orderHistoryViewModel = this.$viewModel;
        // The boolean moves behind d and num here, so createRoute's argument order differs
        // from this callback's.
        orderHistoryViewModel.createRoute(name, destinationLabel, originLabel, doubleValue, doubleValue2, doubleValue3, doubleValue4, d, num, booleanValue);
        return Unit.INSTANCE;
    }
}
