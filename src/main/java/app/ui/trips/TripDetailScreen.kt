/*
 * Renders the detail view for a single trip from a nullable payload plus loading, submitting,
 * error and message flags, and forwards every user action to caller-supplied callbacks without
 * holding state of its own. The top bar is always shown, and below it one state wins: a spinner
 * while loading, a not-found notice when there is no trip, otherwise a scrolling list. That list
 * holds a status header, feedback text, action buttons gated by trip state, information and route
 * sections, and titled cards for documents, expenses, trailers and status history. The row
 * composables print each model through its string form inside a card.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripDocument
import com.ralvevio.driverapp.domain.model.TripExpense
import com.ralvevio.driverapp.domain.model.TripStatusEvent
import com.ralvevio.driverapp.domain.model.TripTrailer

/**
 * Stateless screen: every value comes from parameters and every action is a callback, so the
 * caller owns loading, submission and the resulting error or message text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripDetailScreen(
    isLoading: Boolean,
    payload: TripDetailPayload?,
    isSubmitting: Boolean,
    error: String?,
    message: String?,
    onBack: () -> Unit,
    onStartJourney: () -> Unit,
    onUpdateStatus: () -> Unit,
    onUploadDocument: () -> Unit,
    onUploadPod: () -> Unit,
    onAddExpense: () -> Unit,
    onFunds: () -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier,
) {
    // Null whenever payload is null, so one null check below covers both the missing payload and a
    // payload without a trip.
    val trip = payload?.trip

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = {
                Column {
                    // Falls back to a generic title both while loading and when no trip is
                    // present.
                    Text(trip?.loadReference ?: "Trip Details")
                    // The safe call yields null when trip is null, and isNullOrBlank treats that
                    // the same as an empty or whitespace-only name, so the subtitle line is
                    // omitted.
                    if (!trip?.customerName.isNullOrBlank()) {
                        Text(
                            text = "${trip?.customerName}",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.outline,
                        )
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
        )

        // Order matters: loading is tested first, so the spinner replaces the list even when an
        // earlier payload is still present.
        when {
            isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            trip == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Trip not found.")
            }

            else -> {
                // Each section is a single item, so sections are laid out lazily but each
                // section's rows are composed together with it.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item { TripStatusHeader(trip) }
                    item {
                        // Error and message live in one item and can both show at once; when both
                        // are null the item is empty.
                        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                        message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                    }
                    item {
                        // Start before the journey has begun, Complete after; neither on a
                        // completed or cancelled trip.
                        val started = trip.actualStartTime != null
                        // For a non-terminal trip exactly one of Start or Complete appears, chosen
                        // by whether actualStartTime is set, and Update status always accompanies
                        // it; a terminal trip gets an empty row.
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            if (!trip.isTerminal && !started) {
                                // Disabled while isSubmitting so the same action cannot be sent
                                // twice during a pending request.
                                Button(onClick = onStartJourney, enabled = !isSubmitting) { Text("Start journey") }
                            }
                            if (!trip.isTerminal && started) {
                                Button(onClick = onComplete, enabled = !isSubmitting) { Text("Complete trip") }
                            }
                            if (!trip.isTerminal) {
                                OutlinedButton(onClick = onUpdateStatus, enabled = !isSubmitting) { Text("Update status") }
                            }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // POD upload is offered only for the status codes in_transit and
                            // at_delivery; any other code, including a terminal one, hides the
                            // button.
                            if (trip.currentStatusCode == "in_transit" || trip.currentStatusCode == "at_delivery") {
                                OutlinedButton(onClick = onUploadPod, enabled = !isSubmitting) { Text("Upload POD") }
                            }
                            // Unlike the state-changing buttons above, this one and the expense
                            // and funds buttons take no enabled flag and stay clickable while
                            // isSubmitting is true.
                            OutlinedButton(onClick = onUploadDocument) { Text("Upload document") }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(onClick = onAddExpense) { Text("Add expense") }
                            // The !! cannot throw here because this branch runs only when trip,
                            // read from payload, is non-null. Funds appears when either summary
                            // has entries, for example an empty funds summary with one expense
                            // summary still shows it.
                            if (payload!!.fundsSummary.isNotEmpty() || payload.expenseSummary.isNotEmpty()) {
                                OutlinedButton(onClick = onFunds) { Text("Funds") }
                            }
                        }
                    }
                    item { TripInformationSection(trip) }
                    item { TripRouteSection(trip) }

                    item {
                        DetailSection("Documents") {
                            // The empty check picks a placeholder line over the list, so the card
                            // never renders with only its title.
                            if (payload!!.documents.isEmpty()) {
                                Text("No documents returned yet.")
                            } else {
                                payload.documents.forEach { document ->
                                    DocumentRow(document)
                                }
                            }
                        }
                    }

                    item {
                        DetailSection("Expenses") {
                            if (payload.expenses.isEmpty()) {
                                Text("No expenses yet.")
                            } else {
                                payload.expenses.forEach { expense -> ExpenseRow(expense) }
                            }
                        }
                    }

                    item {
                        DetailSection("Trailers") {
                            // Trailers is the one nullable list, so null and empty both produce
                            // the placeholder, and orEmpty satisfies the type for the iteration.
                            if (payload.trailers.isNullOrEmpty()) {
                                Text("No trailer assignments.")
                            } else {
                                payload.trailers.orEmpty().forEach { trailer -> TrailerRow(trailer) }
                            }
                        }
                    }

                    item {
                        DetailSection("Status History") {
                            // Events are listed in the order the payload supplies them; no sorting
                            // happens here.
                            if (payload.statusEvents.isEmpty()) {
                                Text("No status history yet.")
                            } else {
                                payload.statusEvents.forEach { event -> StatusEventRow(event) }
                            }
                        }
                    }

                }
            }
        }
    }
}

/**
 * Shared card wrapper: a bold title followed by whatever rows the caller emits, spaced 4dp apart
 * inside 12dp padding.
 */
@Composable
fun DetailSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            content()
        }
    }
}

// Label on the left (40%), value right-aligned on the right (60%)
@Composable
fun DetailRow(label: String, value: String) {
    // Because the weights 0.4 and 0.6 together take the full width, SpaceBetween has no leftover
    // space to distribute.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.4f),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
        )
        // Right-aligning inside its 60% share keeps values flush with the card edge even when they
        // wrap onto several lines.
        Text(
            text = value,
            modifier = Modifier.weight(0.6f),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Uses the highest surface container color so history entries stand apart from the default-colored
 * document, expense and trailer cards.
 */
@Composable
fun StatusEventRow(event: TripStatusEvent) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        ),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The string template calls the event's toString, so the visible text is whatever that
            // model's string form produces.
            Text(text = "$event", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun DocumentRow(document: TripDocument) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Shows the document's string form as-is, with no field-level layout.
            Text(text = "$document", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun ExpenseRow(expense: TripExpense) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Shows the expense's string form; no amount formatting happens here.
            Text(text = "$expense", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun TrailerRow(trailer: TripTrailer) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Shows the trailer's string form in the same card layout as documents and expenses.
            Text(text = "$trailer", style = MaterialTheme.typography.bodySmall)
        }
    }
}
