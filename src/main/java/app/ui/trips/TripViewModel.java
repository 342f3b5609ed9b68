package app.ui.trips;

import android.content.Context;
import android.net.Uri;

import com.ralvevio.driverapp.domain.model.GpsData;

import app.network.call.DriverApiClient;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Holds a single UI state flow. Each operation launches a coroutine in the view-model scope.
 */
public final class TripViewModel extends androidx.lifecycle.y0 {
    public final DriverApiClient repository;
    public final m8.w0_2 mutableUiState;
    public final m8.j0_2 uiState;

    public TripViewModel(DriverApiClient driverApiClient) {
        this.repository = driverApiClient;
        m7.x_2 emptyList;
        this.mutableUiState = m8.k_2.b(new TripUiState(true, false, emptyList = m7.x_2.h, null, true, true, null, null, null, null, emptyList, emptyList, emptyList, false, null, null, null, false));
        this.uiState = new m8.j0_2(this.mutableUiState);
    }

    /**
     * Builds a user message from the failure, runs nodeFactory, then writes the message into
     * state. The status is read from the exception and one level of cause only; an HTTP error
     * wrapped deeper is treated as non-HTTP.
     */
    public static final void handleError(TripViewModel tripViewModel, Throwable th, z7.a_2 nodeFactory) {
        m8.w0_2 mutableStateFlow = tripViewModel.mutableUiState;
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
        // A 401 skips message building entirely.
        if (num == null || num.intValue() != 401) {
            if (num != null) {
                Object result;
                try {
                    HttpException httpException4 = th instanceof HttpException ? (HttpException) th : null;
                    Response response;
                    s8.o0 errorBody;
                    String string;
                    // The body is read from the exception itself first. The cause's body is tried
                    // only when any step on that first path yields null.
                    if (httpException4 == null || (response = httpException4.response()) == null || (errorBody = response.errorBody()) == null || (string = errorBody.string()) == null) {
                        Throwable cause = th.getCause();
                        HttpException httpException5 = cause instanceof HttpException ? (HttpException) cause : null;
                        if (httpException5 != null) {
                            Response response2 = httpException5.response();
                            if (response2 != null) {
                                s8.o0 errorBody2 = response2.errorBody();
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
                    // Any parse failure is caught and treated as no message, including a missing
                    // body, which becomes an empty string that JSONObject rejects.
                    result = new JSONObject(string == null ? "" : string).optString("message", null);
                } catch (Throwable th2) {
                    result = new l7.j(th2);
                }
                if (!(result instanceof l7.j)) {
                    parsedMessage = result;
                }
                message = (String) parsedMessage;
                // The fallback order is the server "message", then the exception message, then
                // generic text with the status, for example "Request failed (HTTP 500)".
                if (message == null) {
                    message = th.getMessage();
                    if (message == null) {
                        message = "Request failed (HTTP " + num + ")";
                    }
                }
            } else {
                message = th.getMessage();
                // Only non-HTTP failures replace a blank exception message with the generic text.
                if (message == null || i8.j.e0(message)) {
                    message = "An error occurred. Please try again.";
                }
            }
        }
        // Runs before the state update on every path, including 401.
        nodeFactory.invoke();
        if (num == null || num.intValue() != 401) {
            Object value;
            do {
                // Retries until compare-and-set succeeds, so a concurrent state change is not
                // overwritten.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.i(value, TripUiState.copy((TripUiState) value, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, message, false, 196607)));
        } else {
            // A 401 sets no message, only the last state flag
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.i(value2, TripUiState.copy((TripUiState) value2, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, true, 131071)));
        }
    }

    public final m8.u0_2 getUiState() {
        return this.uiState;
    }

    public final void loadData() {
        j8.z_2.s(androidx.lifecycle.t0_2.i(this), null, new LoadDataSuspend(this, null, 0), 3);
    }

    public final void loadTrip(long tripId) {
        j8.z_2.s(androidx.lifecycle.t0_2.i(this), null, new LoadDataJob(this, tripId, null, 0), 3);
    }

    public final void runTripAction() {
        j8.z_2.s(androidx.lifecycle.t0_2.i(this), null, new TripActionContinuation(this, null, 0), 3);
    }

    public final void uploadPod(Context context, long tripId, String label, Uri uri, String comment, GpsData gpsData, z7.a_2 onComplete) {
        // context, label and uri are null-checked before launch, so a null fails at the call site
        // rather than inside the coroutine. comment and gpsData are not checked.
        context.getClass();
        label.getClass();
        uri.getClass();
        j8.z_2.s(androidx.lifecycle.t0_2.i(this), null, new PodUploadCoroutine(this, context, tripId, label, uri, comment, gpsData, onComplete, null), 3);
    }
}
