/*
 * Captures all arguments of FuelNetworkDetailScreen so it can be invoked again from a (Composer,
 * Integer) callback. The eleven stored values are passed back in constructor order, followed by
 * the composer and two flags words. Two flag ints are kept here, and they are normalised
 * differently.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.FuelNetworkWallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class WalletCardLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEnabled;
    public final FuelNetworkWallet wallet;
    public final String title;
    public final String subtitle;
    public final Function2 onSelect;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changedFlags;
    public final int otherChangedFlags;

    /**
     * The first int becomes changedFlags and the second becomes otherChangedFlags. The Function2
     * argument is stored as onSelect and reaches the screen as its sixth argument.
     */
    public WalletCardLambda(boolean z, boolean z2, FuelNetworkWallet fuelNetworkWallet, String str, String str2, Function2 composeFunction3, Function1 valueCallback, Function0 nodeFactory, Function0 nodeFactory2, Function0 nodeFactory3, Modifier modifier, int i, int i2) {
        this.isLoading = z;
        this.isEnabled = z2;
        this.wallet = fuelNetworkWallet;
        this.title = str;
        this.subtitle = str2;
        this.onSelect = composeFunction3;
        this.onAction = valueCallback;
        this.onDismiss = nodeFactory;
        this.onConfirm = nodeFactory2;
        this.onCancel = nodeFactory3;
        this.modifier = modifier;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word has bit 0 ORed in, e.g. 4 becomes 5, while otherChangedFlags
        // goes to updateChangedFlags as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.otherChangedFlags);
        FuelNetworkDetailScreenKt.FuelNetworkDetailScreen(this.isLoading, this.isEnabled, this.wallet, this.title, this.subtitle, this.onSelect, this.onAction, this.onDismiss, this.onConfirm, this.onCancel, this.modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
