/*
 * Wraps three Compose screen bodies in one three-argument function object, and the integer kind
 * set by the public constructor that built it picks the body. Each constructor packs its arguments
 * into the same six untyped slots in a different order, and invoke casts them back to their real
 * types inside the chosen body. Kinds 0 and 1 expect padding values, a Composer and change flags,
 * and turn the padding into the screen modifier. Every other kind expects a LazyItemScope instead.
 * Each body is cast to ComposableLambda and invoked directly with the passed composer, so the
 * object only works when called during composition.
 */
package app.ui.nav

import android.content.Context
import android.location.Location
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import notifications.NotificationsScreen
import com.ralvevio.driverapp.domain.model.DriverNotification
import androidx.navigation.NavController
import app.ui.ops.RoutePlanningTexts
import app.ui.ops.IncidentReportScreen
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel
import operations.RouteSuggestionList
import routes.FocusChangeHandler
import app.driver.ui.DriverInputFieldColors.driverOutlinedFieldColors
import app.ui.trips.ScreenContent
import trip.TrailingIconContent
import app.ui.trips.TripViewModel

// Composable content bodies selected by kind; invoked with a composer and change flags.
@Suppress("UNCHECKED_CAST")
class NavContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val primary: Any?,
    private val wallet: Any?,
    private val context: Any?,
    private val location: Any?,
    private val state: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 0, storing the text in first, the view model in primary, the controller in
     * wallet, and the context, location and UI state in their like-named slots.
     */
    constructor(
        text: String?,
        viewModel: OrderHistoryViewModel,
        context: Context,
        location: Location?,
        navController: NavController,
        uiState: State<OperationsUiState>
    ) : this(0, text, viewModel, navController, context, location, uiState)

    /**
     * Builds kind 1, putting tripViewModel in first and the AnimatedContentScope in location; the
     * notifications body casts them back from those slots.
     */
    constructor(
        viewModel: OrderHistoryViewModel,
        tripViewModel: TripViewModel,
        navController: NavController,
        scope: AnimatedContentScope,
        context: Context,
        uiState: State<OperationsUiState>
    ) : this(1, tripViewModel, viewModel, navController, context, scope, uiState)

    /**
     * Builds kind 2, which falls to invoke's else branch: query goes to first, onFocusChange to
     * primary, onSuggestionSelected to wallet, onQueryChange to context, suggestions to location
     * and onTrailingIconAction to state.
     */
    constructor(
        onFocusChange: () -> Unit,
        query: String,
        onQueryChange: (String) -> Unit,
        suggestions: List<String>,
        onSuggestionSelected: (String) -> Unit,
        onTrailingIconAction: () -> Unit
    ) : this(2, query, onFocusChange, onSuggestionSelected, onQueryChange, suggestions, onTrailingIconAction)

    // The composer and change flags arrive as plain arguments, so each body runs as a composable lambda.
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
// p1 is the scaffold's padding (the screen's modifier), p2 the Composer and p3 the change flags; any other argument types fail at
// the final cast.
0 -> {
            // Incident report screen
            val content: @Composable (Modifier) -> Unit = { modifier ->
                val uiState = (state as State<OperationsUiState>).value
                val viewModel = primary as OrderHistoryViewModel
                val navController = wallet as NavController
                val renderer = remember(viewModel, context as Context, location as Location?) {
                    // Keyed on view model, context and location, so a new location fix rebuilds
                    // the renderer while other recompositions reuse it; the result is later cast
                    // to a function taking two strings and a list of Uris.
                    ScreenContent(viewModel, context, location, 10)
                }
                val navAction = remember(viewModel, navController) {
                    // Keyed on both values, so swapping either the view model or the controller
                    // yields a new action rather than one holding the old references.
                    ViewModelNavigationAction(viewModel, navController, 0)
                }
                val onClose = remember(navController) {
                    // The close action depends only on the controller, so it survives view model
                    // changes.
                    RouteNavigationAction(navController, 11)
                }
                IncidentReportScreen(
                    isSubmitting = uiState.incidentSubmitting,
                    isSuccess = uiState.incidentSuccess,
                    errorMessage = uiState.incidentError,
                    screenContent = first as String?,
                    operationsSurfaceRenderer = renderer as (String, String, List<android.net.Uri>) -> Unit,
                    navController = navAction,
                    onClearSuccess = onClose,
                    modifier = modifier
                )
            }
            (content as ComposableLambda).invoke(Modifier.padding(p1 as PaddingValues), p2 as Composer, p3 as Int)
            // Returns Unit, so callers never receive the composable body's own return value.
            Unit
        }
