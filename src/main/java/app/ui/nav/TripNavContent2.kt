/*
 * Builds the Compose content for several trip destinations, choosing one of six branches by
 * caseIndex. Each branch reads "tripId" from the back stack entry and shows only a plain text when
 * that fails. Otherwise it remembers a per-destination helper object, runs it as a LaunchedEffect
 * body, and wraps the destination's screen in DriverScaffold with the shared scaffold callbacks.
 * The navigation graph reaches it through the four-argument Function4 invoke, which forwards to
 * the composable invoke through body. Profile and operations state are read during composition, so
 * the scaffold's image URL and the sosActive flag follow their changes.
 */
package app.ui.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.Modifier
import app.driver.ui.ScreenRoute
import app.driver.ui.DriverScaffold
import app.ui.ops.OperationsUiState
import app.ui.screens.AuthUiState
import app.ui.trips.TripUiState
import app.ui.trips.TripViewModel
import app.ui.trips.AddExpenseScreen
import app.ui.trips.SubmitActionCoroutine
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralvevio.driverapp.domain.model.ExpenseFormData
import kotlinx.coroutines.launch
import com.ralvevio.driverapp.domain.model.GpsData
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value any branch needs, so one type serves all trip destinations. The branch that
 * runs is fixed at construction through caseIndex and cannot change afterwards, because every
 * property is a val. The scaffold callbacks and both paddings go to DriverScaffold unchanged and
 * in the same positions in every branch.
 */
