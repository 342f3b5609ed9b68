/*
 * Handles two wallet navigation events, chosen by kind. Kind 0 takes a provider wallet key, loads
 * that wallet and opens the provider's orders route. Any other kind takes a network id, resets the
 * wallet view model and opens that network's route.
 */
package app.ui.nav;

import kotlin.Unit;
import app.ui.trips.ActionDispatcher;
import com.ralvevio.driverapp.domain.model.ProviderWalletKey;
import androidx.navigation.NavController;
import ui.fuelnetwork.WalletViewModel;
import kotlin.jvm.functions.Function1;

public final class MelvoLinLoader implements Function1 {

    public final int kind;

    public final WalletViewModel walletViewModel;

    public final NavController navController;

    public MelvoLinLoader(WalletViewModel walletViewModel, NavController navController, int i) {
        this.kind = i;
        this.walletViewModel = walletViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ProviderWalletKey walletKey = (ProviderWalletKey) obj;
                // The load starts before navigating; with a provider id of 7, the route becomes
                // "fuel-networks/7/orders".
                this.walletViewModel.loadWallet(walletKey.getProviderId(), walletKey.getCurrency());
                this.navController.navigate("fuel-networks/" + walletKey.getProviderId() + "/orders", new NavOptionsAction(3));
                break;
            }
            default: {
                // The argument is unboxed, so it must be a non-null Long; the reset happens before
                // navigation.
                long networkId = ((Long) obj).longValue();
                this.walletViewModel.reset();
                this.navController.navigate("fuel-networks/" + networkId, new ActionDispatcher(16));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
