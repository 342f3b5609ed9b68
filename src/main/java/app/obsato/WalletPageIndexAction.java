/*
 * Handles a paging click by computing a page number from the captured uiState and passing it to
 * the view model's setAmount; stepKind selects the previous page, the next page, or the same page.
 */
package app.obsato;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletPageIndexAction implements Function0 {
    public final int stepKind;
    public final ProviderWalletViewModel viewModel;
    public final ProviderWalletState uiState;

    public WalletPageIndexAction(ProviderWalletViewModel viewModel, ProviderWalletState uiState, int stepKind) {
        this.stepKind = stepKind;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        int page;
        // 0 = previous page, 1 = next page, otherwise the current page again
        switch (this.stepKind) {
            case 0:
                // The page comes from the uiState snapshot captured at construction, not from the
                // current state; no clamping happens, so page 1 with stepKind 0 passes 0.
                page = this.uiState.page - 1;
                this.viewModel.setAmount(page);
                break;
            case 1:
                page = this.uiState.page + 1;
                this.viewModel.setAmount(page);
                break;
            default:
                page = this.uiState.page;
                this.viewModel.setAmount(page);
                break;
        }
        return Unit.INSTANCE;
    }
}
