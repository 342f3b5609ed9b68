/*
 * Runs one of two trip submissions as a suspend block: an expense with an optional attachment URI,
 * or a trip status change with an optional GPS fix. Both paths set the owner's UI state to
 * submitting and clear its error, call the repository, and on success clear submitting, set a
 * message, reload the trip and run the callback. On failure the error goes to handleError with a
 * StateResetAction whose integer differs per path. kind is fixed by the constructor used, and
 * invoke force-unwraps only the fields that kind supplied.
 */
package app.ui.trips

import android.content.Context
import android.net.Uri
import com.ralvevio.driverapp.domain.model.ExpenseFormData
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.UpdateStatusRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed wherever a coroutine
 * body is expected; the scope argument itself is unused.
 */
internal class SubmitActionCoroutine private constructor(
  private val kind: Int,
  private val owner: DriverViewModel,
  private val tripId: Long,
  private val context: Context?,
  private val payload: ExpenseFormData?,
  private val uri: Uri?,
  private val statusCode: String?,
  private val notes: String?,
  private val gps: GpsData?,
  private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

  constructor(
      owner: DriverViewModel,
      context: Context,
      tripId: Long,
      payload: ExpenseFormData,
      uri: Uri?,
      callback: () -> Unit,
  ) : this(0, owner, tripId, context, payload, uri, null, null, null, callback)

  constructor(
      owner: DriverViewModel,
      statusCode: String,
      notes: String,
      gps: GpsData?,
      tripId: Long,
      callback: () -> Unit,
  ) : this(1, owner, tripId, null, null, null, statusCode, notes, gps, callback)

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        // Clearing error before the call keeps a stale error from showing during the new attempt.
        owner.mutableUiState.update { state -> state.copy(isSubmitting = true, error = null) }
        owner.repository
            .submitExpense(context!!, tripId, payload!!, uri)
            .onSuccess {
              owner.mutableUiState.update { state ->
                state.copy(isSubmitting = false, message = "Expense submitted.")
              }
              // The trip is reloaded before the callback, so it shows the submitted expense; the
              // callback is not run on failure.
              owner.loadTrip(tripId)
              callback.invoke()
            }
            .onFailure { error -> owner.handleError(error, StateResetAction(owner, 0)) }
      }
      else -> {
        owner.mutableUiState.update { state -> state.copy(isSubmitting = true, error = null) }
        // Timestamp of the status change in UTC, ISO-8601 with milliseconds
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // Without forcing UTC, the literal 'Z' suffix would mislabel device-local time as UTC.
        format.timeZone = TimeZone.getTimeZone("UTC")
        // A new formatter is built on each run, so no SimpleDateFormat instance is shared between
        // calls.
        val timestamp = format.format(Date())
        // When gps is null, all four location fields are sent as null while status, notes and
        // timestamp are still set.
        val request =
            UpdateStatusRequest(
                statusCode!!,
                notes!!,
                gps?.latitude,
                gps?.longitude,
                gps?.accuracyMeters,
                gps?.deviceId,
                timestamp)
        owner.repository
            .updateTripStatus(tripId, request)
            .onSuccess {
              owner.mutableUiState.update { state ->
                state.copy(isSubmitting = false, message = "Status updated.")
              }
              owner.loadTrip(tripId)
              callback.invoke()
            }
            .onFailure { error -> owner.handleError(error, StateResetAction(owner, 7)) }
      }
    }
  }
}
