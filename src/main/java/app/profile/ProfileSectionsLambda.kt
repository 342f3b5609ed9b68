/*
 * Renders two profile form sections through one Function3 class whose index picks the content.
 * Index 0 and 1 emit FormSections titled "Personal Information" and "Account Statistics", and each
 * nests a new instance with index 2 or 3 as its body. Index 2 shows editable first and last name
 * fields bound to firstText and secondText, plus a disabled email field taken from profile. Every
 * other index shows a 2x2 grid of stat cards, two of which read those same states. The states and
 * profile are shared by reference between the outer and nested instances, so the grid reflects the
 * text typed into the name fields on recomposition.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.DriverProfile
import app.ui.ops.RouteIdSelector

/**
 * Profile screen sections. Index 0 emits "Personal Information" and
 * index 1 "Account Statistics"; index 2 and 3 are their contents.
 */
class ProfileSectionsLambda(
    val firstText: MutableState<String>,
    val profile: DriverProfile?,
    val secondText: MutableState<String>,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Takes the same fields with profile first. The index 0 branch uses this order and the index 1
     * branch uses the primary one; both build identical instances.
     */
    constructor(
        profile: DriverProfile?,
        firstText: MutableState<String>,
        secondText: MutableState<String>,
        index: Int
    ) : this(firstText, profile, secondText, index)

    /**
     * p1 is ignored; the composer and change mask in p2 and p3 go straight to the content lambda.
     */
    override fun invoke(
        p1: Any,
        p2: Composer,
        p3: Int
    ) {
        val content: @Composable () -> Unit = {
            when (index) {
                0 -> {
                    FormSection(
                        "Personal Information",
                        {
                            // The body is an instance with index 2. Its remember key is distinct
                            // from the one the index 1 branch uses for its body.
                            rememberComposableLambda(
                                1340394703,
                                true,
                                ProfileSectionsLambda(profile, firstText, secondText, 2)
                            ).invoke(this, currentComposer, 0)
                        }
                    )
                }
                1 -> {
                    FormSection(
                        "Account Statistics",
                        {
                            rememberComposableLambda(
                                -1586651181,
                                true,
                                ProfileSectionsLambda(firstText, profile, secondText, 3)
                            ).invoke(this, currentComposer, 0)
                        }
                    )
                }
                // Index 2 draws the name row and the email field. The name fields read state
                // through .value, so a change to either state recomposes this block.
                2 -> {
                    // Row: First Name | Last Name
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        ProfileTextField(
                            value = firstText.value,
                            onValueChange = remember(firstText) {
                                // remember keyed on the state object rebuilds the handler only
                                // when a different MutableState instance is passed. A change to
                                // the state's text keeps the same handler.
                                FieldChangeHandler(4, firstText)
                            },
                            label = "First Name *",
                            modifier = Modifier.weight(1f)
                        )
                        ProfileTextField(
                            value = secondText.value,
                            onValueChange = remember(secondText) {
                                FieldChangeHandler(27, secondText)
                            },
                            label = "Last Name *",
                            modifier = Modifier.weight(1f)
                        )
                    }

                    Spacer(Modifier.height(12.dp))

                    // Email
                    ProfileTextField(
                        value = profile?.email ?: "",
                        onValueChange = remember {
                            // The email field is disabled, and its change handler is remembered
                            // once with no key. A null profile shows an empty string.
                            RouteIdSelector(2)
                        },
                        label = "Email Address",
                        enabled = false
                    )
                }
                else -> {
                    // 2x2 stat grid
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Reached for index 3 and for any value other than 0, 1 and 2. The grid is
                        // two rows of two cards with weight 1f, so each card takes half the row
                        // width minus the 8 dp gap.
                        ProfileStatCard(
                            Icons.Default.CalendarMonth,
                            "Member Since",
                            "2024",
                            ColorGreen,
                            ColorGreenLight,
                            Modifier.weight(1f)
                        )
                        // The Country card shows firstText's value, the same state the First Name
                        // field edits. A blank or whitespace-only value such as "  " becomes "Not
                        // set".
                        val country = firstText.value
                        ProfileStatCard(
                            Icons.Default.LocationOn,
                            "Country",
                            if (country.isBlank()) "Not set" else country,
                            ColorBlue,
                            ColorBlueLight,
                            Modifier.weight(1f)
                        )
                    }

                    Spacer(Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Vehicle card shows secondText, the Last Name field's state, with the
                        // same blank rule.
                        val vehicle = secondText.value
                        ProfileStatCard(
                            Icons.Default.DirectionsCar,
                            "Vehicle",
                            if (vehicle.isBlank()) "Not set" else vehicle,
                            ColorPurple,
                            ColorPurpleLight,
                            Modifier.weight(1f)
                        )
                        // Driver ID pads the id to at least four digits. For example, id 42 gives
                        // "#0042" and a null profile gives "#0000". An id of 12345 stays "#12345",
                        // since the width is only a minimum.
                        ProfileStatCard(
                            Icons.Default.Badge,
                            "Driver ID",
                            "#" + "%04d".format(profile?.id ?: 0L),
                            ColorOrange,
                            ColorOrangeLight,
                            Modifier.weight(1f)
                        )
                    }
                }
            }
        }
        (content as ComposableLambda).invoke(p2, p3)
    }
}
