/*
 * Renders a merchant's detail page in Jetpack Compose as one of three states: a loading spinner,
 * an error message, or a scrolling list with a merchant summary card followed by one card per
 * service listing. MerchantDetailScreen narrows the listings to the selected business location and
 * passes each one to MerchantServiceCard, whose Request and Select buttons hand the listing back
 * through the caller's callbacks. MerchantDetailsCard prefers non-blank per-location fields over
 * the merchant-wide ones, builds labelled rows through the private formatters, and passes them to
 * MerchantInfoRow, which turns phone, email and WhatsApp values into tappable links. Image paths
 * from both cards go through resolveImageUrl before Coil loads them, and a bundled logo drawable
 * is shown while loading, on failure and when no URL is left.
 */
@file:JvmName("MerchantDetailScreenKt")

package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvevio.driverapp.R
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.MerchantDetails
import com.ralvevio.driverapp.domain.model.ServiceListing
import java.util.Locale
import app.driver.ui.headerIconBackground
import app.driver.ui.iconTint

/**
 * Shared outline colour for the merchant card, its logo frame and every service card, so changing
 * it restyles all three together.
 */
val borderColor = Color(0xFFD1D5DB)

/**
 * Loading takes priority: while isLoading is true the spinner shows even if details or an error
 * message are present. The error text appears only once loading has finished and details are still
 * null.
 */
@Composable
fun MerchantDetailScreen(
    isLoading: Boolean,
    merchantDetails: MerchantDetails?,
    selectedLocation: BusinessLocation?,
    errorMessage: String?,
    onServiceSelected: (ServiceListing) -> Unit,
    onRequestService: ((ServiceListing) -> Unit)?,
    modifier: Modifier
) {
    val details = merchantDetails
    // Recomputed only when details or selectedLocation change. It runs before the early returns,
    // so it is called on every composition whatever the screen state.
    val visibleListings = remember(details, selectedLocation) {
        val listings = details?.listings.orEmpty()
        val location = selectedLocation
        // With no location selected, every listing is shown unfiltered.
        if (location == null) {
            listings
        } else {
            // If the location matches none of the listings, the filter result is empty and the
            // full list is shown instead. For example, with listings at locations 1, 1 and 2,
            // selecting location 3 shows all three listings rather than none.
            listings.filter { listing -> listing.locationId == location.id }
                .ifEmpty { listings }
        }
    }

    if (isLoading) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
            CircularProgressIndicator(color = headerIconBackground)
        }
        return
    }

    // An error message of null falls back to a generic "not available" text.
    if (details == null) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
            Text(
                text = errorMessage ?: "Merchant not available",
                modifier = Modifier.padding(24.dp),
                color = headerIconBackground,
                textAlign = TextAlign.Center
            )
        }
        return
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The summary card and heading are fixed items at the top of the list. The service cards
        // follow them.
        item {
            MerchantDetailsCard(
                details = details,
                location = selectedLocation
            )
        }

        item {
            Text(
                text = "Available Services",
                color = headerIconBackground,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // The empty-state text appears only when the merchant itself has no listings, because the
        // location filter falls back to the full list.
        if (visibleListings.isEmpty()) {
            item {
                Text(
                    text = "No services found.",
                    color = iconTint,
                    fontSize = 13.sp
                )
            }
        } else {
            // Keys must be unique within a lazy list. Two listings with the same id make the list
            // throw, and stable keys let Compose keep each card's state when listings reorder.
            items(
                items = visibleListings,
                key = { listing -> listing.id }
            ) { listing ->
                MerchantServiceCard(
                    listing = listing,
                    onSelectService = onServiceSelected,
                    onRequestService = onRequestService
                )
            }
        }
    }
}

/**
 * Location values override merchant values field by field when both are present, so one card can
 * mix a branch's name and phone with the merchant's email.
 */
