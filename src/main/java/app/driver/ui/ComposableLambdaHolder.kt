/*
 * Holds nine label composables, each built once when the object is first used by casting a
 * ComposableLambdas instance to a no-argument composable.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import app.ui.screens.ComposableLambdas

/** The avatar menu's labels that DriverComposeLambda's mode 0 draws: ComposableLambdas 6 (Account) to 14 (Logout). */
@Suppress("UNCHECKED_CAST")
object ComposableLambdaHolder {
    /**
     * The indices run one apart, from 6 for firstItemText to 14 for ninthItemText, so the nine
     * properties are in the menu order named above.
     */
    val firstItemText = ComposableLambdas(6) as @Composable () -> Unit
    val secondItemText = ComposableLambdas(7) as @Composable () -> Unit
    val thirdItemText = ComposableLambdas(8) as @Composable () -> Unit
    val fourthItemText = ComposableLambdas(9) as @Composable () -> Unit
    val fifthItemText = ComposableLambdas(10) as @Composable () -> Unit
    val sixthItemText = ComposableLambdas(11) as @Composable () -> Unit
    val seventhItemText = ComposableLambdas(12) as @Composable () -> Unit
    val eighthItemText = ComposableLambdas(13) as @Composable () -> Unit
    val ninthItemText = ComposableLambdas(14) as @Composable () -> Unit
}
