/*
 * Receives a voucher and stores it in the view model's state, or clears the stored voucher when it
 * belongs to another order.
 */
package app.obsato;

import com.ralvevio.driverapp.domain.model.ProviderVoucher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WalletVoucherUpdater implements Function1 {
    public final ProviderWalletViewModel viewModel;
    public final long orderId;

    public WalletVoucherUpdater(ProviderWalletViewModel viewModel, long orderId) {
        this.viewModel = viewModel;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderVoucher voucher = (ProviderVoucher) obj;
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        Object value;
        // Keep the voucher only if it belongs to this order
        do {
            // The compare-and-set loop retries with a fresh value whenever another writer updated
            // the flow in between, so no concurrent update is lost. With orderId 42, a voucher for
            // order 7 stores null.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value,
                ((ProviderWalletState) value).withVoucher(voucher.getOrderId() == this.orderId ? voucher : null)));
        return Unit.INSTANCE;
    }
}
