/*
 * Draws the sign-in screen and defines two shared text colours. LoginScreen keeps the email,
 * password and password-visibility flag in remembered state. Both the Sign in button and the
 * keyboard's Done action go through one submit lambda, which clears focus and then passes the raw
 * field values to onLogin. isLoading disables both buttons and makes Done do nothing, and
 * errorMessage shows above the Sign in button only when it has visible text. Google sign-in,
 * registration and password reset are plain callbacks, and the screen keeps no state about them.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.R
import app.ui.compose.Content
import ui.SignatureSwitchContent

/**
 * Grey used for secondary text here: the password eye icon, the forgot-password and register
 * links, and the Google button label.
 */
val secondaryColor: Color = Color(0xFF4B5563)

/**
 * Java callers read this value through the static getter getTertiaryColor on the file's class.
 */
@get:JvmName("getTertiaryColor")
val tertiaryColor: Color = Color(0xFF9CA3AF)

/**
 * The sign-in screen: email and password, Google sign-in, and the ways to the register and
 * forgot-password screens. onLogin gets the email and password as typed; the caller trims.
 */
@Composable
fun LoginScreen(
    isLoading: Boolean,
    errorMessage: String?,
    onLogin: (String, String) -> Unit,
    onGoogleSignIn: () -> Unit,
    onRegisterClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
) {
    // Unlike rememberSaveable, remember keeps these values only while the screen stays in
    // composition, so leaving the screen or recreating the activity starts the form empty.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // False masks the password; the trailing icon button flips it.
    val passwordVisible = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The fields are read at click time; focus is cleared first so the keyboard closes.
    val submit: () -> Unit = {
        focusManager.clearFocus()
        onLogin(email.value, password.value)
    }

    // statusBarsPadding keeps the brand bar below the system status bar.
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor).statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(72.dp).background(brandColor).padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.truckers_logo_white),
                contentDescription = "Roadlink Haulage Logo",
                modifier = Modifier.size(30.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = "ROADLINK HAULAGE", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Card(
            modifier = Modifier.padding(18.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(text = "Sign in", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(16.dp))
                // Email keyboard with a Next key; this field sets no keyboardActions of its own,
                // and its placeholder is whatever listingCardLambda draws through Content().
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { Text("Email") },
                    placeholder = { ListingLambdas.listingCardLambda.Content() },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The Done key submits too, but it checks isLoading itself, because the Button's
                // enabled flag does not reach the keyboard action; without that check, Done could
                // start a second sign-in while one is running.
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { Text("Password") },
                    placeholder = { ListingLambdas.listingSheetLambda.Content() },
                    singleLine = true,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { if (!isLoading) submit() }),
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                            // The icon shows what a tap will do: VisibilityOff while the text is
                            // visible, Visibility while it is masked.
                            Icon(
                                imageVector = if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                contentDescription = if (passwordVisible.value) "Hide password" else "Show password",
                                tint = secondaryColor
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // Only the callback runs; the typed email is not handed to the forgot-password
                // flow.
                Text(
                    text = "Forgot password?",
                    color = secondaryColor,
                    modifier = Modifier.padding(vertical = 10.dp).clickable(onClick = onForgotPasswordClick)
                )
                // isNullOrBlank hides the line for null, empty or whitespace-only messages, so the
                // caller clears the error by passing null or blank.
                if (!errorMessage.isNullOrBlank()) {
                    Text(text = errorMessage, color = Color(0xFFB91C1C), modifier = Modifier.padding(bottom = 10.dp))
                }
                // Disabled while isLoading, so the button can't start another sign-in while one is
                // running.
                Button(onClick = submit, enabled = !isLoading, modifier = Modifier.fillMaxWidth().height(48.dp)) {
                    // The button's content comes from SignatureSwitchContent, given the loading
                    // flag and case 8.
                    SignatureSwitchContent(isLoading, 8)
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Also disabled while loading; it only calls onGoogleSignIn and reads no field.
                OutlinedButton(onClick = onGoogleSignIn, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
                    Text("Sign in with Google", color = secondaryColor)
                }
                // Opens registration through the callback; the typed email and password are not
                // passed on.
                Text(
                    text = "No account yet? Register",
                    color = secondaryColor,
                    modifier = Modifier.padding(top = 14.dp).clickable(onClick = onRegisterClick)
                )
            }
        }
    }
}
