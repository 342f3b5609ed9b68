/*
 * Draws the parts of a listing detail page from one ListingDetails, each as a stacked block in a
 * white card. The caller owns two MutableStates: the selected image index, which the header reads
 * and the thumbnails set so that both stay in step, and the add-to-cart dialog's visibility.
 * Prices here and on the service cards go through priceLabel, which picks the text price, then a
 * formatted number, then nothing.
 */
package ui.discovery

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvevio.driverapp.R
import com.ralvevio.driverapp.domain.model.ListingDetails
import java.util.Locale

val successColor = Color(0xFF111827)
val surfaceColor = Color(0xFFDCFCE7)
val accentColor = Color(0xFFFBBF24)

internal object SizeTokens {
    val Gap = 24.dp
}

/** Price as the listing gives it, else the numeric price with two decimals; null when neither is set. */
internal fun priceLabel(price: String?, priceNumeric: Double?, currencyCode: String?): String? {
    // The listing's own price text wins when it is not blank. Otherwise priceNumeric is formatted
    // with two decimals in the default locale, so 1234.5 becomes "1234.50" (or "1234,50" under a
    // comma-decimal locale). With neither value the function returns null, and callers show "Price
    // on request".
    val amount = price?.takeIf { it.isNotBlank() }
        ?: priceNumeric?.let { String.format(Locale.getDefault(), "%.2f", it) }
        ?: return null
    // A missing or blank currency code falls back to ZAR, so (null, 99.0, "") gives "ZAR 99.00" in
    // a dot-decimal locale.
    return "${currencyCode?.takeIf { it.isNotBlank() } ?: "ZAR"} $amount"
}

/** The sections of the listing detail list, in the order ListingDetailsContent adds them. */
internal object DiscoveryComposables {