@Composable
fun MerchantDetailsCard(
    details: MerchantDetails,
    location: BusinessLocation?
) {
    // Only a null location image falls back to the merchant image. A blank location image still
    // wins, resolves to null, and shows the bundled logo instead.
    val logoUrl = resolveImageUrl(location?.businessImageUrl ?: details.businessImageUrl)
    // Name and address fall back to the merchant's values when the location's are null or blank.
    val displayName = location?.locationName?.takeIf { it.isNotBlank() } ?: details.businessName.orEmpty()
    val displayAddress = location?.physicalAddress?.takeIf { it.isNotBlank() } ?: details.physicalAddress.orEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(logoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "${details.businessName.orEmpty()} logo",
                modifier = Modifier
                    .size(58.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                placeholder = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black),
                error = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black),
                fallback = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(
                        text = displayName,
                        modifier = Modifier.weight(1f),
                        color = headerIconBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    Box(
                        modifier = Modifier
                            .widthIn(min = 72.dp)
                            .background(Color(0xFFEFF6FF), RoundedCornerShape(999.dp))
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        contentAlignment = androidx.compose.ui.Alignment.TopStart
                    ) {
                        // The badge reads "Primary" when no location is selected or when isPrimary
                        // equals 1. Any other value shows "Branch".
                        Text(
                            text = if (location == null || location.isPrimary == 1) "Primary" else "Branch",
                            color = Color(0xFF1D4ED8),
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                        )
                    }
                }

                Spacer(modifier = Modifier.height(2.dp))
                // The merchant's own business name always sits under the display name, so a branch
                // shows both its location name and the business name.
                Text(
                    text = details.businessName.orEmpty(),
                    color = iconTint,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                )

                if (displayAddress.isNotBlank()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = displayAddress,
                        color = iconTint,
                        fontSize = 13.sp,
                        maxLines = 3,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    )
                }

                if (location?.distance != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // One decimal place using the device locale's decimal separator. For example,
                    // 3.46 becomes "3.5 km away".
                    Text(
                        text = String.format(java.util.Locale.getDefault(), "%.1f km", location.distance) + " away",
                        color = iconTint,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // Rows are added in a fixed display order, and any row whose value ends up blank is
        // dropped afterwards. Each formatter returns null for missing data, and orEmpty turns that
        // into the blank that removes the row.
        val infoRows = buildList {
            add("Phone" to (location?.contactNumber?.takeIf { it.isNotBlank() } ?: details.businessContactNumber.orEmpty()))
            add("WhatsApp" to (location?.whatsappNumber?.takeIf { it.isNotBlank() } ?: details.businessWhatsappNumber.orEmpty()))
            add("Email" to (location?.email?.takeIf { it.isNotBlank() } ?: details.businessEmail.orEmpty()))
            // Operating hours come only from the location, so the row disappears when no location
            // is selected.
            add("Operating Hours" to location?.operatingHours.orEmpty())
            add("Main Service" to details.mainService.orEmpty())
            add("Currency" to details.defaultCurrency.orEmpty())
            add("Verification" to formatVerificationStatus(details.isVerified).orEmpty())
            // A positive totalListings is used first, then the size of the listings list when it
            // is positive. If both are zero or missing, the row is hidden.
            add("Listings" to (details.totalListings?.takeIf { it > 0 } ?: details.listings.size.takeIf { it > 0 })?.toString().orEmpty())
            add("Ratings" to formatRatings(details.totalReviews, details.averageRating).orEmpty())
            add("Joined" to formatDateOnly(details.createdAt).orEmpty())
        }.filter { (_, value) -> value.isNotBlank() }

        // When every value is blank, the whole block and its spacer are skipped.
        if (infoRows.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                infoRows.forEach { (label, value) ->
                    MerchantInfoRow(label = label, value = value)
                }
            }
        }

        val profileSummary = details.profileDescription.takeIf { !it.isNullOrBlank() }
        if (profileSummary != null) {
            Spacer(modifier = Modifier.height(10.dp))
            MerchantInfoBlock(title = "Profile Summary", body = profileSummary)
        }

        val businessDescription = details.businessDescription.takeIf { !it.isNullOrBlank() }
        // The business description is hidden when it is textually identical to the profile
        // summary, so the same text is not shown twice. The comparison is exact and
        // case-sensitive.
        if (businessDescription != null && businessDescription != profileSummary) {
            Spacer(modifier = Modifier.height(8.dp))
            MerchantInfoBlock(title = "Business Description", body = businessDescription)
        }
    }
}

// Maps the raw verification value to a display label; unknown values are shown capitalized.
private fun formatVerificationStatus(rawStatus: String?): String? {
    // The value is trimmed first. Null input yields null, which hides the Verification row.
    val status = rawStatus?.trim() ?: return null
    // Matching ignores case, so "TRUE" and "Approved" map like their lowercase forms.
    return when (status.lowercase(Locale.getDefault())) {
        "verified", "1", "true", "approved" -> "Verified"
        "pending", "0", "false" -> "Pending"
        "rejected" -> "Rejected"
        "unverified", "not_verified" -> "Not verified yet"
        else -> status.replace('_', ' ')
            .replaceFirstChar { it.uppercase() }
            .takeIf { it.isNotBlank() }
    }
}

/**
 * Total reviews drive the row: null or zero reviews hide it even when an average rating exists.
 * The average is included only when it is above zero. For example, 12 reviews at 4.26 gives "4.3
 * (12 reviews)", and 12 reviews with no average gives "12 reviews".
 */
private fun formatRatings(totalReviews: Int?, averageRating: Double?): String? {
    val reviews = totalReviews?.takeIf { it > 0 } ?: return null
    return if (averageRating != null && averageRating > 0.0) {
        String.format(Locale.getDefault(), "%.1f (%d reviews)", averageRating, reviews)
    } else {
        "$reviews reviews"
    }
}

// Keeps at most the first 10 characters of the value.
private fun formatDateOnly(rawDate: String?): String? {
    // Null or blank input hides the Joined row.
    val date = rawDate?.takeIf { it.isNotBlank() } ?: return null
    // The value is not parsed as a date, so any text longer than ten characters is simply cut.
    return if (date.length >= 10) date.substring(0, 10) else date
}

