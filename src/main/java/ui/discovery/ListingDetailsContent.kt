/*
 * Fills a lazy list with the listing detail rows in a fixed order: header image, optional
 * carousel, hero, description, optional specs and location, related listings, supplier footer and
 * a bottom spacer. The header and carousel receive the same expandedState as their selected image
 * index. The hero gets the action callback and dialog flag, and related listings get the
 * navigation callback.
 */
package ui.discovery

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ralvevio.driverapp.domain.model.ListingDetails

/** Builds the scrollable listing details list. */
internal class ListingDetailsContent(
    private val images: List<String>,
    private val details: ListingDetails,
    private val context: Context,
    private val expandedState: MutableState<Int>,
    private val onAction: (Long, String, Double, String) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val onNavigate: (Long) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            DiscoveryComposables.HeaderImage(
                images = images,
                details = details,
                context = context,
                selectedIndex = expandedState,
            )
        }
        // The carousel row is added only for two or more images; with zero or one image only the
        // header row is emitted.
        if (images.size > 1) {
            scope.item {
                DiscoveryComposables.ImageCarousel(
                    images = images,
                    context = context,
                    selectedIndex = expandedState,
                )
            }
        }
        scope.item {
            DiscoveryComposables.HeroSection(
                details = details,
                onAction = onAction,
                context = context,
                dialogState = dialogState,
            )
        }
        scope.item {
            DiscoveryComposables.DescriptionCard(details.description)
        }
        // A null features list counts as empty, so the specs row is skipped.
        val features = details.features.orEmpty()
        if (features.isNotEmpty()) {
            scope.item {
                DiscoveryComposables.SpecsSection(features)
            }
        }
        // The location tile needs a name or an address; null, empty and whitespace-only strings
        // all count as missing.
        val hasLocation = !details.locationName.isNullOrBlank() ||
            !details.locationAddress.isNullOrBlank()
        if (hasLocation) {
            scope.item {
                DiscoveryComposables.LocationTile(details)
            }
        }
        scope.item {
            DiscoveryComposables.RelatedListingsSection(
                details = details,
                onNavigate = onNavigate,
            )
        }

        scope.item {
            DiscoveryComposables.SupplierFooter(details)
        }

        // Ends the list with a gap plus navigation bar inset padding, so the last row can scroll
        // clear of the system navigation bar.
        scope.item {
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(SizeTokens.Gap).navigationBarsPadding())
        }
    }
}
