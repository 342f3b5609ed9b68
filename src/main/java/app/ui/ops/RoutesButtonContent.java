/*
 * Composable content for a text button on the routes screen. On each composition it checks whether
 * the coroutine scope, the route state holders, the callbacks, the context or the box scope have
 * changed. If any has, or nothing is remembered yet, it builds a new LocationUpdateCoroutine from
 * all captured values and remembers it; otherwise it reuses the remembered one. That object
 * becomes the onClick of a Material3 TextButton whose content is
 * ComposableLambdaHolder.composableA. When the runtime reports no change and allows skipping, the
 * whole body is skipped.
 */
package app.ui.ops;

import android.content.Context;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.driver.coroutines.CoroutineScope;
import app.functions.NodeFactory;
import app.functions.NodeSetter;
import app.functions.ValueCallback;
import app.result.Unit;

public final class RoutesButtonContent implements NodeSetter {
    /**
     * Handed to the click handler and compared by instance in the change check in invoke.
     */
    public final CoroutineScope coroutineScope;
    public final MutableState routeNameState;
    public final MutableState stopsState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState dateState;
    public final MutableState selectedState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState searchState;
    public final MutableState pageState;
    public final MutableState showDialogState;
    public final MutableState countState;
    public final MutableState routesState;
    public final MutableState vehicleState;
    public final MutableState driverState;
    public final NodeFactory onRefresh;
    public final MerchantMapPoint owner;
    public final Context context;
    public final NodeSetter content;
    public final BoxWithConstraintsScope boxScope;
    public final NodeSetter footer;
    public final ValueCallback onSelect;
    /**
     * This state and the ones after it are handed to the click handler but are not among the
     * inputs compared in invoke.
     */
    public final MutableState sizeState;
    public final MutableState weightState;
    public final MutableState alphaState;
    public final MutableState offsetState;
    public final MutableState paddingState;
    public final MutableState heightState;
    public final MutableState widthState;
    public final MutableState marginState;
    public final MutableState borderState;
    public final MutableState radiusState;
    public final MutableState tintState;
    public final MutableState iconState;

