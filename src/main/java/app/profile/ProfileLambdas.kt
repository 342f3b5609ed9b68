package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the profile's account action buttons, in AccountActionsLambda's order. */
object ProfileLambdas {
    val primaryLabel: @Composable RowScope.() -> Unit = { Text("Refresh Profile") }
    val secondaryLabel: @Composable RowScope.() -> Unit = { Text("Delete Account") }
    val tertiaryLabel: @Composable RowScope.() -> Unit = { Text("Sign Out") }
}
