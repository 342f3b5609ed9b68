/*
 * Draws one optional message string in one of many fixed styles, picked by an integer kind code.
 * The text and kind are fixed when the object is built, and calling the object inside a
 * composition emits the matching layout. Most kinds are a single Text that differs only in color,
 * padding or font size. A few wrap the text in a tinted rounded Box or a Card, or hand it to
 * messageCard or MessageCard. Only kinds 3, 6 and 9 deal with a null text themselves, and kinds 20
 * and 21 pass it on unchanged.
 */
package a6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.DriverBrand
import notifications.rejectedAccentColor
import notifications.rejectedTintColor
import app.ui.ops.ActiveRouteComposables
import app.ui.ops.dangerColor
import app.ui.ops.messageCard
import app.ui.ops.RouteDetailComposables
import app.profile.MessageCard
import app.ui.ops.totalColor

/**
 * Shared content for list items and cards that show a single message text;
 * [kind] selects which screen's presentation is used.
 */
class TextItemContent(
    private val text: String?,
    private val kind: Int
) {
    /**
     * Draws the item for [kind]. Every kind except 3, 9, 20 and 21 dereferences [text] with
     * !!, so a null text throws NullPointerException in those branches.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // The scope parameter is not read in any branch. Kinds outside 0 to 27, negative ones
        // included, fall through to the else branch.
        when (kind) {
            0 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.primary
            )
            // Kinds 1, 4 and 13 to 16 produce exactly the same output as the else branch: the text
            // in the theme's error color.
            1 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            2 -> Text(
                text = text!!,
                modifier = Modifier.Companion.padding(16.0.dp)
            )
            // When text is null, this fixed sentence is shown instead. A blank but non-null text
            // is shown as it is.
            3 -> Text(
                text = text ?: "Trip management is not available for this account.",
                modifier = Modifier.Companion.padding(16.0.dp)
            )
            4 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            5 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.primary
            )
            6 -> {
                Card(modifier = Modifier.Companion
                    .fillMaxWidth()
                ) {
                    // Builds a fresh kind-3 instance and passes the Card's content scope as the
                    // argument. A null text therefore gets the kind-3 fallback sentence, now drawn
                    // inside a full-width card.
                    TextItemContent(text, 3)(this)
                }
            }

            7 -> Text(
                text = text!!,
                color = Color.White,
                fontWeight = FontWeight.Companion.SemiBold,
                textDecoration = TextDecoration.Underline
            )
            8 -> Text(
                text = text!!,
                modifier = Modifier.Companion.padding(horizontal = 4.0.dp),
                color = Color(0xFFEF4444),
                fontSize = 13.0.sp
            )
            9 -> {
                // The message line appears only for a non-null, non-blank text. The smart cast
                // after the null check is what lets text be passed below without !!.
                if (text != null && !text.isBlank()) {
                    Text(
                        text = text,
                        modifier = Modifier.Companion.padding(bottom = 6.0.dp),
                        color = Color(0xFFB91C1C),
                        fontSize = 13.0.sp
                    )
                }
                // The heading is drawn in every case, so a null or blank text still leaves kind 9
                // with visible output.
                Text(
                    text = "Services & Products",
                    color = DriverBrand,
                    fontSize = 18.0.sp,
                    fontWeight = FontWeight.Companion.Bold
                )
            }
            // Kind 10 is identical to kind 8: 4dp horizontal padding, the same color, 13sp.
            10 -> Text(
                text = text!!,
                modifier = Modifier.Companion.padding(horizontal = 4.0.dp),
                color = Color(0xFFEF4444),
                fontSize = 13.0.sp
            )
            // Kinds 11 and 12 produce the same output: the text with 12dp padding on all sides.
            11 -> Text(
                text = text!!,
                modifier = Modifier.Companion.padding(12.0.dp)
            )

            12 -> Text(
                text = text!!,
                modifier = Modifier.Companion.padding(12.0.dp)
            )
            13 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            14 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            15 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            16 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
            // The Box is clipped before the background is drawn, so the tint fills only the 12dp
            // rounded shape. Padding comes after the background, so the 16dp gap sits inside the
            // tinted area.
            17 -> Box(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.0.dp))
                    .background(rejectedTintColor)
                    .padding(16.0.dp)
            ) {
                // The icon, the 10dp spacer and the text share one row and are centered
                // vertically. The icon has no content description, so only the text carries
                // meaning for accessibility.
                Row(verticalAlignment = Alignment.Companion.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null,
                        tint = rejectedAccentColor
                    )
                    Spacer(modifier = Modifier.Companion.width(10.0.dp))
                    Text(
                        text = text!!,
                        color = rejectedAccentColor
                    )
                }
            }
            // Giving the shape to background rounds the fill without clipping the Text itself.
            // Because padding is applied after the background, the 10dp inset falls inside the
            // colored box.
            18 -> Text(
                text = text!!,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(Color(0xFFDCFCE7), RoundedCornerShape(8.0.dp))
                    .padding(10.0.dp),
                color = totalColor,
                fontSize = 13.0.sp
            )
            // Kind 19 has the same layout as kind 18, with a different fill and text color.
            19 -> Text(
                text = text!!,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(Color(0xFFFEE2E2), RoundedCornerShape(8.0.dp))
                    .padding(10.0.dp),
                color = dangerColor,
                fontSize = 13.0.sp
            )
            // Kinds 20 and 21 pass the possibly null text straight through, so null handling for
            // these kinds rests with messageCard. They differ only in the boolean argument.
            20 -> messageCard(text, false)
            21 -> messageCard(text, true)
            // The fill uses RouteDetailComposables.errorColor while the text uses successColor.
            // Padding after the background keeps the 10dp inset inside the filled area.
            22 -> Box(modifier = Modifier.Companion
                .fillMaxWidth()
                .background(RouteDetailComposables.errorColor, RoundedCornerShape(10.0.dp))
                .padding(
                    10.0.dp
                )
            ) {
                Text(
                    text = text!!,
                    color = RouteDetailComposables.successColor,
                    fontSize = 13.0.sp
                )
            }

            // This branch mirrors kind 22, with warningColor as the fill and highlightColor for
            // the text.
            23 -> Box(modifier = Modifier.Companion
                .fillMaxWidth()
                .background(RouteDetailComposables.warningColor, RoundedCornerShape(10.0.dp))
                .padding(
                    10.0.dp
                )
            ) {
                Text(
                    text = text!!,
                    color = RouteDetailComposables.highlightColor,
                    fontSize = 13.0.sp
                )
            }

            // Kinds 24 and 25 produce the same output. Both use
            // ActiveRouteComposables.MarkerDetailsPopup as the text color at 13sp.
            24 -> Text(
                text = text!!,
                color = ActiveRouteComposables.MarkerDetailsPopup,
                fontSize = 13.0.sp
            )
            25 -> Text(
                text = text!!,
                color = ActiveRouteComposables.MarkerDetailsPopup,
                fontSize = 13.0.sp
            )
            // This branch has the same shape as kinds 24 and 25 but uses accentColor2 as the
            // color.
            26 -> Text(
                text = text!!,
                color = ActiveRouteComposables.accentColor2,
                fontSize = 13.0.sp
            )
            // The flag is always false.
            27 -> MessageCard(
                text!!,
                false
            )
            else -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
