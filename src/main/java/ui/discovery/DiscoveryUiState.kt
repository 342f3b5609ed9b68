/*
 * Holds the whole discovery screen state as one immutable value, which callers replace through
 * copy inside the view model's state flow update, changing only the fields of their own request.
 */
package ui.discovery

import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ListingDetails
import com.ralvevio.driverapp.domain.model.MerchantDetails
import com.ralvevio.driverapp.domain.model.ServiceCategory
import com.ralvevio.driverapp.domain.model.ServiceListing

/**
 * Each request kind has its own loading flag, so finishing one request leaves the other flags as
 * they were.
 */
data class DiscoveryUiState(
	val loading: Boolean,
	val loadingMoreListings: Boolean,
	val hasMoreListings: Boolean,
	val listingsOffset: Int,
	val categoriesLoading: Boolean,
	val listingLoading: Boolean,
	val merchantLoading: Boolean,
	val categories: List<ServiceCategory>,
	val listings: List<ServiceListing>,
	val dashboardLocations: List<BusinessLocation>,
	val merchantLocations: List<BusinessLocation>,
	val merchantLocationsLoading: Boolean,
	val loadingMoreMerchantLocations: Boolean,
	val hasMoreMerchantLocations: Boolean,
	val merchantLocationsOffset: Int,
	val selectedCategoryId: Int?,
	val query: String,
	val currentListing: ListingDetails?,
	val currentMerchant: MerchantDetails?,
	val errorMessage: String?,
)
