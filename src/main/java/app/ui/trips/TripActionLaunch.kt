package app.ui.trips

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a [TripActionContinuation] kind in this scope, which it receives as its argument. */
fun CoroutineScope.launch(block: TripActionContinuation): Job = launch { block(this) }
