/*
 * Turns UI events into actions on the driver screens. A signature image URI becomes a document
 * upload job, a tapped notification becomes navigation to a trip, a fuel order, an order detail or
 * an external link, and a keyboard action clears focus and then runs callbacks. The six untyped
 * slots are read differently by each kind, so whoever builds an instance must fill them with the
 * types that branch casts to, or invoking it throws ClassCastException. The typed secondary
 * constructor only builds the notification kind.
 */
package app.ui.nav

import app.ui.trips.DriverViewModel
import app.ui.trips.ActionDispatcher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralvevio.driverapp.domain.model.DriverNotification
import com.ralvevio.driverapp.domain.model.GpsData
import java.util.regex.Pattern
import app.ui.ops.OrderHistoryViewModel
import androidx.lifecycle.viewModelScope
import app.ui.trips.DocumentUploadJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Kind 0 uploads the customer signature, kind 1 opens the target of a tapped notification,
 * other kinds clear focus and run the four given callbacks.
 */
public class NotificationClickHandler(
    private val kind: Int,
    private val primary: Any?,
    private val context: Any?,
    private val viewModel: Any?,
    private val animationScope: Any?,
    private val navigator: Any?
) : (Any?) -> Unit {

    /**
     * Builds kind 1; the navigator goes into the last slot and the context into the second, so the
     * slot order differs from this parameter order.
     */
    public constructor(
        primary: DriverViewModel,
        navigator: NavController,
        viewModel: OrderHistoryViewModel,
        animationScope: AnimatedContentScope,
        context: Context
    ) : this(1, primary, context, viewModel, animationScope, navigator)

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val primary = primary as DriverViewModel
                val context = context as Context
                // In this kind the viewModel slot carries the trip id, which must be non-null when
                // the handler is invoked because it is force-unwrapped below.
                val tripId = viewModel as Long?
                val gpsState = animationScope as MutableState<GpsData?>
                val navigator = navigator as NavController
                val uri = arg as Uri
                // Document uploads carry no GPS data (DriverApiClient.uploadTripDocument), so the
                // GPS state is not read.
                primary.viewModelScope.launch(
                    block = DocumentUploadJob(
                    primary,
                    context,
                    tripId!!,
                    "customer_signature",
                    uri,
                    "") { navigator.popBackStack() }
                )
            }
            1 -> {
                val primary = primary as DriverViewModel
                val navigator = navigator as NavController
                val viewModel = viewModel as OrderHistoryViewModel
                val context = context as Context
                val notification = arg as DriverNotification
                // An explicit relatedTripId wins; otherwise the id comes from a "/trips/<digits>"
                // path in actionUrl, so "/app/trips/42" gives 42. Digits too large for a Long make
                // toLongOrNull return null, and the trip branch is then skipped.
                val localTripId = notification.relatedTripId ?: notification.actionUrl?.let { url ->
                    if (url.isNotBlank()) {
                        val pattern = Pattern.compile("/trips/(\\d+)", 66)
                        val matcher = pattern.matcher(url)
                        val match = if (matcher.find(0)) matcher else null
                        match?.let { matchResult ->
                            val value = matchResult.group(1) as String?
                            value?.let { it.toLongOrNull() }
                        }
                    } else {
                        null
                    }
                }
                // For fuel_order_ready, relatedOrderId counts as a fuel order id, so such a
                // notification opens fuel-orders/<id> even though orderId below takes the same
                // value.
                val tripId1 = if (notification.notificationType == "fuel_order_ready") {
                    notification.relatedOrderId ?: parseFuelOrderId(notification.actionUrl)
                } else {
                    parseFuelOrderId(notification.actionUrl)
                }
                var orderId = notification.relatedOrderId
                if (orderId == null) {
                    val actionUrl = notification.actionUrl
                    orderId = if (actionUrl != null && actionUrl.isNotBlank()) {
                        val patterns = listOf(
                            "(?:^|/)driver/orders/view/(\\d+)",
                            "(?:^|/)order/receipt/(\\d+)",
                            "(?:^|/)merchant/orders/view/(\\d+)",
                            "(?:^|/)branch/orders/view/(\\d+)"
                        )
                        // The patterns are tried in list order, and the first non-null result from
                        // the extractor is used.
                        patterns.firstNotNullOfOrNull(PatternExtractor(actionUrl, 0)) as Long?
                    } else {
                        null
                    }
                }
                // Targets are checked in this order: trip, then fuel order, then order detail,
                // then the raw URL. Only one target is opened.
                if (localTripId != null) {
                    primary.clearSelectedTrip()
                    navigator.navigate("trips/$localTripId", ActionDispatcher(21) as NavOptionsBuilder.() -> Unit)
                } else if (tripId1 != null) {
                    navigator.navigate("fuel-orders/$tripId1", ActionDispatcher(22) as NavOptionsBuilder.() -> Unit)
                } else if (orderId != null) {
                    viewModel.resetFilters()
                    navigator.navigate("orders/details/$orderId", ActionDispatcher(23) as NavOptionsBuilder.() -> Unit)
                } else {
                    // A null or blank URL leaves the tap with no effect; runCatching drops any
                    // failure from startActivity, such as no app handling the URI.
                    val actionUrl = notification.actionUrl?.let { it.trim() } ?: ""
                    if (actionUrl.isNotBlank()) {
                        runCatching {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
                        }.getOrNull()
                    }
                }
            }
            else -> {
                // Focus is cleared before the four callbacks, which then run in slot order.
                val focusManager = primary as FocusManager
                arg as KeyboardActionScope
                focusManager.clearFocus()
                (context as () -> Any?).invoke()
                (viewModel as () -> Any?).invoke()
                (animationScope as () -> Any?).invoke()
                (navigator as () -> Any?).invoke()
            }
        }
    }
}

/** A notification opens its trip afresh: the detail of the trip shown before is dropped. */
private fun DriverViewModel.clearSelectedTrip() = mutableUiState.update { it.copy(selectedTripDetail = null) }
