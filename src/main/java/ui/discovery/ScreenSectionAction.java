/*
 * Restart lambda for two screens. Mode 0 runs MerchantDetailScreen again, and mode 1 runs
 * NotificationsScreen again, each with the arguments captured at construction and the stored flags
 * with bit 0 set. The constructor overload chosen fixes the mode.
 */
package ui.discovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.MerchantDetails;

import java.util.List;

import notifications.NotificationsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ScreenSectionAction implements Function2 {
    public final Modifier $modifier;
    public final boolean $loading;
    public final Function1 $onAction;
    public final Function1 $onDismiss;
    /**
     * $events and $state are shared slots. Mode 0 stores MerchantDetails and a BusinessLocation in
     * them, and mode 1 stores a List and a Function0, which invoke casts back according to the
     * mode.
     */
    public final Object $events;
    public final Object $state;
    public final String $waypointLabel;
    public final int $$default;
    public final int switching_field;

    /**
     * Selects mode 0. The changed argument is kept in $$default and later used as the change
     * flags.
     */
    public ScreenSectionAction(boolean loading, MerchantDetails merchantDetails, BusinessLocation businessLocation, String waypointLabel, Function1 onDismiss, Function1 onAction, Modifier modifier, int changed) {
        this.switching_field = 0;
        this.$loading = loading;
        this.$events = merchantDetails;
        this.$state = businessLocation;
        this.$waypointLabel = waypointLabel;
        this.$onDismiss = onDismiss;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$$default = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0:
                ((Integer) changedArg).getClass();
                // Arguments follow the constructor's order. Only the flags are altered, by setting
                // bit 0 before updateChangedFlags.
                MerchantDetailScreenKt.MerchantDetailScreen(this.$loading, (MerchantDetails) this.$events, (BusinessLocation) this.$state, this.$waypointLabel, this.$onDismiss, this.$onAction, this.$modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                break;
            default:
                ((Integer) changedArg).getClass();
                // NotificationsScreen receives $onDismiss before the Function0 held in $state,
                // which follows the second constructor's parameter order.
                NotificationsScreenKt.NotificationsScreen(this.$loading, (List) this.$events, this.$waypointLabel, this.$onDismiss, (Function0) this.$state, this.$onAction, this.$modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter types alone select this overload and mode 1: a List and a Function0 in place
     * of MerchantDetails and BusinessLocation.
     */
    public ScreenSectionAction(boolean loading, List events, String waypointLabel, Function1 onDismiss, Function0 state, Function1 onAction, Modifier modifier, int changed) {
        this.switching_field = 1;
        this.$loading = loading;
        this.$events = events;
        this.$waypointLabel = waypointLabel;
        this.$onDismiss = onDismiss;
        this.$state = state;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$$default = changed;
    }
}
