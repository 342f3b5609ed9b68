package app.driver.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.nav.ActionButtonContentLambda
import app.ui.trips.TripComposeLambda
import ui.SignatureSwitchContent

/** One page of the onboarding tour. */
data class OnboardingStep(
    val title: String,
    val description: String
)

/** The pages of the onboarding tour, in the order they are shown. */
object DefaultItemList {
    val steps = listOf(
        OnboardingStep("Welcome", "This short tour shows where to find things in the driver app."),
        OnboardingStep("Home", "Home shows the map with nearby merchants and your current location."),
        OnboardingStep("Routes", "Plan a route, save it and follow it under Routes."),
        OnboardingStep("Services and Merchants", "Find services and merchants to order from, and add them to your cart."),
        OnboardingStep("Orders and Trips", "Follow your orders, and update your trips with status, documents and expenses."),
        OnboardingStep("SOS", "The red button in the header sends an SOS alert; tap it again to cancel."),
        OnboardingStep("Your profile", "Keep your profile up to date so merchants and dispatchers can reach you.")
    )

    val items: List<OnboardingStep>
        get() = steps
}

/** Index that stands for "no step selected". */
val noneIndex = -1

/**
 * The onboarding tour ("UserOnboardingTour"). step is the zero-based page; Next calls onNext until
 * the last page, where the button reads "Update Profile" and calls onFinish. "Skip Tour" (on the
 * last page "Later") and a dismiss call onSkip.
 */
@Composable
fun DriverTutorialDialog(
    step: Int,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    onFinish: () -> Unit
) {
    val steps = DefaultItemList.steps
    val index = step.coerceIn(0, steps.lastIndex)
    val current = steps[index]
    val isLast = index == steps.lastIndex
    AlertDialog(
        onDismissRequest = onSkip,
        // The first commit's tour button: onFinish on the last page, onNext before it.
        confirmButton = { ActionButtonContentLambda(1, onFinish, isLast, onNext).invoke(currentComposer, 0) },
        dismissButton = {
            Button(
                onClick = onSkip,
                colors = ButtonDefaults.buttonColors(containerColor = MutedTextColor)
            ) {
                SignatureSwitchContent(isLast, 11)
            }
        },
        title = { Text(current.title, fontWeight = FontWeight.Bold) },
        // The first commit's step text: the description over "Step N of M".
        text = { TripComposeLambda(current, index, 7).invoke(currentComposer, 0) },
        containerColor = Color.White
    )
}
