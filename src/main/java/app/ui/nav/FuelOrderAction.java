/*
 * Starts a wallet load for a fuel network and then navigates to one of its order routes, with the
 * network id built into the path. Variant 0 and any value above 1 load branches and open the order
 * creation route, differing only in the option builder passed to navigate. Variant 1 loads orders
 * and opens the order list.
 */
package app.ui.nav;

import app.ui.trips.SiteSheetContent;

import kotlin.Unit;

import androidx.navigation.NavController;

import ui.fuelnetwork.WalletViewModel;

import kotlin.jvm.functions.Function0;

public final class FuelOrderAction implements Function0 {
    public final int variant;
    public final NavController navController;
    public final WalletViewModel viewModel;
    /**
     * Unboxed on every call, so a null id throws before any load or navigation happens.
     */
    public final Long networkId;

    public FuelOrderAction(WalletViewModel walletViewModel, Long l, NavController navController, int i) {
        this.variant = i;
        this.viewModel = walletViewModel;
        this.networkId = l;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Long l = this.networkId;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                long longValue = l.longValue();
                WalletViewModel walletViewModel = this.viewModel;
                walletViewModel.loadBranches(longValue);
                // With networkId 42 the route is fuel-networks/42/orders/create, and the load has
                // already been started before navigate runs.
                navController.navigate("fuel-networks/" + l + "/orders/create", new SiteSheetContent(18));
                return Unit.INSTANCE;
            case 1:
                long longValue2 = l.longValue();
                WalletViewModel walletViewModel2 = this.viewModel;
                walletViewModel2.loadOrders(longValue2);
                navController.navigate("fuel-networks/" + l + "/orders", new NavOptionsAction(0));
                return Unit.INSTANCE;
            default:
                long longValue3 = l.longValue();
                WalletViewModel walletViewModel3 = this.viewModel;
                walletViewModel3.loadBranches(longValue3);
                navController.navigate("fuel-networks/" + l + "/orders/create", new SiteSheetContent(26));
                return Unit.INSTANCE;
        }
    }
}
