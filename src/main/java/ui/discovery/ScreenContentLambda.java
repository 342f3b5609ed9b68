/*
 * Repeats one of thirteen composables from two stored payloads and a stored callback, with kind
 * choosing which: merchant and search cards, fuel network and fuel order cards, a home listing
 * card, a notification item, an ETA picker field, order details and receipt screens, and rewards
 * fields and screens. The payload, callback and payload2 slots are untyped, so each branch casts
 * them to that composable's parameter types and works only with values stored for the same kind.
 * Every branch passes changedFlags through updateChangedFlags with the lowest bit set and then
 * returns l7.p_2.a.
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.DriverNotification;
import com.ralvevio.driverapp.domain.model.FuelNetwork;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelOrder;
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory;
import com.ralvevio.driverapp.domain.model.OrderSummary;
import com.ralvevio.driverapp.domain.model.RewardTermsPayload;

import app.mapui.HomeScreenKt;
import app.mapui.ListingItem;
import app.ui.ops.CartScreenKt;
import app.ui.ops.OrderDetailsScreenKt;
import app.ui.ops.OrderReceiptKt;
import app.rewards.RewardsScreenKt;
import app.rewards.RewardsUiState;
import melvolin.MelvoLinListScreenKt;
import notifications.NotificationsScreen;
import ui.fuelnetwork.FuelNetworkComposables;
import ui.fuelnetwork.FuelNetworkOrdersListScreenKt;

public final class ScreenContentLambda implements z7.f_2 {
    public final int kind;
    /**
     * First argument of the chosen composable, e.g. a MerchantItem for kind 0 or an OrderSummary
     * for kind 8.
     */
    public final Object payload;
    public final l7.b_2 callback;
    /**
     * A second callback for kinds 0, 1, 5 and 6, a Modifier for kinds 2 to 4, 7 to 9, 11 and the
     * default, and a String for kind 10.
     */
    public final Object payload2;
    public final int changedFlags;

    public ScreenContentLambda(Object payload, l7.b_2 callback, Object payload2, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.payload2 = payload2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object first = this.payload;
        l7.b_2 function = this.callback;
        Object second = this.payload2;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                MerchantsScreenKt.merchantCard((MerchantItem) first, (z7.d_2) function, (z7.d_2) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                MerchantsScreenKt.merchantSearchCard((String) first, (z7.d_2) function, (z7.a_2) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                FuelNetworkOrdersListScreenKt.FuelNetworkOrderCard((FuelNetworkOrder) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                FuelNetworkComposables.fuelNetworkCard((FuelNetwork) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                MelvoLinListScreenKt.FuelOrderCard((FuelOrder) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 5:
                HomeScreenKt.merchantCard((ListingItem) first, (z7.d_2) function, (z7.d_2) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 6:
                NotificationsScreen.NotificationItem((DriverNotification) first, (z7.a_2) function, (z7.a_2) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 7:
                // Kind 7 is the only branch whose argument order differs: payload2, the Modifier,
                // goes first and the String payload second.
                CartScreenKt.EtaDateTimePickerField((Modifier) second, (String) first, (z7.d_2) function, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 8:
                OrderDetailsScreenKt.orderDetailsScreen((OrderSummary) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 9:
                OrderReceiptKt.OrderReceiptScreen((GroupedOrderHistory) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 10:
                // Kind 10 takes two strings, with payload as the first argument and payload2 as
                // the third.
                RewardsScreenKt.SecureField((String) first, (z7.d_2) function, (String) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 11:
                RewardsScreenKt.RewardProgramHistoryScreen((RewardsUiState) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                // Any kind above 11, or any negative kind, reaches this branch, so its payload has
                // to be a RewardTermsPayload for the cast to succeed.
                RewardsScreenKt.RewardTermsScreen((RewardTermsPayload) first, (z7.a_2) function, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return l7.p_2.a;
    }
}