class TripDetailContent(
    val ctx: Context,
    val tripsState: State<TripUiState>,
    val tripViewModel: TripViewModel,
    val title: String,
    val scaffoldStart: () -> Unit,
    val scaffoldStop: () -> Unit,
    val scaffoldImport: () -> Unit,
    val scaffoldLogout: () -> Unit,
    val scaffoldProfile: () -> Unit,
    val scaffoldSettings: () -> Unit,
    val scaffoldRefresh: () -> Unit,
    val scaffoldBack: () -> Unit,
    val scaffoldUp: () -> Unit,
    val scaffoldNotices: () -> Unit,
    val scaffoldRoutes: () -> Unit,
    val navController: NavHostController,
    val scaffoldSignIn: () -> Unit,
    val paddingNotices: Int,
    val paddingBottom: Int,
    val scaffoldChangeDriver: () -> Unit,
    val scaffoldLastDriver: () -> Unit,
    val scaffoldSuggestion: () -> Unit,
    val scaffoldAddDriver: () -> Unit,
    val scaffoldAlt: () -> Unit,
    val profileState: State<AuthUiState>,
    val settingsState: State<OperationsUiState>,
    // Selects which trip destination this instance renders.
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // AppNavGraph registers this object through composableLambdaInstance, which calls the
    // (scope, entry, composer, changed) form; a composable function type as supertype gets no such
    // bridge, so that form hands on to the composable invoke below.
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { s, e -> this(s, e) }

    /**
     * Casts the third argument to Composer and the fourth to Int before forwarding. A caller that
     * passes anything else there fails with a ClassCastException at that cast. The forwarded
     * call's result is returned as is.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        ((body as Any) as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2, p3 as Composer, p4 as Int)


    /**
     * Takes the primary constructor's values without caseIndex, with tripViewModel first, and
     * fixes caseIndex to 0, the TripNavContent branch. The three secondary constructors share one
     * set of parameter types and differ only in order, so a caller picks a branch by positional
     * argument order. A call using only named arguments would match all three and not compile.
     */
    constructor(
        tripViewModel: TripViewModel,
        tripsState: State<TripUiState>,
        ctx: Context,
        title: String,
        scaffoldStart: () -> Unit,
        scaffoldStop: () -> Unit,
        scaffoldImport: () -> Unit,
        scaffoldLogout: () -> Unit,
        scaffoldProfile: () -> Unit,
        scaffoldSettings: () -> Unit,
        scaffoldRefresh: () -> Unit,
        scaffoldBack: () -> Unit,
        scaffoldUp: () -> Unit,
        scaffoldNotices: () -> Unit,
        scaffoldRoutes: () -> Unit,
        navController: NavHostController,
        scaffoldSignIn: () -> Unit,
        paddingNotices: Int,
        paddingBottom: Int,
        scaffoldChangeDriver: () -> Unit,
        scaffoldLastDriver: () -> Unit,
        scaffoldSuggestion: () -> Unit,
        scaffoldAddDriver: () -> Unit,
        scaffoldAlt: () -> Unit,
        profileState: State<AuthUiState>,
        settingsState: State<OperationsUiState>,
    ) : this(
        ctx,
        tripsState,
        tripViewModel,
        title,
        scaffoldStart,
        scaffoldStop,
        scaffoldImport,
        scaffoldLogout,
        scaffoldProfile,
        scaffoldSettings,
        scaffoldRefresh,
        scaffoldBack,
        scaffoldUp,
        scaffoldNotices,
        scaffoldRoutes,
        navController,
        scaffoldSignIn,
        paddingNotices,
        paddingBottom,
        scaffoldChangeDriver,
        scaffoldLastDriver,
        scaffoldSuggestion,
        scaffoldAddDriver,
        scaffoldAlt,
        profileState,
        settingsState,
        0,
    )

    /**
     * Takes ctx first and tripViewModel and tripsState last, and fixes caseIndex to 4, the branch
     * that pairs GpsLocationFetcher kind 1 with PodUploadRoute kind 1.
     */
    constructor(
        ctx: Context,
        title: String,
        scaffoldStart: () -> Unit,
        scaffoldStop: () -> Unit,
        scaffoldImport: () -> Unit,
        scaffoldLogout: () -> Unit,
        scaffoldProfile: () -> Unit,
        scaffoldSettings: () -> Unit,
        scaffoldRefresh: () -> Unit,
        scaffoldBack: () -> Unit,
        scaffoldUp: () -> Unit,
        scaffoldNotices: () -> Unit,
        scaffoldRoutes: () -> Unit,
        navController: NavHostController,
        scaffoldSignIn: () -> Unit,
        paddingNotices: Int,
        paddingBottom: Int,
        scaffoldChangeDriver: () -> Unit,
        scaffoldLastDriver: () -> Unit,
        scaffoldSuggestion: () -> Unit,
        scaffoldAddDriver: () -> Unit,
        scaffoldAlt: () -> Unit,
        profileState: State<AuthUiState>,
        settingsState: State<OperationsUiState>,
        tripViewModel: TripViewModel,
        tripsState: State<TripUiState>,
    ) : this(
        ctx,
        tripsState,
        tripViewModel,
        title,
        scaffoldStart,
        scaffoldStop,
        scaffoldImport,
        scaffoldLogout,
        scaffoldProfile,
        scaffoldSettings,
        scaffoldRefresh,
        scaffoldBack,
        scaffoldUp,
        scaffoldNotices,
        scaffoldRoutes,
        navController,
        scaffoldSignIn,
        paddingNotices,
        paddingBottom,
        scaffoldChangeDriver,
        scaffoldLastDriver,
        scaffoldSuggestion,
        scaffoldAddDriver,
        scaffoldAlt,
        profileState,
        settingsState,
        4,
    )

    /**
     * Takes tripsState first and ctx last, and fixes caseIndex to 2, the upload-document branch.
     * Branches 1 and 3 and the else branch are reached only through the primary constructor with
     * an explicit index.
     */
    constructor(
        tripsState: State<TripUiState>,
        tripViewModel: TripViewModel,
        title: String,
        scaffoldStart: () -> Unit,
        scaffoldStop: () -> Unit,
        scaffoldImport: () -> Unit,
        scaffoldLogout: () -> Unit,
        scaffoldProfile: () -> Unit,
        scaffoldSettings: () -> Unit,
        scaffoldRefresh: () -> Unit,
        scaffoldBack: () -> Unit,
        scaffoldUp: () -> Unit,
        scaffoldNotices: () -> Unit,
        scaffoldRoutes: () -> Unit,
        navController: NavHostController,
        scaffoldSignIn: () -> Unit,
        paddingNotices: Int,
        paddingBottom: Int,
        scaffoldChangeDriver: () -> Unit,
        scaffoldLastDriver: () -> Unit,
        scaffoldSuggestion: () -> Unit,
        scaffoldAddDriver: () -> Unit,
        scaffoldAlt: () -> Unit,
        profileState: State<AuthUiState>,
        settingsState: State<OperationsUiState>,
        ctx: Context,
    ) : this(
        ctx,
        tripsState,
        tripViewModel,
        title,
        scaffoldStart,
        scaffoldStop,
        scaffoldImport,
        scaffoldLogout,
        scaffoldProfile,
        scaffoldSettings,
        scaffoldRefresh,
        scaffoldBack,
        scaffoldUp,
        scaffoldNotices,
        scaffoldRoutes,
        navController,
        scaffoldSignIn,
        paddingNotices,
        paddingBottom,
        scaffoldChangeDriver,
        scaffoldLastDriver,
        scaffoldSuggestion,
        scaffoldAddDriver,
        scaffoldAlt,
        profileState,
        settingsState,
        2,
    )

    /**
     * Every branch repeats the same id guard and scaffold wiring. Branches differ only in the
     * helper they launch, the NavigateAction kind handed to the scaffold, and the screen drawn
     * inside it. Because caseIndex never changes for an instance, the same branch runs on every
     * recomposition, so its remember and LaunchedEffect calls keep their slots.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (caseIndex) {
            0 -> {
                // A missing arguments bundle, a missing key, text such as "abc", or a number too
                // large for Long all give null here; "42" gives 42L.
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    // With no valid id, the destination shows only this text, with no scaffold and
                    // no effects, so none of the helpers below ever start for it.
                    Text("Invalid trip")
                } else {
                    // Keyed on the view model, the id and the state, so moving to another trip on
                    // the same entry builds a new ViewModelRefresh kind 3 instead of reusing the
                    // one built for the old id.
                    val tripRepositorySafely = remember(tripViewModel, tripId, tripsState) {
                        ViewModelRefresh(tripViewModel, tripId, tripsState, null, 3)
                    }
                    // The remembered object is passed as the effect body. Keying on tripId and
                    // that object cancels the running coroutine and starts a new one when either
                    // changes. The coroutine is also cancelled when this branch leaves
                    // composition.
                    LaunchedEffect(tripId, tripRepositorySafely)
                    // Starts at null and is created once for this composition, not once per trip.
                    // The same State object goes to GpsLocationFetcher and to TripNavContent, so
                    // both work on one value.
                    val openMapsWrapper = remember { mutableStateOf<GpsData?>(null) }
                    // Keyed only on ctx, so a trip change keeps this instance; the effect below
                    // still restarts with it because tripId is one of that effect's keys.
                    val observeGpsLocation = remember(ctx) {
                        GpsLocationFetcher(ctx, openMapsWrapper, null, 0)
                    }
                    LaunchedEffect(tripId, observeGpsLocation)
                    // Read during composition, so a profile change recomposes this branch; a null
                    // profile passes a null image URL to the scaffold.
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    // Each branch builds its own NavigateAction kind for the scaffold slot that
                    // follows scaffoldRoutes. Remembering it by navController keeps one instance
                    // across recompositions, so the scaffold is not handed a new object each time.
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 3) }
                    // The sosActive flag fills the scaffold's slot next to scaffoldSuggestion;
                    // reading .value here makes the scaffold follow changes to it.
                    val isLoading = settingsState.value.sosActive
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions and swaps in the newly built TripNavContent block each time.
                    // Tracking is on, so composables that invoke the lambda recompose when the
                    // block changes.
                    val startCountTripCapped = rememberComposableLambda(
                        1936785948,
                        true,
                        TripNavContent(
                            navController,
                            tripViewModel,
                            tripId,
                            tripsState,
                            openMapsWrapper,
                        ),
                    )
                    // The trailing lambda takes the scaffold's content argument and calls the
                    // remembered lambda with the current composer and a changed mask of 0. That
                    // mask marks no argument as known unchanged, so the callee compares them
                    // itself.
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, { startCountTripCapped(it, currentComposer, 0) },
                    )
                }
            }
            // Same layout as branch 0, but it launches TripStateLoader kind 0 with the holder and
            // passes TripNavContent its arguments in another order, with the view model first.
            1 -> {
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    Text("Invalid trip")
                } else {
                    val canGoBack = remember { mutableStateOf<GpsData?>(null) }
                    // Not keyed on tripId, so this instance survives a trip change on the same
                    // entry. The effect below is keyed on tripId and restarts with the same
                    // instance.
                    val menuSubtitle = remember(ctx, tripsState, tripViewModel) {
                        TripStateLoader(ctx, tripViewModel, canGoBack, tripsState, null, 0)
                    }
                    LaunchedEffect(tripId, menuSubtitle)
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    // Kind 4 here versus 3 in branch 0 is the only difference in the scaffold's
                    // navigation slot between these two branches.
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 4) }
                    val isLoading = settingsState.value.sosActive
                    val startCountTripCapped = rememberComposableLambda(
                        1516667003,
                        true,
                        TripNavContent(
                            tripViewModel,
                            tripId,
                            navController,
                            tripsState,
                            canGoBack,
                        ),
                    )
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, { startCountTripCapped(it, currentComposer, 0) },
                    )
                }
            }
            // Upload-document branch: it has no GPS holder, launches StateRefreshEffect kind 1,
            // and draws ScreenContentLambda instead of a remembered composable lambda.
            2 -> {
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    Text("Invalid trip")
                } else {
                    val tripRepositorySafely = remember(tripsState, tripViewModel) {
                        // The cast gives LaunchedEffect the suspend block type its second
                        // parameter expects; it runs only when this remember block runs, on first
                        // composition or on a key change.
                        StateRefreshEffect(tripViewModel, tripsState, null, 1) as suspend CoroutineScope.() -> Unit
                    }
                    // Keyed on Unit and the object, so it runs once per remembered instance and,
                    // unlike branches 0 and 1, does not restart for a new tripId.
                    LaunchedEffect(Unit, tripRepositorySafely)
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 29) }
                    val isLoading = settingsState.value.sosActive
                    // The upload-document form is ScreenContentLambda kind 1, a composable operator.
                    val uploadDocumentContent = remember(tripViewModel, ctx, tripId, navController, tripsState) {
                        ScreenContentLambda(
                            tripViewModel,
                            ctx,
                            tripId,
                            navController,
                            tripsState,
                        )
                    }
                    // The scaffold's content argument is turned into a padding Modifier for the
                    // form, and the two trailing nulls go with it into the operator call.
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, { uploadDocumentContent(Modifier.padding(it), null, null) },
                    )
                }
            }
            // Like branch 1, but TripStateLoader kind 1 runs under a Unit key, so a new tripId
            // does not restart it, and the screen is PodUploadRoute kind 0.
            3 -> {
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    Text("Invalid trip")
                } else {
                    val canGoBack = remember { mutableStateOf<GpsData?>(null) }
                    val menuSubtitle = remember(ctx, tripsState, tripViewModel) {
                        TripStateLoader(ctx, tripViewModel, canGoBack, tripsState, null, 1)
                    }
                    LaunchedEffect(Unit, menuSubtitle)
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 11) }
                    val isLoading = settingsState.value.sosActive
                    val startCountTripCapped = rememberComposableLambda(
                        676429113,
                        true,
                        PodUploadRoute(
                            tripViewModel,
                            ctx,
                            tripId,
                            navController,
                            tripsState,
                            canGoBack,
                            0,
                        ),
                    )
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, { startCountTripCapped(it, currentComposer, 0) },
                    )
                }
            }
            // Same as branch 3, except the holder goes to GpsLocationFetcher kind 1, keyed only on
            // ctx, and PodUploadRoute runs as kind 1.
            4 -> {
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    Text("Invalid trip")
                } else {
                    val canGoBack = remember { mutableStateOf<GpsData?>(null) }
                    val menuSubtitle = remember(ctx) {
                        GpsLocationFetcher(ctx, canGoBack, null, 1)
                    }
                    LaunchedEffect(Unit, menuSubtitle)
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 18) }
                    val isLoading = settingsState.value.sosActive
                    val startCountTripCapped = rememberComposableLambda(
                        256310168,
                        true,
                        PodUploadRoute(
                            tripViewModel,
                            ctx,
                            tripId,
                            navController,
                            tripsState,
                            canGoBack,
                            1,
                        ),
                    )
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, { startCountTripCapped(it, currentComposer, 0) },
                    )
                }
            }
            else -> {
                // Reached for any caseIndex other than 0 to 4, including negative values. It draws
                // AddExpenseScreen directly rather than through a remembered composable lambda.
                val tripId = entry.arguments?.getString("tripId")?.toLongOrNull()
                if (tripId == null) {
                    Text("Invalid trip")
                } else {
                    val canGoBack = remember { mutableStateOf<GpsData?>(null) }
                    // tripId is among the keys, so a new id builds a new ScreenEffectCoroutine,
                    // and the Unit-keyed effect then restarts because its second key changed.
                    val menuSubtitle = remember(ctx, tripsState, tripViewModel, tripId) {
                        ScreenEffectCoroutine(ctx, tripViewModel, tripId, canGoBack, tripsState, null, 3)
                    }
                    LaunchedEffect(Unit, menuSubtitle)
                    // Only show the cached detail when it belongs to the requested trip.
                    val selectedTripDetail = tripsState.value.selectedTripDetail
                        ?.takeIf { it.trip.id == tripId }
                    // Read in composition like the other branches, so the scaffold image follows
                    // profile changes here too.
                    val profileImageUrl = profileState.value.profile?.profileImageUrl
                    val backWithDashboard = remember(navController) { NavigateAction(navController, 1) }
                    val isLoading = settingsState.value.sosActive
                    // The add-expense form as RouteScreenLambda's default kind draws it; its submit is
                    // ScreenActionLambda kind 1: the expense with its receipt, then back to the trip.
                    val onSubmit = remember(tripViewModel, ctx, tripId, navController) {
                        // Remembered on the same inputs ScreenActionLambda is built from, so the
                        // form keeps one submit callback while those inputs stay the same. The
                        // cast gives it the type AddExpenseScreen takes.
                        ScreenActionLambda(tripViewModel, tripId, ctx, navController, 1) as (ExpenseFormData, Uri?) -> Unit
                    }
                    // RouteNavigationAction kind 23 is the form's own back action, separate from
                    // the NavigateAction kind 1 that the scaffold receives.
                    val onBack = remember(navController) { RouteNavigationAction(navController, 23) }
                    DriverScaffold(
                        title, profileImageUrl, ScreenRoute.Trips, scaffoldStart, scaffoldStop, scaffoldImport,
                        scaffoldLogout, scaffoldProfile, scaffoldSettings, scaffoldRefresh, scaffoldBack,
                        scaffoldUp, scaffoldNotices, scaffoldRoutes, backWithDashboard, scaffoldSignIn,
                        paddingNotices, paddingBottom, scaffoldChangeDriver, scaffoldLastDriver,
                        scaffoldSuggestion, isLoading, scaffoldAddDriver, scaffoldAlt, {
                            // tripsState is read inside the content lambda, so its submitting
                            // flag, categories and error are read when the scaffold draws its
                            // content. If no detail matches, for example state holds trip 7 and
                            // the route asks for 9, both summaries fall back to empty values
                            // through orEmpty. The holder's value stays null until something sets
                            // it.
                            AddExpenseScreen(
                                tripsState.value.isSubmitting, tripsState.value.expenseCategories, selectedTripDetail?.fundsSummary.orEmpty(),
                                selectedTripDetail?.expenseSummary.orEmpty(), canGoBack.value, tripsState.value.error, onSubmit, onBack, Modifier.padding(it),
                            )
                        },
                    )
                }
            }
        }
    }
}