    /**
     * Stores references only; each state holder stays shared with its creator, and none is read
     * until a click handler uses it.
     */
    public RoutesButtonContent(Context context, BoxWithConstraintsScope boxScope, MutableState routeNameState, MutableState stopsState, MutableState loadingState, MutableState errorState, MutableState dateState, MutableState selectedState, MutableState filterState, MutableState sortState, MutableState searchState, MutableState pageState, MutableState showDialogState, MutableState countState, MutableState routesState, MutableState vehicleState, MutableState driverState, MutableState sizeState, MutableState weightState, MutableState alphaState, MutableState offsetState, MutableState paddingState, MutableState heightState, MutableState widthState, MutableState marginState, MutableState borderState, MutableState radiusState, MutableState tintState, MutableState iconState, CoroutineScope coroutineScope, MerchantMapPoint owner, NodeFactory onRefresh, ValueCallback onSelect, NodeSetter content, NodeSetter footer) {
        this.coroutineScope = coroutineScope;
        this.routeNameState = routeNameState;
        this.stopsState = stopsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dateState = dateState;
        this.selectedState = selectedState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.pageState = pageState;
        this.showDialogState = showDialogState;
        this.countState = countState;
        this.routesState = routesState;
        this.vehicleState = vehicleState;
        this.driverState = driverState;
        this.onRefresh = onRefresh;
        this.owner = owner;
        this.context = context;
        this.content = content;
        this.boxScope = boxScope;
        this.footer = footer;
        this.onSelect = onSelect;
        this.sizeState = sizeState;
        this.weightState = weightState;
        this.alphaState = alphaState;
        this.offsetState = offsetState;
        this.paddingState = paddingState;
        this.heightState = heightState;
        this.widthState = widthState;
        this.marginState = marginState;
        this.borderState = borderState;
        this.radiusState = radiusState;
        this.tintState = tintState;
        this.iconState = iconState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The two low bits of this mask report what the runtime knows about changes since the last
        // composition.
        int intValue = ((Integer) changedArg).intValue();
        // The body is skipped only when the two low bits equal 2 and the composer allows skipping.
        // For example, mask 2 with skipping allowed goes to skipToGroupEnd, while mask 3 or 0 runs
        // the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // The trace start and end are guarded by the same isTraceInProgress check, so a
            // started trace is closed after the TextButton call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-319187323, intValue, -1, "com.ralvevio.driverapp.ui.ops.RoutesScreen.<anonymous>.<anonymous> (RoutesScreen.kt:1108)");
            }
            // The bitwise | makes every changed and changedInstance call run, because each call
            // records its value in the composer's slot table; short-circuiting with || would skip
            // those records and misalign later comparisons. changedInstance compares by identity
            // and changed by equality, and a value captured later must be added here for a change
            // in it to rebuild the handler.
            boolean zChangedInstance = composer.changedInstance(this.coroutineScope) | composer.changed(this.routeNameState) | composer.changed(this.stopsState) | composer.changed(this.loadingState) | composer.changed(this.errorState) | composer.changed(this.dateState) | composer.changed(this.selectedState) | composer.changed(this.filterState) | composer.changed(this.sortState) | composer.changed(this.searchState) | composer.changed(this.pageState) | composer.changed(this.showDialogState) | composer.changed(this.countState) | composer.changed(this.routesState) | composer.changed(this.vehicleState) | composer.changed(this.driverState) | composer.changed(this.onRefresh) | composer.changedInstance(this.owner) | composer.changedInstance(this.context) | composer.changedInstance(this.content) | composer.changed(this.boxScope) | composer.changedInstance(this.footer) | composer.changed(this.onSelect);
            // Reads the slot where the previous composition stored the click handler; on first
            // composition it holds Composer.Companion.getEmpty().
            Object objRememberedValue = composer.rememberedValue();
            // A new handler is built when any compared input differs or the slot is empty;
            // otherwise the remembered handler is reused, so the button keeps the same onClick
            // object across recompositions.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                Context context = this.context;
                BoxWithConstraintsScope boxWithConstraintsScope = this.boxScope;
                MutableState sizeState = this.sizeState;
                MutableState routeNameState = this.routeNameState;
                MutableState stopsState = this.stopsState;
                MutableState loadingState = this.loadingState;
                MutableState errorState = this.errorState;
                MutableState dateState = this.dateState;
                MutableState selectedState = this.selectedState;
                MutableState filterState = this.filterState;
                MutableState sortState = this.sortState;
                MutableState searchState = this.searchState;
                MutableState weightState = this.weightState;
                MutableState alphaState = this.alphaState;
                MutableState pageState = this.pageState;
                MutableState showDialogState = this.showDialogState;
                MutableState countState = this.countState;
                MutableState offsetState = this.offsetState;
                MutableState routesState = this.routesState;
                MutableState vehicleState = this.vehicleState;
                MutableState driverState = this.driverState;
                MutableState paddingState = this.paddingState;
                MutableState heightState = this.heightState;
                MutableState widthState = this.widthState;
                MutableState marginState = this.marginState;
                MutableState borderState = this.borderState;
                MutableState radiusState = this.radiusState;
                MutableState tintState = this.tintState;
                MutableState iconState = this.iconState;
                // Captures every state holder, the scope, the map point, both callbacks and both
                // NodeSetters. The handler's constructor takes them in a different order from this
                // class's constructor, so a change to either list must keep the two matched.
                LocationUpdateCoroutine locationUpdateCoroutine = new LocationUpdateCoroutine(context, boxWithConstraintsScope, sizeState, routeNameState, stopsState, loadingState, errorState, dateState, selectedState, filterState, sortState, searchState, weightState, alphaState, pageState, showDialogState, countState, offsetState, routesState, vehicleState, driverState, paddingState, heightState, widthState, marginState, borderState, radiusState, tintState, iconState, this.coroutineScope, this.owner, this.onRefresh, this.onSelect, this.content, this.footer);
                // Stores the new handler in the slot read above, so the next composition can
                // compare against it and reuse it.
                composer.updateRememberedValue(locationUpdateCoroutine);
                objRememberedValue = locationUpdateCoroutine;
            }
            // The remembered value is the button's onClick. The nulls and false leave the other
            // parameters to the defaults, composableA is the content, and the two trailing
            // integers are the changed and default masks for this call.
            ButtonKt.TextButton((NodeFactory) objRememberedValue, null, false, null, null, null, null, null, null, ComposableLambdaHolder.composableA, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip nothing is drawn or rebuilt; the previous composition's button and handler
            // stay in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
