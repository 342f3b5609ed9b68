package app.ui.nav;

import app.result.Unit;
import app.ui.trips.ActionDispatcher;
import com.ralvevio.driverapp.domain.model.ProviderWalletKey;
import navigation.NavController;
import ui.fuelnetwork.WalletViewModel;
import callbacks.ValueCallback;

/**
 * A callback that prepares the wallet view model and then navigates. Kind 0 takes a provider
 * wallet key; any other kind takes a network id as a Long.
 */
public final class MelvoLinLoader implements ValueCallback {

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
                // The wallet load is requested before navigating, so the orders route opens with
                // it already under way.
                this.walletViewModel.loadWallet(walletKey.getProviderId(), walletKey.getCurrency());
                NavController.navigate$default(this.navController, "fuel-networks/" + walletKey.getProviderId() + "/orders", com.bumptech.glide.c_2.p(new NavOptionsAction(3)), 4);
                break;
            }
            default: {
                long networkId = ((Long) obj).longValue();
                // Any previous wallet state is cleared before the network page opens.
                this.walletViewModel.reset();
                NavController.navigate$default(this.navController, "fuel-networks/" + networkId, com.bumptech.glide.c_2.p(new ActionDispatcher(16)), 4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
