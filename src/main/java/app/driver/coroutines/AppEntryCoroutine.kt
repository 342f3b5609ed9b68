/*
 * Runs one of three suspend blocks, chosen by variant, with inputs read from the untyped fields
 * first to fourth. Variant 7 reads a picked document on the IO dispatcher through TextItemContent
 * case 6 and passes the bytes and string to the wallet view model's uploadProof. On failure it
 * shows an error only while that wallet is still selected. Variant 9 launches the location
 * permission request when permission is missing; otherwise it stores the result of
 * requestCurrentLocation in a Compose holder. Variant 10 suspends until OneShotLocationListener
 * hears one update, and LocationStopper removes the listener if the wait is cancelled.
 */
package app.driver.coroutines

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.ui.ops.ActiveRouteComposables
import app.ui.ops.DeviceLocation
import app.obsato.ProviderWalletViewModel as WalletViewModel
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The app's kinds of the merged coroutine class in androidx/lifecycle/MultiEntryCoroutine.kt (its
 * library kinds stay there): 7, a proof-of-payment document read (TextItemContent case 6) and
 * uploaded for a provider wallet; 9, a one-shot location fix into a holder, asking for permission when
 * it is missing; 10, one location update from a provider (the body of requestCurrentLocation).
 * `variant` selects the block; the inputs arrive in second, third and fourth.
 */
class AppEntryCoroutine(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
        variant: Int,
) : suspend (CoroutineScope) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    var first: Any? = first

    @JvmField
    var second: Any? = second

    @JvmField
    var third: Any? = third

    @JvmField
    val fourth: Any? = fourth

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every branch returns Unit except variant 10, which returns the DeviceLocation it was
        // resumed with, or null.
        val unit: Any? = Unit
        when (variant) {
            7 -> {
                val walletViewModel = first as WalletViewModel
                // The request pairs the wallet key with a number that is passed to uploadProof as
                // a Long, so an Int 42 becomes 42L.
                val request = second as Pair<*, *>
                val key = request.first
                var loaded: Any? = null
                var failed = false
                    try {
                        val context = third as Context?
                        val uri = fourth as Uri?
                        val read = TextItemContent(context, uri, null, 6)
                        // The read runs on Dispatchers.IO so file access stays off the caller's
                        // thread; its result must be a Pair of bytes and a string.
                        loaded = withContext(Dispatchers.IO, read as suspend CoroutineScope.() -> Any?)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops instead of showing the
                        // error.
                        throw e
                    } catch (e: Exception) {
                        // Any other read failure skips the upload and falls through to the error
                        // message.
                        failed = true
                    }
                if (!failed) {
                    try {
                        // A failed cast here, such as a result that is not a Pair, is caught below
                        // and also ends with the error message.
                        val document = loaded as Pair<*, *>
                        walletViewModel.uploadProof(
                            key as ProviderWalletKey,
                            (request.second as Number).toLong(),
                            document.first as ByteArray,
                            document.second as String,
                        )
                        // Only a uploadProof call that completes returns without setting the
                        // error.
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
                // If the user has moved to another wallet in the meantime, nothing is written.
                if (walletViewModel.stateFlow.value.selection == key) {
                    // update copies the current state, so only the error field changes.
                    walletViewModel.stateFlow.update { it.copy(error = "Choose an accessible PDF, JPEG or PNG no larger than 5 MB.") }
                }
                return unit
            }
            9 -> {
                // The context may be null; it is passed unchanged to hasLocationPermission and
                // requestCurrentLocation.
                val context = second as Context?
                    if (!ActiveRouteComposables.hasLocationPermission(context)) {
                        (third as ActivityResultLauncher<Array<String>>).launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION",
                            ),
                        )
                        // Without permission, only the dialog is launched and the holder keeps its
                        // old value; nothing here retries the fix afterwards.
                        return unit
                    }
                    val holder = fourth as MutableState<DeviceLocation?>
                    // A null result clears the holder.
                    val location = ActiveRouteComposables.requestCurrentLocation(context)
                val deviceLocation = location as DeviceLocation?
                holder.value = deviceLocation
                return unit
            }
            10 -> {
                val context = second as Context?
                val locationManager = third as LocationManager
                val provider = fourth as String
                return suspendCancellableCoroutine<DeviceLocation?> { continuation ->
                val listener = OneShotLocationListener(continuation, locationManager)
                // This is registered before updates are requested, so a cancellation at any later
                // point removes the listener.
                continuation.invokeOnCancellation(LocationStopper(scope, locationManager, listener))
                try {
                    // Without permission the wait resumes with null at once, and no updates are
                    // requested.
                    if (!ActiveRouteComposables.hasLocationPermission(context)) {
                        // isActive keeps a continuation that is already cancelled or resumed from
                        // being resumed again.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    } else {
                        // A minimum time of 0 and a distance of 0 ask for the first update as soon
                        // as possible; callbacks arrive on the main looper.
                        locationManager.requestLocationUpdates(provider, 0L, 0.0f, listener, Looper.getMainLooper())
                    }
                } catch (e: SecurityException) {
                    // A SecurityException from the request ends the wait with null and removes the
                    // listener; errors from the removal are ignored.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                    try {
                        locationManager.removeUpdates(listener)
                    } catch (removeError: Throwable) {
                    }
                } catch (e: Throwable) {
                    // Any other failure ends the same way: a null result and the listener removed.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                    try {
                        locationManager.removeUpdates(listener)
                    } catch (removeError: Throwable) {
                    }
                }
                }
            }
        }
        // Only a variant other than 7, 9 or 10 reaches this line, and it does nothing.
        return unit
    }
}

/** Resumes the waiting fix with the first location delivered, and stops the updates. */
class OneShotLocationListener(
    private val continuation: CancellableContinuation<DeviceLocation?>,
    private val locationManager: LocationManager,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // Updates are removed before resuming, so the waiter gets only the first location.
        locationManager.removeUpdates(this)
        // Only latitude and longitude are carried over into DeviceLocation.
        if (continuation.isActive) continuation.resume(DeviceLocation(location.latitude, location.longitude))
    }
}

/** Run when the waiting fix is cancelled: stops the listener's updates. */
class LocationStopper(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope?,
    private val locationManager: LocationManager,
    private val listener: LocationListener,
) : (Throwable?) -> Unit {
    /**
     * The cancellation cause is ignored; the removal happens whatever it is.
     */
    override fun invoke(cause: Throwable?) = locationManager.removeUpdates(listener)
}
