/*
 * Click action for a merchant map point on the route planner. When a route is loading or a planned
 * route already exists, it only records the point as the selected one. Otherwise it applies the
 * point as the destination through the route planner's states and launches a location fetch in a
 * new coroutine. Either way it then clears the result state, and it returns without waiting for
 * the launched fetch.
 */
package app.ui.ops;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.ralvevio.driverapp.domain.model.ActivePlannedRoute;

public final class RouteLaunchAction implements Function0 {
    /**
     * May be null; a null route together with a false loading state is the only case that sets a
     * new destination.
     */
    public final ActivePlannedRoute route;
    public final MerchantMapPoint owner;
    public final CoroutineScope scope;
    public final MutableState isLoadingState;
    public final MutableState selectedRouteState;
    public final MutableState pendingState;
    public final MutableState statusState;
    public final MutableState detailsState;
    public final MutableState etaState;
    public final MutableState distanceState;
    public final Context context;
    public final MutableState historyState;
    public final MutableState notesState;
    public final MutableState priceState;
    public final MutableState stopState;
    public final MutableState countState;
    public final MutableState tripState;
    public final MutableState flagState;
    public final MutableState resultState;

    public RouteLaunchAction(ActivePlannedRoute route, MerchantMapPoint owner, CoroutineScope scope, MutableState isLoadingState, MutableState selectedRouteState, MutableState pendingState, MutableState statusState, MutableState detailsState, MutableState etaState, MutableState distanceState, Context context, MutableState historyState, MutableState notesState, MutableState priceState, MutableState stopState, MutableState countState, MutableState tripState, MutableState flagState, MutableState resultState) {
        this.route = route;
        this.owner = owner;
        this.scope = scope;
        this.isLoadingState = isLoadingState;
        this.selectedRouteState = selectedRouteState;
        this.pendingState = pendingState;
        this.statusState = statusState;
        this.detailsState = detailsState;
        this.etaState = etaState;
        this.distanceState = distanceState;
        this.context = context;
        this.historyState = historyState;
        this.notesState = notesState;
        this.priceState = priceState;
        this.stopState = stopState;
        this.countState = countState;
        this.tripState = tripState;
        this.flagState = flagState;
        this.resultState = resultState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActivePlannedRoute activePlannedRoute = this.route;
        MerchantMapPoint merchantMapPoint = this.owner;
        // The Boolean cast throws if the loading state holds null or another type. For example,
        // loading false and a null route take the else branch, while loading true or any non-null
        // route only store the point.
        if (((Boolean) this.isLoadingState.getValue()).booleanValue() || activePlannedRoute != null) {
            this.selectedRouteState.setValue(merchantMapPoint);
        } else {
            // Runs synchronously, on the caller's thread, before the fetch is launched.
            RoutePlannerKt.applyDestination(this.pendingState, this.statusState, this.detailsState, this.etaState, this.distanceState, merchantMapPoint);
            // The launched Job is not kept. The fetch writes into the history, notes, price, stop,
            // count, trip and flag states, and runs until it finishes or the scope is cancelled.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LocationFetchEffectKt.LocationFetchEffect(this.context, this.historyState, this.notesState, this.priceState, this.stopState, this.countState, this.tripState, this.flagState, continuation));
        }
        // Runs after either branch, right after launch returns, so the result state is cleared
        // before the fetch completes.
        this.resultState.setValue(null);
        return Unit.INSTANCE;
    }
}