    /** The selected image large, or the logo when the listing has none; a discount badge on top. */
    @Composable
    fun HeaderImage(images: List<String>, details: ListingDetails, context: Context, selectedIndex: MutableState<Int>) {
        // The box keeps its 220 dp height and divider-coloured background while the image loads or
        // fails.
        Box(modifier = Modifier.fillMaxWidth().height(220.dp).background(dividerColor)) {
            // getOrNull turns an empty list or an out-of-range index into a null model, so the
            // fallback logo shows instead of an exception.
            AsyncImage(
                model = ImageRequest.Builder(context).data(images.getOrNull(selectedIndex.value)).crossfade(true).build(),
                contentDescription = details.title,
                modifier = Modifier.fillMaxWidth().height(220.dp),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.logo_icon_black),
                error = painterResource(R.drawable.logo_icon_black),
                fallback = painterResource(R.drawable.logo_icon_black),
            )
            val discount = details.discountPercentage
            // The badge shows only for a positive percentage; null or zero leaves the image bare.
            // Drawn after the image in a top-start box, it sits over the image's top-left corner.
            if (discount != null && discount > 0) {
                Text(
                    text = "-$discount%",
                    modifier = Modifier.padding(12.dp).background(Color(0xFFDC2626), RoundedCornerShape(999.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /** A row of thumbnails; tapping one shows it in the header. */
    @Composable
    fun ImageCarousel(images: List<String>, context: Context, selectedIndex: MutableState<Int>) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White).horizontalScroll(rememberScrollState()).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each URL gets one thumbnail at its own index, matching the header's lookup; an empty
            // list leaves an empty padded row.
            images.forEachIndexed { index, url ->
                val selected = index == selectedIndex.value
                AsyncImage(
                    model = ImageRequest.Builder(context).data(url).crossfade(true).build(),
                    contentDescription = "Image ${index + 1}",
                    modifier = Modifier.size(60.dp).clip(RoundedCornerShape(6.dp))
                        .border(if (selected) 2.dp else 1.dp, if (selected) selectedImageBorderColor else imageBorderColor, RoundedCornerShape(6.dp))
                        .clickable(onClick = remember(index, selectedIndex) { StateSetter(index, selectedIndex) }),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    /**
     * Title, supplier, price and rating, with "Add to Cart". The button opens a confirmation that
     * shows the item; confirming hands listing id, title, unit price and business name to onAction.
     */
    @Composable
    fun HeroSection(
        details: ListingDetails,
        onAction: (Long, String, Double, String) -> Unit,
        @Suppress("UNUSED_PARAMETER") context: Context,
        dialogState: MutableState<Boolean>,
    ) {
        // A null or blank title reads "Service", and this same string is shown in the dialog and
        // passed to onAction.
        val title = details.title.orEmpty().ifBlank { "Service" }
        val price = priceLabel(details.price, details.priceNumeric, details.currencyCode) ?: "Price on request"
        Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            Text(text = title, color = darkTextColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (!details.businessName.isNullOrBlank()) {
                Text(text = details.businessName, color = iconColor, fontSize = 14.sp)
            }
            Spacer(Modifier.height(8.dp))
            Text(text = price, color = loadingColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The rating line needs at least one review and an average; for example, 4.6 with 12
            // reviews shows "★ 4.6 (12 reviews)".
            val reviews = details.totalReviews ?: 0
            if (reviews > 0 && details.averageRating != null) {
                Text(
                    text = String.format(Locale.getDefault(), "★ %.1f (%d reviews)", details.averageRating, reviews),
                    color = iconColor,
                    fontSize = 13.sp,
                )
            }
            Spacer(Modifier.height(12.dp))
            // The button only opens the dialog; nothing reaches onAction until the user confirms.
            Button(
                onClick = { dialogState.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = loadingColor, contentColor = Color.White),
            ) { Text("Add to Cart") }
        }
        if (dialogState.value) {
            // Confirm hides the dialog before calling onAction. It passes priceNumeric or 0.0 when
            // that is missing, so a listing priced only by text is added at 0.0. Dismissing or
            // pressing Cancel only hides the dialog.
            AlertDialog(
                onDismissRequest = { dialogState.value = false },
                title = { Text("Add to cart?") },
                text = { Text("$title\n$price") },
                confirmButton = {
                    TextButton(onClick = {
                        dialogState.value = false
                        onAction(details.id, title, details.priceNumeric ?: 0.0, details.businessName.orEmpty())
                    }) { Text("Add") }
                },
                dismissButton = { TextButton(onClick = { dialogState.value = false }) { Text("Cancel") } },
            )
        }
    }

    @Composable
    fun DescriptionCard(description: String?) {
        // Only a null description gets the placeholder; an empty or blank one is shown as it is.
        Section("About This Service") {
            Text(text = description ?: "No description available.", fontSize = 14.sp, color = Color(0xFF374151), lineHeight = 22.sp)
        }
    }

    @Composable
    fun SpecsSection(features: List<String>) {
        // Each feature becomes a bulleted line; an empty list still draws the titled section with
        // no lines.
        Section("Features") {
            features.forEach { feature -> Text(text = "• $feature", fontSize = 14.sp, color = Color(0xFF374151)) }
        }
    }

    @Composable
    fun LocationTile(details: ListingDetails) {
        Section("Location") {
            // A null location name gives an empty bold line; the address line appears only when it
            // is not blank.
            Text(text = details.locationName.orEmpty(), fontWeight = FontWeight.SemiBold, fontSize = 15.sp, color = darkTextColor)
            if (!details.locationAddress.isNullOrBlank()) {
                Text(text = details.locationAddress, fontSize = 13.sp, color = iconColor)
            }
        }
    }

    /** Leads to the merchant's page, which lists its other services; hidden without a merchant id. */
    @Composable
    fun RelatedListingsSection(details: ListingDetails, onNavigate: (Long) -> Unit) {
        // Without a merchantId the function returns before drawing, so not even the section's top
        // spacer appears.
        val merchantId = details.merchantId ?: return
        // A blank business name reads "More from this merchant".
        Section("More from ${details.businessName.orEmpty().ifBlank { "this merchant" }}") {
            TextButton(onClick = { onNavigate(merchantId) }) { Text("View merchant", color = blueColor) }
        }
    }

    @Composable
    fun SupplierFooter(details: ListingDetails) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A blank business name reads "Supplied by a verified merchant"; the address follows
            // only when it is not blank.
            Text(text = "Supplied by ${details.businessName.orEmpty().ifBlank { "a verified merchant" }}", fontSize = 12.sp, color = iconColor)
            if (!details.merchantAddress.isNullOrBlank()) {
                Text(text = details.merchantAddress, fontSize = 12.sp, color = iconColor)
            }
        }
    }

    @Composable
    private fun Section(title: String, content: @Composable () -> Unit) {
        Spacer(Modifier.height(12.dp))
        Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            Text(text = title, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, color = successColor)
            Spacer(Modifier.height(10.dp))
            content()
        }
    }
}
