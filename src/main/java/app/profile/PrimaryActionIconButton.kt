/*
 * A stateless toggle: the caller owns visibility and flips it in onClick.
 */
package app.profile

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The password field's show/hide toggle. */
@Composable
fun PrimaryActionIconButton(onClick: () -> Unit, visible: Boolean) {
    TextButton(onClick = onClick) { Text(if (visible) "Hide" else "Show") }
}
