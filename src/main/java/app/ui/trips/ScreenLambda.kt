/*
 * A single two-argument function object whose behaviour is chosen by an integer fixed at
 * construction, with a captured value used alongside the arguments. Most branches treat the
 * arguments as a Composer and change flags and render a small composable for that value. Other
 * branches search text, navigate, launch view-model work or take one step of a coroutine-context
 * fold. The file-level suppression lets the code reach internal coroutine members such as
 * SafeCollector.collectContext and ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.ralvevio.driverapp.domain.model.FuelOrder
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripExpenseCategory
import com.ralvevio.driverapp.domain.model.TripStatus
import common.RemarkUiModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import ops.RouteEvent
import app.driver.ui.MutedTextColor
import app.theme.AppTheme.colorScheme as LightChromeColors
import trips.ViewModelCoroutine
import viewmodel.FieldsViewModel

/**
 * arityBox must have the type that the arityState branch casts it to, or invoke fails with
 * ClassCastException when called, not when constructed.
 */
public class ScreenLambda public constructor(
    private val arityBox: Any?,
    private val arityState: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The result depends on the branch: Unit for rendering and side effects, a Pair of start index
     * and match length or null for searches, and an Int for the context fold.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arityState) {
            0 -> {
                val category = arityBox as TripExpenseCategory
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = category.label,
                    )
                }
            }

            1 -> {
                val balance = arityBox as WalletOption
                // Amounts use two decimals in the default locale, so remaining 12.5 of issued
                // 100.0 shows as "12.50 remaining (of 100.00)" after the currency code.
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text =
                            "${balance.currencyCode} — ${"%.2f".format(balance.remaining)} remaining (of ${"%.2f".format(balance.issued)})",
                    )
                }
            }

            2 -> {
                val trip = arityBox as Trip?
                renderContent(p1 as Composer, p2 as Int) {
                    // A null trip, or a null loadReference, falls back to the fixed title.
                    Text(trip?.loadReference ?: "Trip Detail")
                }
            }

            3 -> {
                val status = arityBox as TripStatus
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = status.label,
                    )
                }
            }

            4 -> {
                val chars = arityBox as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int

                // Matching is case-sensitive and each hit has length 1, so chars ",;" in "a;b"
                // from index 0 give (1, 1); no hit gives null.
                text.indexOfAny(chars, startIndex, false).let { index ->
                    if (index < 0) null else Pair(index, 1)
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val strings = arityBox as List<String>
                val text = p1 as CharSequence
                val startIndex = p2 as Int

                // The pair holds the match start and the found string's length, so ["ab"] in
                // "xxab" from index 0 gives (2, 2); no match gives null.
                text.findAnyOf(strings, startIndex, false)?.let { found ->
                    Pair(found.first, found.second.length)
                }
            }

            6 -> {
                val navController = arityBox as NavController
                val merchantId = p1 as Long
                val locationId = p2 as Long?

                if (locationId != null) {
                    navController.navigate("merchant/$merchantId?locationId=$locationId")
                } else {
                    navController.navigate("merchant/$merchantId")
                }
                Unit
            }

            7 -> {
                val viewModel = arityBox as FieldsViewModel
                val tripId = p1 as String
                val trailerId = p2 as String

                // The work runs in viewModelScope, so this branch returns without waiting for it.
                viewModel.viewModelScope.launch(block = ViewModelCoroutine(viewModel, tripId, trailerId, null, 8))
                Unit
            }

            8 -> {
                val data = arityBox as SnackbarData
                renderContent(p1 as Composer, p2 as Int) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The message takes the leftover width and is cut to two lines with an
                        // ellipsis, so the action button keeps its space.
                        Text(
                            text = data.visuals.message,
                            maxLines = 2,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                        )
                        val actionLabel = data.visuals.actionLabel
                        // The button appears only for a non-null, non-blank label, and clicking it
                        // calls dismiss on the snackbar data.
                        if (actionLabel?.isBlank() == false) {
                            TextButton(onClick = { data.dismiss() }) {
                                Text(actionLabel)
                            }
                        }
                    }
                }
            }

            // This is one fold step over an emission's context, where p1 is the running count and
            // p2 the current element, which is compared with the collector's context by key.
            9 -> {
                val collector = arityBox as SafeCollector<*>
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element

                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Skip scoped coroutines to reach the job that actually emits
                    var emissionParentJob: Job? = element as Job
                    while (emissionParentJob != null &&
                        emissionParentJob !== collectJob &&
                        emissionParentJob is ScopeCoroutine<*>
                    ) {
                        emissionParentJob = emissionParentJob.parent
                    }
                    // The job reached after the loop must be the collector's own job; any other
                    // job means the emission came from a different coroutine.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job adds one only when the collector has a job, so when neither
                    // context holds a Job the count stays the same.
                    if (collectJob == null) count else count + 1
                } else if (element !== collectElement) {
                    // Any other element that differs gives Int.MIN_VALUE, and later matches add
                    // only one each, so the total stays negative. Matching Job and dispatcher
                    // elements instead fold 0 to 2.
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }

            10 -> {
                val remarkUiModel = arityBox as RemarkUiModel
                // The remark is shown in bold in the theme's error color.
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = remarkUiModel.remark,
                        color = LightChromeColors.error,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            11 -> {
                val order = arityBox as FuelOrder?
                renderContent(p1 as Composer, p2 as Int) {
                    // Falls back to the fixed title when the order or its reference is null.
                    Text(order?.orderReference ?: "Fuel Order")
                }
            }

            12 -> {
                val event = arityBox as RouteEvent
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = "You already have a planned route. Cancel it and create a new route to ${event.destinationCode}?",
                        color = MutedTextColor,
                        fontSize = 14.sp,
                    )
                }
            }

            else -> {
                // Any arityState outside 0 to 12, negatives included, treats arityBox as
                // composable content and gives it the theme's onBackground as its default content
                // color.
                @Suppress("UNCHECKED_CAST")
                val content = arityBox as @Composable () -> Unit
                renderContent(p1 as Composer, p2 as Int) {
                    CompositionLocalProvider(LocalContentColor provides LightChromeColors.onBackground, content)
                }
            }
        }
    }

    // Runs composable content with the composer and change flags handed to this function object.
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
