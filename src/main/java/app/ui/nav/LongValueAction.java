/*
 * Triggers one wallet load for the captured id and always returns Unit: variant 0 loads orders, 1
 * loads branches, and any other value loads the wallet with a null second argument.
 */
package app.ui.nav;

import kotlin.Unit;

import ui.fuelnetwork.WalletViewModel;

import kotlin.jvm.functions.Function0;

public final class LongValueAction implements Function0 {
    public final int variant;
    public final WalletViewModel viewModel;
    /**
     * Unboxed in each branch, so a null id throws when the action is invoked.
     */
    public final Long id;

    public LongValueAction(WalletViewModel walletViewModel, Long l, int i) {
        this.variant = i;
        this.viewModel = walletViewModel;
        this.id = l;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.variant;
        Long l = this.id;
        switch (i) {
            case 0:
                this.viewModel.loadOrders(l.longValue());
                break;
            case 1:
                this.viewModel.loadBranches(l.longValue());
                break;
            default:
                this.viewModel.loadWallet(l.longValue(), null);
                break;
        }
        return Unit.INSTANCE;
    }
}
