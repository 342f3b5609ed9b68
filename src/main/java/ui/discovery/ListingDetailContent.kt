/*
 * Renders one section of a listing's detail screen from a ListingDetails value, chosen by the
 * integer section index the lazy list passes in. Each branch lays out a 12dp spacer and then a
 * full-width white card padded by 16dp, so the sections stack with gaps between them. Any index
 * other than 0 or 1, including negative ones, falls into the reviews branch. The function keeps no
 * state and hands nothing back to its caller, and the body uses no LazyItemScope members.
 */
package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvevio.driverapp.domain.model.ListingDetails

/**
 * Lazy list item content of the listing detail screen:
 * section 0 is the description, 1 the branch details, anything else the reviews.
 */
@Composable
internal fun LazyItemScope.ListingDetailContent(
    details: ListingDetails,
    section: Int,
) {
    // Branches are matched in order, so only the exact values 0 and 1 get their own layout; for
    // example, section 2, 7 or -1 all draw the same reviews card.
    when (section) {
        0 -> {
            // The spacer sits outside the card's background, so the gap above each card shows
            // whatever lies behind the list item rather than white.
            Spacer(Modifier.height(12.dp))
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each card's heading uses the same 16sp semibold style and successColor, so
                // changing one heading's look means changing all three to keep them matched.
                Text(
                    text = "About This Service",
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    color = successColor,
                )
                Spacer(Modifier.height(10.dp))
                // A null description becomes the fallback sentence. An empty or blank string is
                // not null, so it renders as-is and gives an empty-looking paragraph.
                Text(
                    text = details.description ?: "No description available.",
                    fontSize = 14.sp,
                    color = Color(0xFF374151),
                    lineHeight = 22.sp,
                )
            }
        }

        // The branch card places a fixed 48dp icon tile on the left and a text column on the
        // right; the column grows with its content.
        1 -> {
            Spacer(Modifier.height(12.dp))
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Branch Details",
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    color = successColor,
                )
                Spacer(Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The tile's size and rounded background are applied before any content is
                    // placed, and the 24dp icon is centred inside the 48dp box.
                    Box(
                        modifier =
                            Modifier
                                .size(48.dp)
                                .background(Color(0xFFE6E8EB), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            Icons.Default.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = successColor,
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Only a null locationName triggers the "Branch" fallback; any other
                            // string, even an empty one, is displayed as given.
                            Text(
                                text = details.locationName ?: "Branch",
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 15.sp,
                                color = successColor,
                            )
                            Spacer(Modifier.width(6.dp))
                            // A 999dp corner radius is larger than half of this small box's
                            // height, and Compose clamps it to half, so the badge gets fully
                            // rounded ends whatever its text width.
                            Box(
                                modifier =
                                    Modifier
                                        .background(
                                            Color(0xFFE6E8EB),
                                            RoundedCornerShape(999.dp),
                                        )
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Text(
                                    text = "BR",
                                    fontSize = 10.sp,
                                    color = successColor,
                                )
                            }
                        }
                        // The address line and the 4dp gap above it appear together only when the
                        // address has visible characters. For example, null, "" or "   " all hide
                        // both, so no stray spacing is left under the name row.
                        if (!details.locationAddress.isNullOrBlank()) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text = details.locationAddress ?: "",
                                fontSize = 13.sp,
                                color = iconColor,
                            )
                        }
                    }
                }
            }
        }

        else -> {
            // The reviews card has two states below its header: a placeholder when the list is
            // empty, or up to three review rows otherwise.
            Spacer(Modifier.height(12.dp))
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween on a full-width row pushes the heading to the left edge and the
                // text button to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Reviews & Ratings",
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        color = successColor,
                    )
                    TextButton(onClick = {}) {
                        Text("+ Add Review", color = loadingColor, fontSize = 13.sp)
                    }
                }
                // The placeholder shows only for a truly empty list. Otherwise reviews are drawn
                // in list order: a list of 2 shows both, and a list of 10 shows items 0, 1 and 2.
                // The 0dp/24dp padding on the placeholder column adds vertical space only.
                if (details.reviews.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(0.dp, 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            Icons.Default.ChatBubbleOutline,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = Color(0xFFD1D5DB),
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = "No reviews yet",
                            fontWeight = FontWeight.Medium,
                            fontSize = 15.sp,
                            color = successColor,
                        )
                        Text(
                            text = "Be the first to review this service.",
                            fontSize = 13.sp,
                            color = iconColor,
                        )
                    }
                } else {
                    // Only the first three reviews are shown here.
                    details.reviews.take(3).forEach { review ->
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(0.dp, 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The avatar is a 36dp circle whose letter is centred; CircleShape
                                // is passed to background so the fill itself is clipped round.
                                Box(
                                    modifier =
                                        Modifier
                                            .size(36.dp)
                                            .background(surfaceColor, CircleShape),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The letter is the first character of reviewerName,
                                    // upper-cased, so "anna" gives "A". A null or empty name
                                    // yields no character and falls back to "?".
                                    Text(
                                        text = review.reviewerName?.firstOrNull()?.toString()?.uppercase() ?: "?",
                                        fontWeight = FontWeight.Bold,
                                        color = loadingColor,
                                    )
                                }
                                Spacer(Modifier.width(10.dp))
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Only a null name falls back to "Anonymous", so an empty name
                                    // here shows a blank line while the avatar above shows "?".
                                    Text(
                                        text = review.reviewerName ?: "Anonymous",
                                        fontWeight = FontWeight.Medium,
                                        fontSize = 14.sp,
                                        color = successColor,
                                    )
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // The star count is exactly the rating: 4 draws four
                                        // icons. A null rating is treated as 0, and repeat draws
                                        // nothing for 0 or a negative count. No unfilled stars are
                                        // drawn, so a low rating shows a shorter row rather than
                                        // greyed stars.
                                        repeat(review.rating ?: 0) {
                                            Icon(
                                                Icons.Default.Star,
                                                contentDescription = null,
                                                modifier = Modifier.size(14.dp),
                                                tint = accentColor,
                                            )
                                        }
                                    }
                                }
                            }
                            // The comment and its 6dp gap are drawn together only for non-blank
                            // text. A null, empty or whitespace-only comment leaves the row with
                            // just the avatar, name and stars.
                            if (!review.comment.isNullOrBlank()) {
                                Spacer(Modifier.height(6.dp))
                                Text(
                                    text = review.comment ?: "",
                                    fontSize = 13.sp,
                                    color = Color(0xFF374151),
                                )
                            }
                            // Every shown review, including the last of the three, ends with a
                            // divider 10dp below its content, so the card's final item also
                            // carries a bottom rule.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = 10.dp),
                                color = borderColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
