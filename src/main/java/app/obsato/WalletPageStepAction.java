/*
 * Click handler that asks the view model to load the balance for a captured wallet key. The
 * requested page is one before, one after, or equal to the page of the captured uiState.
 */
package app.obsato;

import com.ralvevio.driverapp.domain.model.ProviderWalletKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletPageStepAction implements Function0 {
    public final int stepKind;
    public final ProviderWalletViewModel viewModel;
    public final ProviderWalletKey walletKey;
    public final ProviderWalletState uiState;

    public WalletPageStepAction(ProviderWalletViewModel viewModel, ProviderWalletKey walletKey, ProviderWalletState uiState, int stepKind) {
        this.stepKind = stepKind;
        this.viewModel = viewModel;
        this.walletKey = walletKey;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        int page;
        // 0 = previous page, 1 = next page, otherwise reload the current page
        switch (this.stepKind) {
            case 0:
                // For example, page 4 with stepKind 1 loads page 5 for the same walletKey. No
                // bound is applied, so page 1 with stepKind 0 requests page 0.
                page = this.uiState.page - 1;
                this.viewModel.loadBalance(this.walletKey, page);
                break;
            case 1:
                page = this.uiState.page + 1;
                this.viewModel.loadBalance(this.walletKey, page);
                break;
            default:
                page = this.uiState.page;
                this.viewModel.loadBalance(this.walletKey, page);
                break;
        }
        return Unit.INSTANCE;
    }
}
