/*
 * Re-calls the orders screen composable with every argument captured at construction. Those
 * arguments are the loading, error and empty flags, the order list, the place-order response, the
 * title and message text, the retry, header, confirm, cancel and dismiss callbacks, and the
 * modifier. invoke takes the Composer from the runtime, recomputes both stored changed masks and
 * passes them on with it.
 */
package app.ui.ops;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.PlaceOrderResponse;

import java.util.List;

import app.functions.ComposeFunction3;
import app.functions.NodeFactory;
import app.functions.NodeSetter;
import app.functions.ValueCallback;
import app.result.Unit;

public final class PlaceOrderContent implements NodeSetter {
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isEmpty;
    public final List orders;
    public final PlaceOrderResponse response;
    public final String title;
    public final String message;
    public final NodeFactory onRetry;
    public final ComposeFunction3 header;
    public final ValueCallback onConfirm;
    public final ValueCallback onCancel;
    public final ValueCallback onDismiss;
    public final Modifier modifier;
    /**
     * The screen's changed bits are split across two masks; this one and changedFlagsExtra are
     * each normalised separately in invoke.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    public PlaceOrderContent(boolean isLoading, boolean isError, boolean isEmpty, List orders, PlaceOrderResponse response, String title, String message, NodeFactory onRetry, ComposeFunction3 header, ValueCallback onConfirm, ValueCallback onCancel, ValueCallback onDismiss, Modifier modifier, int changedFlags, int changedFlagsExtra) {
        this.isLoading = isLoading;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.orders = orders;
        this.response = response;
        this.title = title;
        this.message = message;
        this.onRetry = onRetry;
        this.header = header;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets its lowest bit set. For example, with both stored values at 6,
        // the screen receives the normalised forms of 7 and 6.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlagsExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsExtra);
        OrdersScreenKt.ordersScreen(this.isLoading, this.isError, this.isEmpty, this.orders, this.response, this.title, this.message, this.onRetry, this.header, this.onConfirm, this.onCancel, this.onDismiss, this.modifier, composer, iUpdateChangedFlags, iUpdateChangedFlagsExtra);
        return Unit.INSTANCE;
    }
}
