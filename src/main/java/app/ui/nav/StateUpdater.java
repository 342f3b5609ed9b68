/*
 * Writes one field of ServicesViewModel.stateFlow from a callback argument. Kind 0 stores a query
 * String. Any other kind stores an Integer category id, restarts listing paging and then calls
 * setNotificationsEnabled(true). Both use a compare-and-set loop: read the current state, build a
 * copy with the change and retry if another writer replaced the value first, so concurrent updates
 * are not lost.
 */
package app.ui.nav;

import kotlin.Unit;
import ui.discovery.DiscoveryUiState;
import ui.discovery.ServicesViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1<Object, Object> {
    public final int kind;
    public final ServicesViewModel viewModel;

    public StateUpdater(ServicesViewModel servicesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = servicesViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Casting a non-String throws ClassCastException; null passes the cast and is
                // stored as the query.
                String str = (String) input;
                MutableStateFlow<DiscoveryUiState> mutableStateFlow = this.viewModel.stateFlow;
                while (true) {
                    DiscoveryUiState value = mutableStateFlow.getValue();
                    // copy takes twenty positional arguments and the query is the seventeenth, so
                    // the order must match copy's parameter list exactly.
                    if (mutableStateFlow.compareAndSet(value, value.copy(value.getLoading(), value.getLoadingMoreListings(), value.getHasMoreListings(), value.getListingsOffset(), value.getCategoriesLoading(), value.getListingLoading(), value.getMerchantLoading(), value.getCategories(), value.getListings(), value.getDashboardLocations(), value.getMerchantLocations(), value.getMerchantLocationsLoading(), value.getLoadingMoreMerchantLocations(), value.getHasMoreMerchantLocations(), value.getMerchantLocationsOffset(), value.getSelectedCategoryId(), str, value.getCurrentListing(), value.getCurrentMerchant(), value.getErrorMessage()))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Integer num = (Integer) input;
                ServicesViewModel servicesViewModel2 = this.viewModel;
                MutableStateFlow<DiscoveryUiState> mutableStateFlow2 = servicesViewModel2.stateFlow;
                while (true) {
                    DiscoveryUiState value2 = mutableStateFlow2.getValue();
                    // Besides the category in sixteenth place, hasMoreListings becomes false and
                    // listingsOffset 0, so an offset of 40 restarts at 0.
                    if (mutableStateFlow2.compareAndSet(value2, value2.copy(value2.getLoading(), value2.getLoadingMoreListings(), false, 0, value2.getCategoriesLoading(), value2.getListingLoading(), value2.getMerchantLoading(), value2.getCategories(), value2.getListings(), value2.getDashboardLocations(), value2.getMerchantLocations(), value2.getMerchantLocationsLoading(), value2.getLoadingMoreMerchantLocations(), value2.getHasMoreMerchantLocations(), value2.getMerchantLocationsOffset(), num, value2.getQuery(), value2.getCurrentListing(), value2.getCurrentMerchant(), value2.getErrorMessage()))) {
                        // Runs only after the swap succeeds, so it happens once per call.
                        servicesViewModel2.setNotificationsEnabled(true);
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