// Same argument layout as kind 0: padding, Composer, change flags.
1 -> {
            // Notifications screen
            val content: @Composable (Modifier) -> Unit = { modifier ->
                val uiState = (state as State<OperationsUiState>).value
                val viewModel = primary as OrderHistoryViewModel
                val onDismiss = remember(viewModel) {
                    // Receives the notification's id through onItemAction below, not the whole
                    // notification.
                    StateUpdateHandler(viewModel, 6)
                }
                val onRefresh = remember(viewModel) {
                    // Cast to a no-argument function when passed as onMarkAllRead.
                    ViewModelAction(viewModel, 4)
                }
                val onOpen = remember(first as TripViewModel, wallet as NavController, viewModel, location as AnimatedContentScope, context as Context) {
                    // Keyed on all five captured values; the casts in the key list smart-cast the
                    // private slots, so the constructor call can use them without casting again.
                    NotificationClickHandler(first, wallet, viewModel, location, context)
                }
                NotificationsScreen(
                    isLoading = uiState.loadingRoutes,
                    notifications = uiState.notifications,
                    message = uiState.errorMessage,
                    onItemClick = onOpen,
                    onMarkAllRead = onRefresh as () -> Unit,
                    onItemAction = { notification: DriverNotification -> onDismiss(notification.id) },
                    modifier = modifier
                )
            }
            (content as ComposableLambda).invoke(Modifier.padding(p1 as PaddingValues), p2 as Composer, p3 as Int)
            // Returns Unit, as the other branches do.
            Unit
        }
else -> {
            // Route planning field with its suggestion list
            val onFocusChange = primary as () -> Unit
            // The slots are cast outside the composable body, so a slot of the wrong type throws
            // before anything is composed.
            val query = first as String
            val onQueryChange = context as (String) -> Unit
            val suggestions = location as List<String>
            val onSuggestionSelected = wallet as (String) -> Unit
            val onTrailingIconAction = state as () -> Unit
            val content: @Composable LazyItemScope.() -> Unit = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on onFocusChange, so a new callback replaces the focus handler instead
                    // of the old one staying attached.
                    val focusHandler = remember(onFocusChange) {
                        FocusChangeHandler(3, onFocusChange)
                    }
                    // The field fills the row width and reports every focus change to the
                    // remembered handler.
                    val fieldModifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged(focusHandler)
                    // Sets the keyboard action button to Next instead of Done.
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                    val driverFieldColors = driverOutlinedFieldColors()
                    // The field shows only the query passed in; typed text reaches onQueryChange,
                    // so the caller must feed the new query back or the field will not change.
                    OutlinedTextField(
                        value = query,
                        onValueChange = onQueryChange,
                        modifier = fieldModifier,
                        label = RoutePlanningTexts.fieldLabel,
                        placeholder = RoutePlanningTexts.fieldPlaceholder,
                        trailingIcon = TrailingIconContent(10, onTrailingIconAction) as @Composable () -> Unit,
                        keyboardOptions = keyboardOptions,
                        singleLine = true,
                        colors = driverFieldColors
                    )
                    // With an empty list there is neither spacer nor list; with two suggestions, a
                    // 6 dp gap and then both entries appear under the field.
                    if (suggestions.isNotEmpty()) {
                        Spacer(Modifier.height(6.dp))
                        RouteSuggestionList(suggestions, onSuggestionSelected)
                    }
                }
            }
            (content as ComposableLambda).invoke(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // Returns Unit after the item content has been emitted.
            Unit
        }
    }
}
