/*
 * Draws or runs one of four screen actions, picked by a kind tag, from five untyped values
 * captured at construction. Each constructor fixes kind and stores its arguments in the five
 * fields in a set order. The composable invoke casts those fields back by the same order and pulls
 * call-time values from p1 to p3. Kinds 0, 1 and 3 emit UI, while kind 2 draws nothing and
 * forwards its arguments to the trip view model's proof-of-delivery submission. The casts hold
 * only if each field keeps the type its kind's constructor stored.
 */
package app.ui.nav

import android.content.Context
import android.net.Uri
import app.driver.ui.DriverInputFieldColors.driverInputColors
import app.ui.compose.Content
import app.ui.screens.CountryLambdas
import app.ui.screens.ForgotPasswordUi
import app.ui.trips.TripUiState
import app.ui.trips.TripViewModel
import trips.UploadDocumentContent
import com.ralvevio.driverapp.R
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.GpsData
import ui.discovery.DiscoveryUiState
import ui.discovery.LocationViewScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController

// One class backs several screen lambdas; kind picks which one invoke runs.
class ScreenContentLambda {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, and never changed, so a given instance always
     * runs the same branch of invoke.
     */
    val kind: Int
    /**
     * The five fields are typed Any? so one class can hold the captures of every variant; what
     * each one holds depends entirely on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: BusinessLocation, second: List<*>, third: NavController, fourth: (String) -> Unit, fifth: State<*>) {
        // Kind 0 stores a location, its category list, the navigator, an action callback and a
        // discovery state holder, in the order branch 0 casts them.
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kinds 1 and 2 both take the view model, context and trip id first; overload resolution tells
     * them apart by whether a State or a NavController comes fourth.
     */
    constructor(first: TripViewModel, second: Context, third: Long?, fourth: NavController, fifth: State<*>) {
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 2 keeps a MutableState of GPS data rather than a UI state, because its branch submits
     * data instead of drawing.
     */
    constructor(first: TripViewModel, second: Context, third: Long?, fourth: MutableState<GpsData>, fifth: NavController) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 3 holds the forgot-password inputs: a send callback, an optional success message, an
     * optional error message, the editable email holder and a back callback.
     */
    constructor(first: (String) -> Unit, second: String?, third: String?, fourth: MutableState<String>, fifth: () -> Unit) {
        kind = 3
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Callers pass p1 as the Modifier for kinds 0 and 1; kind 2 reads p1 to p3 as document type,
     * file Uri and optional signature Uri; kind 3 ignores all three.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val loc = first as BusinessLocation
                val cats = second as List<*>
                val nav = third as NavController
                val onAction = fourth as (String) -> Unit
                // The generic argument is erased, so this cast cannot check DiscoveryUiState; a
                // wrong holder fails only when its fields are read below.
                val state = fifth as State<DiscoveryUiState>
                val innerPadding = p1 as Modifier
                // Reading value once gives the whole call a single snapshot and subscribes this
                // composition to state changes.
                val currentState = state.value

                // Each callback is wrapped in remember keyed on the values it captures, so
                // recompositions reuse the same instance until one of those keys changes.
                LocationViewScreen(
                    currentState.merchantLoading,
                    loc,
                    cats,
                    currentState.errorMessage,
                    remember(nav) { RouteNavigationAction2(nav, 8) },
                    remember(nav) { RouteNavigationAction2(nav, 9) },
                    remember(cats, onAction, loc) { LocationActionLambda(cats, onAction, loc, 0) },
                    innerPadding
                )
            }
            // Kind 1 turns the trip UI state into upload form inputs and lets the remembered
            // submit lambda carry the view model, context, trip id and navigator.
            1 -> {
                val viewModel = first as TripViewModel
                val context = second as Context
                val tripId = third as Long?
                val nav = fourth as NavController
                val state = fifth as State<TripUiState>
                val currentState = state.value

                // Because onSubmit is keyed on all four captures, a new trip id or navigator
                // yields a fresh submit lambda rather than a stale one.
                UploadDocumentContent(
                    isSubmitting = currentState.isSubmitting,
                    documentTypes = currentState.documentTypes,
                    statusMessage = currentState.message,
                    onSubmit = remember(viewModel, context, tripId, nav) { DocumentSubmitLambda(viewModel, context, tripId, nav) },
                    onCancel = remember(nav) { RouteNavigationAction(nav, 20) },
                    modifier = p1 as Modifier
                )
            }
            // Kind 2 emits no UI; it forwards the call-time arguments plus the latest stored GPS
            // reading to submitProofOfDelivery.
            2 -> {
                val viewModel = first as TripViewModel
                val context = second as Context
                val tripId = third as Long?
                val gpsState = fourth as MutableState<GpsData>
                val nav = fifth as NavController

                // For this kind p1 to p3 must be a String, a Uri and a nullable String, or the
                // casts throw.
                val type = p1 as String
                val uri = p2 as Uri
                val signatureUri = p3 as String?

                viewModel.submitProofOfDelivery(
                    context,
                    tripId,
                    type,
                    uri,
                    signatureUri,
                    gpsState.value,
                    RouteNavigationAction(nav, 29)
                )
            }
            else -> {
                // The else branch also catches any kind other than 0 to 2, though the constructors
                // only ever set 3 here.
                val onSend = first as (String) -> Unit
                val message = second as String?
                val errorMessage = third as String?
                val email = fourth as MutableState<String>
                val onBack = fifth as () -> Unit

                Column(modifier = Modifier.padding(22.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Image(painter = painterResource(R.drawable.truckers_logo_white), contentDescription = "Truckers Africa Logo", modifier = Modifier.size(86.dp).align(Alignment.CenterHorizontally), colorFilter = ColorFilter.tint(ForgotPasswordUi.headerColor))
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = "Forgot Password", modifier = Modifier.fillMaxWidth(), color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = "Enter your email to receive a password reset link.", modifier = Modifier.fillMaxWidth(), color = ForgotPasswordUi.backgroundColor, fontSize = 16.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(text = "Email Address", color = ForgotPasswordUi.primaryColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(6.dp))
                    // Each edit is written back into the shared email holder, so the send button
                    // below reads the text as typed at click time.
                    OutlinedTextField(value = email.value, onValueChange = { email.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = { CountryLambdas.countryItemLambda.Content() }, singleLine = true, shape = RoundedCornerShape(8.dp), colors = driverInputColors())
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(onClick = { onSend(email.value) }, modifier = Modifier.fillMaxWidth().height(48.dp), shape = RoundedCornerShape(8.dp), colors = ButtonDefaults.buttonColors(containerColor = ForgotPasswordUi.headerColor, contentColor = Color.White), content = { Text("Send Reset Link") })
                    // The success message appears only when it is non-null and has non-space
                    // characters: a message of "  " is hidden, along with its spacer.
                    if (message != null && !message.isBlank()) { Spacer(modifier = Modifier.height(12.dp)); Text(text = message, modifier = Modifier.fillMaxWidth(), color = Color(0xFF166534), textAlign = TextAlign.Center) }
                    // The error text follows the same rule and uses the theme's error color, so
                    // both messages can show at once.
                    if (errorMessage != null && !errorMessage.isBlank()) { Spacer(modifier = Modifier.height(8.dp)); Text(text = errorMessage, modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center) }
                    Spacer(modifier = Modifier.height(14.dp))
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        // onBack is handed straight to the button, so this screen does no
                        // navigation of its own.
                        Text(text = "Remember your password? ", color = ForgotPasswordUi.backgroundColor); TextButton(onClick = onBack, contentPadding = PaddingValues(0.dp), content = { Text("Back to Login", color = ForgotPasswordUi.headerColor, fontWeight = FontWeight.SemiBold) })
                    }
                }
            }
        }
        // Every kind ends here with Unit, since the screens draw by emitting UI and kind 2 calls
        // the view model directly.
        return Unit
    }
}
