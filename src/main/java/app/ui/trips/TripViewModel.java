/*
 * Holds trip UI state in a MutableStateFlow exposed through uiState. It launches view-model-scope
 * coroutines to load active trips, one trip or trip history, and to upload proof-of-delivery
 * documents. handleError turns a failure into a user-facing message or, for HTTP 401, a
 * session-expired flag. It runs a callback and then writes the result into the state with a
 * compare-and-set retry loop. onSessionExpiredHandled resets that flag, and Factory builds the
 * view model from a DriverApiClient.
 */
package app.ui.trips;

import android.content.Context;
import android.net.Uri;

import com.ralvevio.driverapp.domain.model.GpsData;

import app.network.call.DriverApiClient;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class TripViewModel extends ViewModel {
    public final DriverApiClient repository;
    public final MutableStateFlow<TripUiState> mutableUiState;
    public final StateFlow<TripUiState> uiState;

    public TripViewModel(DriverApiClient driverApiClient) {
        this.repository = driverApiClient;
        java.util.List emptyList;
        // The initial state has the first, fifth and sixth flags set to true and the last set to
        // false. One empty list instance fills all four list positions.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new TripUiState(true, false, emptyList = kotlin.collections.CollectionsKt.emptyList(), null, true, true, null, null, null, null, emptyList, emptyList, emptyList, false, null, null, null, false));
        // uiState is a read-only view of the same flow, so it reflects every write to
        // mutableUiState.
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
    }

    public static final void handleError(TripViewModel tripViewModel, Throwable th, Function0 nodeFactory) {
        MutableStateFlow mutableStateFlow = tripViewModel.mutableUiState;
        String message = null;
        Object parsedMessage = null;
        // HTTP status code from the exception itself or from its cause
        HttpException httpException = th instanceof HttpException ? (HttpException) th : null;
        Integer num;
        if (httpException != null) {
            num = httpException.code();
        } else {
            Throwable cause = th.getCause();
            HttpException httpException2 = cause instanceof HttpException ? (HttpException) cause : null;
            if (httpException2 != null) {
                num = httpException2.code();
            } else {
                num = null;
            }
        }
        // A 401 skips message building entirely and leaves message null; every other status, or no
        // status, builds one.
        if (num == null || num.intValue() != 401) {
            if (num != null) {
                Object result;
                try {
                    HttpException httpException4 = th instanceof HttpException ? (HttpException) th : null;
                    Response response;
                    okhttp3.ResponseBody errorBody;
                    String string;
                    // The error body is read from the exception first, and from its cause only
                    // when that yields nothing. string() consumes the body stream.
                    if (httpException4 == null || (response = httpException4.response()) == null || (errorBody = response.errorBody()) == null || (string = errorBody.string()) == null) {
                        Throwable cause = th.getCause();
                        HttpException httpException5 = cause instanceof HttpException ? (HttpException) cause : null;
                        if (httpException5 != null) {
                            Response response2 = httpException5.response();
                            if (response2 != null) {
                                okhttp3.ResponseBody errorBody2 = response2.errorBody();
                                if (errorBody2 != null) {
                                    string = errorBody2.string();
                                } else {
                                    string = null;
                                }
                            } else {
                                string = null;
                            }
                        } else {
                            string = null;
                        }
                    }
                    // For a body such as {"message":"Trip not found"} this yields "Trip not
                    // found". A body without that key gives null, and a missing or non-JSON body
                    // makes the parse throw.
                    result = new JSONObject(string == null ? "" : string).optString("message", null);
                } catch (Throwable th2) {
                    // Parse failures are kept as a Result failure instead of propagating, so a bad
                    // body still reaches the state update below.
                    result = kotlin.ResultKt.createFailure(th2);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    parsedMessage = result;
                }
                message = (String) parsedMessage;
                // Fallback order for HTTP errors is the body's message, then the exception
                // message, then text such as "Request failed (HTTP 500)".
                if (message == null) {
                    message = th.getMessage();
                    if (message == null) {
                        message = "Request failed (HTTP " + num + ")";
                    }
                }
            } else {
                // Without an HTTP code, a null or blank exception message is replaced by the
                // generic text. The HTTP branch only checks for null.
                message = th.getMessage();
                if (message == null || kotlin.text.StringsKt.isBlank(message)) {
                    message = "An error occurred. Please try again.";
                }
            }
        }
        // The callback runs before the state is written, for 401 as well as other errors.
        nodeFactory.invoke();
        if (num == null || num.intValue() != 401) {
            Object value;
            do {
                // Re-reads and retries until compare-and-set succeeds, so a write made by another
                // thread in between is not overwritten. The mask 196607 (0x2FFFF) has every bit
                // set except bit 16, the seventeenth position, which carries message.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, TripUiState.copy((TripUiState) value, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, message, false, 196607)));
        } else {
            // A 401 sets no message, only the last state flag
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value2, TripUiState.copy((TripUiState) value2, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, true, 131071)));
        }
    }

    /**
     * Instance form of the static handleError, for callers holding the view model.
     */
    public final void handleError(Throwable th, Function0 onError) {
        handleError(this, th, onError);
    }

    /**
     * Uses the same mask as the 401 case but passes false in the last position, with the same
     * retry loop.
     */
    public final void onSessionExpiredHandled() {
        TripUiState value;
        do {
            value = mutableUiState.getValue();
        } while (!mutableUiState.compareAndSet(value, TripUiState.copy(value, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 0x1FFFF)));
    }

    public final StateFlow<TripUiState> getUiState() {
        return this.uiState;
    }

    public final void loadActiveTrips() {
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared. Each
        // call starts a new job and does not cancel earlier ones.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataSuspend(this, null, 0));
    }

    public final void loadTrip(long tripId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataJob(this, tripId, null, 0));
    }

    public final void loadHistory() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TripActionContinuation(this, null, 0));
    }

    /** The POD submit as the upload-document route calls it (ScreenContentLambda kind 2). */
    public final void submitProofOfDelivery(Context context, Long tripId, String type, Uri uri, String comment, GpsData gpsData, Function0 onComplete) {
        // The boxed tripId is unboxed for uploadPod, so a null tripId throws before any upload
        // starts.
        uploadPod(context, tripId, type, uri, comment, gpsData, onComplete);
    }

    public final void uploadPod(Context context, long tripId, String label, Uri uri, String comment, GpsData gpsData, Function0 onComplete) {
        // The getClass calls act as non-null checks: a null context, label or uri throws
        // NullPointerException before the coroutine is launched. comment and gpsData are not
        // checked here.
        context.getClass();
        label.getClass();
        uri.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PodUploadCoroutine(this, context, tripId, label, uri, comment, gpsData, onComplete));
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final DriverApiClient repository;

        public Factory(DriverApiClient repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a TripViewModel whatever class is requested. Class.cast throws
            // ClassCastException if modelClass cannot hold it.
            return modelClass.cast(new TripViewModel(repository));
        }
    }
}
