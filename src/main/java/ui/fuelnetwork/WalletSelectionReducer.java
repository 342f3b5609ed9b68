/*
 * State reducer applied when a wallet comes back for a requested id and key. It asks the captured
 * WalletViewModel whether the wallet matches and rebuilds FuelNetworkUiState with copy in both
 * outcomes. A match stores the wallet as the selected wallet, updates the view model's currency
 * code and keeps the previous error. A mismatch clears the selected wallet and sets a fixed error
 * message. The first copy argument is false either way.
 */
package ui.fuelnetwork;

import com.ralvevio.driverapp.domain.model.FuelNetworkWallet;

import kotlin.jvm.functions.Function2;

public final class WalletSelectionReducer implements Function2<FuelNetworkUiState, Object, FuelNetworkUiState> {
    public final WalletViewModel selection;
    public final long walletId;
    public final String walletKey;

    public WalletSelectionReducer(WalletViewModel walletViewModel, long j, String str) {
        this.selection = walletViewModel;
        this.walletId = j;
        this.walletKey = str;
    }

    @Override
    public final FuelNetworkUiState invoke(FuelNetworkUiState obj, Object obj2) {
        FuelNetworkUiState fuelNetworkUiState = (FuelNetworkUiState) obj;
        FuelNetworkWallet fuelNetworkWallet = (FuelNetworkWallet) obj2;
        // These getClass calls make a null state, a null wallet or a null captured view model
        // throw before matching starts.
        fuelNetworkUiState.getClass();
        fuelNetworkWallet.getClass();
        WalletViewModel walletViewModel = this.selection;
        walletViewModel.getClass();
        // Reject a wallet that differs from the one requested
        if (!walletViewModel.matchesWallet(fuelNetworkWallet, this.walletId, this.walletKey)) {
            // The view model's currency code is not touched on this path, and every field other
            // than the selected wallet and the error is carried over.
            return fuelNetworkUiState.copy(false, fuelNetworkUiState.getNetworks(), null, fuelNetworkUiState.getBranches(), fuelNetworkUiState.getOrders(), fuelNetworkUiState.getSelectedOrder(), fuelNetworkUiState.getSelectedReceipt(), fuelNetworkUiState.getSubmitting(), fuelNetworkUiState.getActionSuccessMessage(), "The returned wallet does not match your selection.", fuelNetworkUiState.getSessionExpired());
        }
        // The currency code is written before the new state is returned, so this view model side
        // effect happens even though the reducer otherwise only builds a copy.
        walletViewModel.setCurrencyCode(fuelNetworkWallet.getCurrencyCode());
        return fuelNetworkUiState.copy(false, fuelNetworkUiState.getNetworks(), fuelNetworkWallet, fuelNetworkUiState.getBranches(), fuelNetworkUiState.getOrders(), fuelNetworkUiState.getSelectedOrder(), fuelNetworkUiState.getSelectedReceipt(), fuelNetworkUiState.getSubmitting(), fuelNetworkUiState.getActionSuccessMessage(), fuelNetworkUiState.getError(), fuelNetworkUiState.getSessionExpired());
    }
}
