/*
 * Builds the lazy list for one business location: an info card, an image gallery, a header, then
 * either an empty-state card or one row per service listing, and finally a footer.
 * LocationViewListContent is the list body given to a lazy column, and it only wires its inputs
 * into item builders. The booking callback reaches the info card and the empty-state button. The
 * action and navigation callbacks reach only the listing rows. The two mutable states go to the
 * gallery.
 */
package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing
import app.ui.nav.NavOptionsAction
import app.ui.trips.DispatchLambda2
import app.ui.trips.ImageGalleryLambda
import app.ui.trips.ListGetLambda
import app.ui.screens.ListingItemContent

class LocationViewListContent(
    private val listingsFeaturesList: List<ServiceListing>,
    private val location: BusinessLocation,
    private val featureText: (String) -> Unit,
    private val imageFeatures: List<String>,
    private val featureOptionsList: MutableState<Boolean>,
    private val areaName: MutableState<Int>,
    private val onAction: (String) -> Unit,
    private val onNavigate: (

        ServiceListing, LatLng1, BusinessOutlet
    ) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items are appended in a fixed order, so the header always follows the gallery and the footer
     * is always last. With 3 listings the list holds 7 items; with none it holds 5, which is the 4
     * fixed items plus the empty-state card.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            LocationInfoCard(
                location = location,
                onBook = featureText
            )
        }
        // The gallery receives the state holders themselves, so any value it writes to them is
        // seen by every other holder of the same objects.
        LazyColumn.item(content = ImageGalleryLambda(imageFeatures, featureOptionsList, areaName, 9))
        LazyColumn.item(content = LocationViewSections.listHeader)
        // An empty listing list yields a single placeholder item rather than zero rows.
        if (listingsFeaturesList.isEmpty()) {
            LazyColumn.item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White)
                        .padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Default.Inventory2,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = Color(0xFFD1D5DB)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        "No Services Available",
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "This branch hasn't listed any services yet.",
                        color = secondaryTextColor,
                        fontSize = 13.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = remember(location, featureText) {
                            BusinessLocationIdAction(location, featureText)
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = textColor, contentColor = Color.White),
                        content = LocationViewSections.emptyStateButtonContent
                    )
                }
            }
        } else {
            // Keys and content types come from helper objects built over the same list. Lazy lists
            // require every key to be unique among their items, so two listings mapping to one key
            // make the list throw at runtime.
            LazyColumn.items(
                count = listingsFeaturesList.size,
                key = DispatchLambda2(7, NavOptionsAction(29), listingsFeaturesList),
                contentType = ListGetLambda(listingsFeaturesList, 10),
                itemContent = ListingItemContent(listingsFeaturesList, location, onAction, onNavigate, 1)
            )
        }
        // Added in both branches, so the footer follows either the placeholder or the last listing
        // row.
        LazyColumn.item(content = LocationViewSections.listFooter)
    }
}
