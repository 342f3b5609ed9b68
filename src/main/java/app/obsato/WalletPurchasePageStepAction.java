/*
 * Click handler that loads purchase options one page before or after the page reported by the
 * captured options object.
 */
package app.obsato;

import com.ralvevio.driverapp.domain.model.ProviderPurchaseOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletPurchasePageStepAction implements Function0 {
    public final int kind;
    public final ProviderWalletViewModel viewModel;
    public final ProviderPurchaseOptions options;

    public WalletPurchasePageStepAction(ProviderWalletViewModel viewModel, ProviderPurchaseOptions options, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        int page;
        // 0 = previous page, otherwise next page
        switch (this.kind) {
            case 0:
                // For example, getPage() returning 3 loads 2 for kind 0 and 4 for any other kind;
                // the result is not bounded, so page 1 with kind 0 requests 0.
                page = this.options.getPage() - 1;
                this.viewModel.loadOptions(page);
                break;
            default:
                page = this.options.getPage() + 1;
                this.viewModel.loadOptions(page);
                break;
        }
        return Unit.INSTANCE;
    }
}
