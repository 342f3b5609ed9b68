package ui.fuelnetwork;

import com.ralvevio.driverapp.domain.model.FuelNetworkWallet;

import functions.NodeSetter;

/**
 * Applies a loaded wallet to the UI state, but only if it matches the requested walletId and
 * walletKey.
 */
public final class WalletSelectionReducer implements NodeSetter {
    public final WalletViewModel selection;
    public final long walletId;
    public final String walletKey;

    public WalletSelectionReducer(WalletViewModel walletViewModel, long j, String str) {
        this.selection = walletViewModel;
        this.walletId = j;
        this.walletKey = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FuelNetworkUiState fuelNetworkUiState = (FuelNetworkUiState) obj;
        FuelNetworkWallet fuelNetworkWallet = (FuelNetworkWallet) obj2;
        // Both arguments must be non-null. getClass throws before any state is built.
        fuelNetworkUiState.getClass();
        fuelNetworkWallet.getClass();
        WalletViewModel walletViewModel = this.selection;
        walletViewModel.getClass();
        // Reject a wallet that differs from the one requested
        if (!WalletViewModel.matchesWallet(fuelNetworkWallet, this.walletId, this.walletKey)) {
            return FuelNetworkUiState.copy(fuelNetworkUiState, false, null, null, null, null, null, null, false, null, "The returned wallet does not match your selection.", false, 1530);
        }
        // currencyCode is only written for an accepted wallet, so a mismatch leaves the previous
        // code on the view model.
        walletViewModel.currencyCode = fuelNetworkWallet.getCurrencyCode();
        return FuelNetworkUiState.copy(fuelNetworkUiState, false, null, fuelNetworkWallet, null, null, null, null, false, null, null, false, 2042);
    }
}