/**
 * Titled text panel on a tinted background, used for the profile summary and business description.
 */
@Composable
fun MerchantInfoBlock(
    title: String,
    body: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF9FAFB), RoundedCornerShape(8.dp))
            .padding(8.dp)
    ) {
        Text(
            text = title,
            color = headerIconBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = body,
            color = iconTint,
            fontSize = 12.sp
        )
    }
}

/**
 * The link type is chosen from the label, so only rows labelled Email, Phone or WhatsApp (any
 * case, surrounding spaces ignored) become tappable. Every other row is plain text.
 */
@Composable
fun MerchantInfoRow(
    label: String,
    value: String
) {
    val uriHandler = LocalUriHandler.current
    val cleanValue = value.trim()
    val linkedUrl = when {
        cleanValue.isBlank() -> null
        // The trimmed value is used for the link, while the text shown is the untrimmed value.
        label.trim().lowercase(Locale.getDefault()) == "email" -> "mailto:$cleanValue"
        label.trim().lowercase(Locale.getDefault()) == "phone" -> "tel:$cleanValue"
        label.trim().lowercase(Locale.getDefault()) == "whatsapp" -> {
            // Every non-digit character is stripped, so "+12 (34) 567" becomes "1234567". A value
            // without any digits gets no link at all.
            val digits = cleanValue.filter { it.isDigit() }
            if (digits.isNotBlank()) "https://wa.me/$digits" else null
        }
        else -> null
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // The minimum width keeps labels in a loose column. Labels longer than this width push
        // their value further right.
        Text(
            text = "$label:",
            modifier = Modifier.widthIn(min = 96.dp),
            color = headerIconBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .then(
                    if (linkedUrl != null) {
                        // Only linked rows are clickable, and they take the link colour below.
                        // Opening the link is left to the platform's URI handler.
                        Modifier.clickable { uriHandler.openUri(linkedUrl) }
                    } else {
                        Modifier
                    }
                ),
            color = if (linkedUrl != null) Color(0xFF1D4ED8) else iconTint,
            fontSize = 12.sp
        )
    }
}

/**
 * The Request button appears only when a request callback is supplied. Select is always shown, and
 * each button passes this card's listing to its callback.
 */
@Composable
fun MerchantServiceCard(
    listing: ServiceListing,
    onSelectService: (ServiceListing) -> Unit,
    onRequestService: ((ServiceListing) -> Unit)?
) {
    val imageUrl = resolveImageUrl(listing.mainImageUrl)
    // Non-blank price text takes priority. Otherwise the numeric price is formatted to two
    // decimals in the device locale, so 150.0 becomes "150.00".
    val rawPrice = listing.price?.takeIf { it.isNotBlank() }
        ?: listing.priceNumeric?.let { value ->
            String.format(java.util.Locale.getDefault(), "%.2f", value)
        }
    // Listings without a currency code use a fixed default code.
    val currency = listing.currencyCode?.takeIf { it.isNotBlank() } ?: "ZAR"
    // With no usable price, "Price on request" is shown without any currency prefix.
    val priceText = if (rawPrice.isNullOrBlank()) "Price on request" else "$currency $rawPrice"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = listing.title.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
                .background(Color(0xFFF3F4F6), RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
            placeholder = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black),
            error = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black),
            fallback = androidx.compose.ui.res.painterResource(id = R.drawable.logo_icon_black)
        )

        Spacer(modifier = Modifier.height(10.dp))
        // A null or blank title shows the generic label "Service".
        Text(
            text = listing.title.orEmpty().ifBlank { "Service" },
            color = headerIconBackground,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
        )

        if (!listing.description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = listing.description.orEmpty(),
                color = iconTint,
                fontSize = 13.sp,
                maxLines = 3,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Text(
                text = priceText,
                color = Color(0xFF1FAD54),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                if (onRequestService != null) {
                    OutlinedButton(
                        onClick = { onRequestService(listing) },
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text("Request")
                    }
                }
                Button(
                    onClick = { onSelectService(listing) },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = headerIconBackground,
                        contentColor = Color.White
                    )
                ) {
                    Text("Select")
                }
            }
        }
    }
}

/**
 * Turns a stored image path into an absolute HTTPS-capable URL for Coil. It returns null for null
 * or blank input, which makes Coil show the fallback drawable.
 */
fun resolveImageUrl(rawUrl: String?): String? {
    val candidate = rawUrl?.trim().orEmpty()
    if (candidate.isBlank()) return null
    return when {
        // Absolute http and https URLs are returned unchanged, apart from the trim applied above.
        candidate.startsWith("http://") || candidate.startsWith("https://") -> candidate
        // Protocol-relative URLs such as "//host/a.png" get an https scheme.
        candidate.startsWith("//") -> "https:$candidate"
        else -> "${"https://portal.example/".trim().trimEnd('/')}/${candidate.trimStart('/')}"
    }
}
