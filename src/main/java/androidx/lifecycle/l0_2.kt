/*
 * Holds suspend helpers used by screens. The first keeps a job running while a lifecycle is
 * started and suspends until that lifecycle is destroyed. The second shows a snackbar for unread
 * notifications it has not seen before. The third records one analytics screen visit for each
 * signed-in session, based on the current route.
 */
package androidx.lifecycle

import session.AppDependencies
import analytics.ScreenVisitCheck
import analytics.dataStore
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.emptyPreferences
import app.coroutine.sync.CancellableJob
import app.ui.screens.AuthUiState
import com.ralvevio.driverapp.domain.model.GpsData
import driver.DriverViewModel
import app.ui.trips.TripUiState
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.ops.OperationsUiState
import util.CharCaseHelper
import work.LifecycleBlock

internal suspend fun Lifecycle.observeWhileStarted(
    scope: CoroutineScope,
    collector: LifecycleBlock
) {
    // A lifecycle that is already destroyed returns at once and gets no observer.
    if (currentState != Lifecycle.State.DESTROYED) {
        val jobHolder = Ref.ObjectRef<Job?>()
        var observer: k0_2? = null

        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val guard = CancellableJob()
                observer = k0_2(
                    Lifecycle.Event.ON_START,
                    jobHolder,
                    scope,
                    m_2.a(Lifecycle.State.STARTED),
                    continuation,
                    guard,
                    collector
                )
                // Lifecycle delivers the events that catch an observer up to the current state, so
                // a lifecycle that is already started launches the job right away.
                addObserver(observer!!)
            }
        } finally {
            // This runs both when ON_DESTROY resumes the caller and when the caller's coroutine is
            // cancelled, so the job and the observer never outlive the call.
            jobHolder.element?.cancel(null)
            if (observer != null) {
                removeObserver(observer!!)
            }
        }
    }
}

// Shows a snackbar when new notifications arrive
private suspend fun showNewNotifications(
    snackbarHostState: SnackbarHostState,
    authState: State<AuthUiState>,
    opsState: State<OperationsUiState>,
    shownTitle: MutableState<String?>,
    shownIds: MutableState<Set<Long>>
) {
    // While signed out, the recorded ids are left unchanged.
    if (!authState.value.isAuthenticated) {
        return
    }
    val notifications =
        opsState.value.notifications
    val ids =
        notifications.map({ it.id })
            .toSet()
    // The first non-empty list only sets a baseline and shows nothing. An empty list leaves the
    // set empty, so the baseline is set again on the next call.
    if (shownIds.value.isEmpty()) {
        shownIds.value = ids
        return
    }
    // A notification counts as unread when isRead is null or 0.
    val newNotifications = notifications.filter(
        { (it.isRead ?: 0) == 0 && !shownIds.value.contains(
            it.id
        ) })
    if (!newNotifications.isEmpty()) {
        val latest = newNotifications.maxByOrNull({ it.id })
        // The notification with the highest id supplies the text. For example, three new ones with
        // blank title and message give "You have 3 new notifications".
        val title =
            latest?.title?.takeIf({ it.isNotBlank() })
                ?: latest?.message?.takeIf({ it.isNotBlank() })
                ?: (if (newNotifications.size == 1) {
                    "You have a new notification"
                } else {
                    "You have ${newNotifications.size} new notifications"
                })
        // The same text is not shown twice in a row. showSnackbar suspends until the snackbar is
        // dismissed.
        if (title != shownTitle.value) {
            shownTitle.value = title
            snackbarHostState.showSnackbar(title)
        }
    }
    // All current ids are added, read ones included, so each id triggers at most one snackbar.
    shownIds.value = shownIds.value + ids
}

/**
 * Tracks screen visits for analytics.
 */
private suspend fun trackScreen(
    route: String?,
    deps: AppDependencies,
    userId: Long?,
    authState: State<AuthUiState>,
    screen: MutableState<String?>
) {
    // Signing out resets the state, so the next sign-in can record a visit again.
    if (!authState.value.isAuthenticated) {
        screen.value = null
        return
    }
    if (screen.value != null) {
        return
    }
    // Route patterns that are not listed return without recording anything.
    val name = when (route) {
        "merchants" -> "merchants"
        "merchant/{merchantId}?locationId={locationId}" -> "merchant_view"
        "location/{locationId}" -> "location_view"
        "listing/{listingId}" -> "listing_view"
        "discover" -> "services"
        else -> null
    } ?: return
    // An IOException while reading the preferences counts as empty preferences. Any other
    // exception propagates.
    val safeToken = ScreenVisitCheck(
        deps.context.dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            },
        deps,
        name,
        userId
    )
        .first()
    // The name is stored only when the check yields false. When it yields true, screen stays null
    // and the check runs again on the next call.
    if (!safeToken) {
        screen.value = name
    }
}
