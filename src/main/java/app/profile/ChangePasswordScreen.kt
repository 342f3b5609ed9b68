/*
 * Renders a scrollable form where the user types a current password, a new one and a confirmation,
 * and shows error and success messages. Typed text, per-field visibility and a local validation
 * error live in remembered state inside ChangePasswordScreen, while the caller supplies loading,
 * message and defaultError. The caller gets the three strings through onSave only after the local
 * checks pass. PasswordField wraps one outlined text field whose masking follows its visible flag,
 * and StatusCard draws one message row in an error or a success style.
 */
package app.profile

import app.ui.trips.LoadingButtonContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.driver.ui.DriverBrand
import app.driver.ui.DriverInputFieldColors.driverOutlinedFieldColors

@Composable
fun ChangePasswordScreen(
    loading: Boolean,
    message: String?,
    defaultError: String?,
    onSave: (String, String, String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
) {
    // The remembered entries survive recomposition, but they reset to empty if the screen leaves
    // composition.
    var currentPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // All three visibility flags start false, so each field begins masked and is toggled on its
    // own.
    var currentVisible by remember { mutableStateOf(false) }
    var newVisible by remember { mutableStateOf(false) }
    var confirmVisible by remember { mutableStateOf(false) }
    // A null localError means no validation message; only a Save click sets it, and any edit to a
    // field clears it, so a stale message never stays beside new input.
    var localError by remember { mutableStateOf<String?>(null) }
    val pageBackground = Color(0xFFF9FAFB)

    // The scroll is applied before the padding, so the 16dp inset scrolls along with the content
    // rather than staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(pageBackground)
            .verticalScroll(rememberScrollState())
            .padding(PaddingValues(16.dp)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Change Password",
            color = DriverBrand,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Update your account password while you are signed in.",
            color = Color(0xFF6B7280),
            fontSize = 14.sp,
        )
        PasswordField(
            label = "Current Password",
            value = currentPassword,
            onValueChange = { currentPassword = it; localError = null },
            visible = currentVisible,
            onToggleVisibility = { currentVisible = !currentVisible },
        )
        PasswordField(
            label = "New Password",
            value = newPassword,
            onValueChange = { newPassword = it; localError = null },
            visible = newVisible,
            onToggleVisibility = { newVisible = !newVisible },
        )
        PasswordField(
            label = "Confirm New Password",
            value = confirmPassword,
            onValueChange = { confirmPassword = it; localError = null },
            visible = confirmVisible,
            onToggleVisibility = { confirmVisible = !confirmVisible },
        )

        // A local validation error takes precedence over the error passed in.
        (localError ?: defaultError)
            ?.takeIf(String::isNotBlank)
            ?.let { StatusCard(it, error = true) }
        // The success message is drawn below any error card, so both can show at once when the
        // caller passes both.
        message
            ?.takeIf(String::isNotBlank)
            ?.let { StatusCard(it, error = false) }
        // Save is disabled while loading, which stops a second submit mid-request, but the Cancel
        // button below stays enabled.
        Button(
            onClick = {
                localError = when {
                    // Checks run top to bottom and the first failure wins: current "a", new "b",
                    // confirm "c" gives the mismatch text. Current "a", new "a", confirm "a"
                    // passes the first three checks and fails the fourth. Only when every check
                    // passes is onSave called, with confirmPassword passed as well.
                    currentPassword.isBlank() -> "Enter your current password."
                    newPassword.isBlank() -> "Enter a new password."
                    newPassword != confirmPassword -> "New password and confirmation do not match."
                    currentPassword == newPassword -> "New password must be different from the current password."
                    else -> null
                }
                if (localError == null) onSave(currentPassword, newPassword, confirmPassword)
            },
            enabled = !loading,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = DriverBrand, contentColor = Color.White),
            shape = RoundedCornerShape(10.dp),
        ) { LoadingButtonContent(loading, "Save", "Saving…") }
        Button(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFE5E7EB),
                contentColor = DriverBrand,
            ),
            shape = RoundedCornerShape(10.dp),
        ) { Text("Cancel") }
        // The spacer adds room below the last button at the end of the scrolled content.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
fun PasswordField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    visible: Boolean,
    onToggleVisibility: () -> Unit,
) {
    // Masking changes only what is displayed; onValueChange still gets the real text, and the
    // trailing button flips visible through the caller's state.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            PrimaryActionIconButton(
                onClick = onToggleVisibility,
                visible = visible,
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = driverOutlinedFieldColors(),
    )
}

@Composable
fun StatusCard(
    message: String,
    error: Boolean,
) {
    // Both colours depend only on error, and the icon and the text share the same tint.
    val color = if (error) Color(0xFFEF4444) else Color(0xFF16A34A)
    val background = if (error) Color(0xFFFEE2E2) else Color(0xFFDCFCE7)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the message text carries the meaning alone.
        Icon(
            imageVector = if (error) Icons.Filled.Error else Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = color,
        )
        Text(text = message, color = color, fontSize = 14.sp)
    }
}
