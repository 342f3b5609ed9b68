/*
 * Packs the arguments of one composable call so Compose can re-run it on recomposition. Each
 * constructor captures four values plus the caller's changed flags. invoke(composer, flags) casts
 * the values back and calls the composable chosen by caseIndex, passing the stored flags rather
 * than the ones it receives. Only the first constructor fixes the case itself; the other two take
 * it from the caller.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.AnimatedContentContent;
import app.functions.NodeFactory;
import app.functions.NodeSetter;
import app.functions.ValueCallback;
import app.obsato.ProviderWalletScreenKt;
import app.obsato.ProviderWalletState;
import app.obsato.ProviderWalletViewModel;
import app.result.Function;
import app.result.Unit;
import app.ui.ops.ActiveRouteComposables;
import app.ui.ops.CartScreenKt;

import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.DriverRoute;
import com.ralvevio.driverapp.domain.model.ServiceListing;

import ui.discovery.LocationViewScreenKt;

/**
 * Recompose callback that forwards the captured arguments to one of several
 * composables, selected by caseIndex.
 */
public final class ComposableCallback implements NodeSetter {
    /**
     * Selects the target in invoke: 0 ForgotPasswordScreen, 1 locationServiceCard, 2
     * ProviderWalletScreen, 3 CartItemCard, and any other value SavedRouteCard.
     */
    public final int caseIndex;
    public final Object valueA;
    public final Object valueB;
    public final Function valueC;
    public final Object valueD;
    /**
     * Captured once and passed on, with bit 0 set, on every invoke.
     */
    public final int changedFlags;

    /**
     * Always case 1, with fields mapped straight across, so the listing is valueA and the title is
     * valueB.
     */
    public ComposableCallback(ServiceListing valueA, String valueB, ValueCallback valueC, AnimatedContentContent valueD, int changedFlags) {
        this.caseIndex = 1;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter named valueD is stored in field valueA, and the parameter named valueA in
     * field valueD. Case 0 reads field valueA as the back label and field valueD as onSendOtp, so
     * callers must follow this constructor's parameter order, not the field names.
     */
    public ComposableCallback(Object valueB, Object valueD, ValueCallback valueC, Object valueA, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueB = valueB;
        this.valueA = valueD;
        this.valueC = valueC;
        this.valueD = valueA;
        this.changedFlags = changedFlags;
    }

    /**
     * All three callbacks are NodeFactory, which fits case 3 and the default case; both read
     * fields valueD, valueA and valueC, in that order, as their first, second and third callbacks.
     */
    public ComposableCallback(Object valueB, NodeFactory valueD, NodeFactory valueA, NodeFactory valueC, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueB = valueB;
        this.valueD = valueD;
        this.valueA = valueA;
        this.valueC = valueC;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case casts the fields to the types its composable expects, so capturing the wrong
        // types for a caseIndex throws ClassCastException here rather than at construction.
        switch (this.caseIndex) {
            case 0: {
                // ForgotPasswordScreen(title, backLabel, onBack, onSendOtp, Composer, Int)
                String title = (String) this.valueB;
                String backLabel = (String) this.valueA;
                ValueCallback onBack = (ValueCallback) this.valueC;
                NodeFactory onSendOtp = (NodeFactory) this.valueD;
                Composer composer = (Composer) arg1;
                int arg2Int = (Integer) arg2;
                // ORs in bit 0, which Compose treats as the force flag, so the restarted call runs
                // instead of skipping; updateChangedFlags then adjusts the remaining bits. For
                // example, stored flags 6 become 7 before that adjustment.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ForgotPasswordUi.ForgotPasswordScreen(title, backLabel, onBack, onSendOtp, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // locationServiceCard(ServiceListing, title, onListingClick, AnimatedContentContent, Composer, Int)
                ServiceListing listing = (ServiceListing) this.valueA;
                String title = (String) this.valueB;
                ValueCallback onListingClick = (ValueCallback) this.valueC;
                AnimatedContentContent scope = (AnimatedContentContent) this.valueD;
                Composer composer = (Composer) arg1;
                int arg2Int = (Integer) arg2;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LocationViewScreenKt.locationServiceCard(listing, title, onListingClick, scope, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // ProviderWalletScreen(ProviderWalletState, ProviderWalletViewModel, navigateToBankSetup, Modifier, Composer, Int)
                ProviderWalletState walletState = (ProviderWalletState) this.valueB;
                ProviderWalletViewModel viewModel = (ProviderWalletViewModel) this.valueA;
                ValueCallback navigateToBankSetup = (ValueCallback) this.valueC;
                Modifier modifier = (Modifier) this.valueD;
                Composer composer = (Composer) arg1;
                int arg2Int = (Integer) arg2;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProviderWalletScreenKt.ProviderWalletScreen(walletState, viewModel, navigateToBankSetup, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                // CartItemCard(CartItem, onIncrement, onDecrement, onRemove, Composer, Int)
                CartItem cartItem = (CartItem) this.valueB;
                NodeFactory onIncrement = (NodeFactory) this.valueD;
                NodeFactory onDecrement = (NodeFactory) this.valueA;
                NodeFactory onRemove = (NodeFactory) this.valueC;
                Composer composer = (Composer) arg1;
                int arg2Int = (Integer) arg2;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CartScreenKt.CartItemCard(cartItem, onIncrement, onDecrement, onRemove, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 4 and for any value not matched above, so an unexpected index
            // still casts valueB to DriverRoute and fails if it is not one.
            default: {
                // SavedRouteCard(DriverRoute, onPostToMarketplace, onEdit, onDelete, Composer, Int)
                DriverRoute route = (DriverRoute) this.valueB;
                NodeFactory onPostToMarketplace = (NodeFactory) this.valueD;
                NodeFactory onEdit = (NodeFactory) this.valueA;
                NodeFactory onDelete = (NodeFactory) this.valueC;
                Composer composer = (Composer) arg1;
                int arg2Int = (Integer) arg2;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActiveRouteComposables.SavedRouteCard(route, onPostToMarketplace, onEdit, onDelete, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
