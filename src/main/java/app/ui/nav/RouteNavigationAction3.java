package app.ui.nav;

import app.ui.trips.SiteSheetContent;

import app.result.Unit;

import o1.NavController;

import app.ui.ops.OrderHistoryViewModel;

import z7.UnitAction;

/**
 * Variant 0 clears filters and pops back; 1 retries the load then opens "routes"; 2 refreshes
 * orders then opens "orders"; any other value clears filters then opens "incident-report".
 */
public final class RouteNavigationAction3 implements UnitAction {
    public final int variant;
    public final NavController navController;
    public final OrderHistoryViewModel viewModel;

    public RouteNavigationAction3(OrderHistoryViewModel orderHistoryViewModel, NavController navController, int i) {
        this.variant = i;
        this.viewModel = orderHistoryViewModel;
        this.navController = navController;
    }

    @Override // z7.UnitAction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.clearFilters();
                // In every branch the view-model call runs before the navigation call.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                OrderHistoryViewModel.retryLoad(this.viewModel);
                NavController.navigate$default(this.navController, "routes", com.bumptech.glide.c_2.p(new NavOptionsAction(10)), 4);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.refreshOrders();
                NavController.navigate$default(this.navController, "orders", com.bumptech.glide.c_2.p(new SiteSheetContent(15)), 4);
                return Unit.INSTANCE;
            default:
                this.viewModel.clearFilters();
                NavController.navigate$default(this.navController, "incident-report", com.bumptech.glide.c_2.p(new NavOptionsAction(7)), 4);
                return Unit.INSTANCE;
        }
    }
}
