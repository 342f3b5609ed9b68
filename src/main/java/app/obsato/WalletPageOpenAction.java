/*
 * Click handler that jumps to page 1, through setAmount for kind 0 and through loadOptions for any
 * other kind.
 */
package app.obsato;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletPageOpenAction implements Function0 {
    public final int kind;
    public final ProviderWalletViewModel viewModel;

    public WalletPageOpenAction(ProviderWalletViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both kinds open the first page
        switch (this.kind) {
            case 0:
                this.viewModel.setAmount(1);
                break;
            default:
                // Every kind other than 0 lands here.
                this.viewModel.loadOptions(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
