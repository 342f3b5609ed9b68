/*
 * Pairs an order history view model call with a navigation step. Variant 0 clears filters and pops
 * the back stack, 1 retries the load and opens routes, 2 refreshes orders and opens orders, and
 * any other value clears filters and opens the incident report.
 */
package app.ui.nav;

import app.ui.trips.SiteSheetContent;

import kotlin.Unit;

import androidx.navigation.NavController;

import app.ui.ops.OrderHistoryViewModel;

import kotlin.jvm.functions.Function0;

public final class RouteNavigationAction3 implements Function0 {
    public final int variant;
    public final NavController navController;
    public final OrderHistoryViewModel viewModel;

    public RouteNavigationAction3(OrderHistoryViewModel orderHistoryViewModel, NavController navController, int i) {
        this.variant = i;
        this.viewModel = orderHistoryViewModel;
        this.navController = navController;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // In every branch the view model call comes before the navigation, so the change
                // starts while the current screen is still on top.
                this.viewModel.clearFilters();
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.retryLoad();
                this.navController.navigate("routes", new NavOptionsAction(10));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.refreshOrders();
                this.navController.navigate("orders", new SiteSheetContent(15));
                return Unit.INSTANCE;
            default:
                this.viewModel.clearFilters();
                this.navController.navigate("incident-report", new NavOptionsAction(7));
                return Unit.INSTANCE;
        }
    }
}
