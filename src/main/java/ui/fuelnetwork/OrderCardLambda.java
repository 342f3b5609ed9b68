/*
 * Captures every argument of FuelNetworkOrderDetailScreen so that screen can be called again later
 * from a (Composer, Integer) callback. The ten stored values are passed back in the order the
 * constructor received them, followed by the composer and a flags word derived from changedFlags.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelNetworkReceipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class OrderCardLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEditable;
    public final FuelNetworkOrder order;
    public final FuelNetworkReceipt receipt;
    public final String reference;
    public final String currency;
    public final Function0 onClick;
    public final Function1 onSubmit;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Parameters map one-to-one onto the fields in declaration order, and the final int becomes
     * changedFlags.
     */
    public OrderCardLambda(boolean z, boolean z2, FuelNetworkOrder fuelNetworkOrder, FuelNetworkReceipt fuelNetworkReceipt, String str, String str2, Function0 nodeFactory, Function1 valueCallback, Modifier modifier, int i) {
        this.isLoading = z;
        this.isEditable = z2;
        this.order = fuelNetworkOrder;
        this.receipt = fuelNetworkReceipt;
        this.reference = str;
        this.currency = str2;
        this.onClick = nodeFactory;
        this.onSubmit = valueCallback;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changedFlags is set before updateChangedFlags, so a stored 0 is sent as
        // updateChangedFlags(1). The Integer second argument is only checked for null and type.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FuelNetworkOrderDetailScreenKt.FuelNetworkOrderDetailScreen(this.isLoading, this.isEditable, this.order, this.receipt, this.reference, this.currency, this.onClick, this.onSubmit, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
