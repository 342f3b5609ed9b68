/*
 * Routes callbacks from many library interfaces to one target object, with kind choosing the
 * branch where a method has several. Each interface method casts target to the type it expects and
 * hands the call on, so the two fields are the only shared state. sendRequest posts a
 * gzip-compressed JSON batch and maps connection failures, encoding failures, redirects and
 * success into a BackendResponse holding a status code, an optional redirect URL and a wait time.
 */
package app.inappupdate;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.z_2;
import androidx.compose.runtime.State;
import androidx.core.view.t0_2;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.activity.ResultCallback;
import app.backend.BackendResponse;
import app.backend.TransportBackend;
import app.campaign.CampaignContent;
import app.view.CompatWrapper;
import app.context.UploadContext;
import app.core.FieldLabelLambda;
import app.flow.Emitter;
import app.flow.OnSubscribe;
import app.function.ValueCallback;
import app.input.CommitContentListener;
import app.input.InputContentInfo;
import app.input.InputContentInfoImpl;
import app.query.ThrowingHelpers;
import app.rx.Consumer;
import app.rx.Predicate;
import app.startup.RescheduleTask;
import app.storage.EventStore;
import app.stream.BaseEmitter;
import app.sync.CriticalSection;
import app.transport.BatchRequest;
import app.transport.LogResponse;
import app.upload.Uploader;
import app.util2.CampaignResponse;
import app.util2.Helpers;

public final class Dispatcher implements OnSuccessListener, EventListener.Factory, Consumer, Predicate, Deferred.DeferredHandler, ResultCallback, CriticalSection, CommitContentListener, OnSubscribe, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface {
    /**
     * Read only by onSuccess, accept and execute; the other methods ignore it and depend only on
     * the runtime type of target.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so a Dispatcher must be built with the target
     * type that fits the interface method that will call it; a mismatch throws ClassCastException
     * at call time.
     */
    public final Object target;

    public Dispatcher(Object referent, int kind) {
        this.kind = kind;
        this.target = referent;
    }

    @Override
    public final void onSuccess(Object result) {
        // Every kind hands the result to the target UpdateResultHandler, which then branches on
        // its own kind.
        switch (kind) {
            case 0:
                ((UpdateResultHandler)target).invoke(result); 
                return;
            default: 
                ((UpdateResultHandler)target).invoke(result); 
        }
    }

    /**
     * The target is a State holding a ValueCallback; reading the value at call time means
     * whichever callback the State holds now receives the state.
     */
    @Override
    public final void onResult(Object state) {
        ((ValueCallback)((State)this.target).getValue()).invoke(state);
    }

    @Override
    public final void accept(Object msg) {
        // Kind 5 forwards a triggered message, kind 6 updates contextual triggers from a campaign
        // response, and any other kind passes the campaign response to TestDeviceHelper.
        switch (kind) {
            case 5:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) target, (TriggeredInAppMessage)msg); 
                return;
            case 6:
                ((AnalyticsEventsManager)target).updateContextualTriggers((CampaignResponse)msg); 
                return;
            default: 
                ((TestDeviceHelper)target).processCampaignFetch((CampaignResponse)msg); 
        }
    }

    /**
     * Creates an EventListener for a request.
     */
    @Override
    public final EventListener create(ImageRequest request) {
        return ImageLoader.Builder.d((EventListener) target, request);
    }

    @Override
    public final Object execute() {
        // Kind 11 clears dropped-event records and stamps the upload time; any other kind
        // reschedules every upload context returned by the store query.
        switch (kind) {
            case 11:
                EventStore helper =
                        ((Uploader) target).eventStore;
                SQLiteDatabase db = helper.getDatabase();
                // The transaction makes both statements commit together: if either throws,
                // setTransactionSuccessful is skipped and endTransaction rolls both back.
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is joined into the SQL text, so a time of 1000 gives "UPDATE
                    // global_log_event_state SET last_metrics_upload_ms=1000".
                    db.compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + helper.clock.getTime())
                            .execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            default:
                RescheduleTask task = (RescheduleTask) target;
                // The query result is treated as an Iterable whose elements are UploadContext
                // objects.
                Iterator<?> it =
                        ((Iterable<?>) ((EventStore) task.store)
                                .runQuery(new ThrowingHelpers()))
                                .iterator();
                while (it.hasNext()) {
                    ((FieldLabelLambda) task.scheduler)
                            .schedule((UploadContext) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final void handle(Provider analyticsConnectorProvider) {
        ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, analyticsConnectorProvider);
    }

    @Override
    public final void logEvent(byte[] bArr) {
        TransportClientModule.a((androidx.recyclerview.widget.b_2) target, bArr);
    }

    @Override
    public final boolean onCommitContent(InputContentInfo contentInfo, int flags, Bundle bundle) {
        z_2 host = (z_2) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, when flag bit 1 is set, read permission is requested before
        // anything else; if that throws, the failure is logged and false is returned without
        // inserting content.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e);
                return false;
            }

            Parcelable inputContentInfo = (Parcelable) contentInfo.impl.getInputContentInfo();
            // The caller's bundle is copied rather than changed, and null becomes a new empty
            // bundle, before the content info is stored under the extra key.
            bundle =
                    bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }


        InputContentInfoImpl contentImpl = contentInfo.impl;
        // The clip carries the content description and a single item for the content URI.
        ClipData data = new ClipData(contentImpl.getDescription(), new ClipData.Item(contentImpl.getContentUri()));
        androidx.core.view.d_2 ew;
        // API 31 and above uses CompatWrapper; older versions fill the legacy builder's fields
        // directly, both with the same clip and the value 2.
        if (sdkInt >= 31) {
            ew = new CompatWrapper(data, 2);
        } else {
            androidx.core.view.e_2 legacyBuilder = new androidx.core.view.e_2();
            ew = legacyBuilder;
            legacyBuilder.i = data;
            legacyBuilder.j = 2;
        }

        ew.e(contentImpl.getLinkUri());
        ew.setExtras(bundle);

        // Success is reported only when this call returns null.
        return t0_2.f(host, ew.build()) == null;
    }

    @Override
    public final void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.a((Emitter) target, str);
    }

    @Override
    public final void subscribe(Emitter emitter) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, (BaseEmitter) emitter);
    }

    @Override
    public final boolean test(Object obj) {
        // The target must be a String here; it and the campaign content are passed on for the
        // filter decision.
        return InAppMessageStreamManager.j((String) target, (CampaignContent) obj);
    }

    /**
     * Builds an HTTP request and returns the response.
     */
    public final BackendResponse sendRequest(FieldLabelLambda request) throws IOException {
        // The request's url must be a URL and its apiKey a String or null; the target supplies the
        // read timeout and the encoder.
        TransportBackend backend = (TransportBackend) target;
        final var url = (URL) request.url;
        String apiKey = (String) request.apiKey;

        String requestLogTag = Helpers.makeLogTag("CctTransportBackend");
        if (Log.isLoggable(requestLogTag, 4)) {
            Log.i(requestLogTag, String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the caller with its Location
        // instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The body is gzip-compressed, so the header declares gzip to match the stream written
        // below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the gzip stream before the raw output stream, in reverse order
        // of opening.
        try (final var outputStream = connection.getOutputStream();
                final var gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode((BatchRequest) request.body,
                    new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            Helpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Helpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }

        // Reading the status code may block and throw IOException, which leaves the method
        // unchanged.
        final var responseCode = connection.getResponseCode();
        final var valueOf = Integer.valueOf(responseCode);
        String responseLogTag = Helpers.makeLogTag("CctTransportBackend");
        if (Log.isLoggable(responseLogTag, 4)) {
            Log.i(responseLogTag, String.format("Status Code: %d", valueOf));
        }
        Helpers.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Helpers.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // For a redirect the Location header becomes the response URL, with a wait of 0, and the
        // body is not read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(headerField), 0L);
        }

        // Any other non-200 status returns that code with a wait of 0, without reading a body.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        try (final var rawInputStream = connection.getInputStream()) {
            InputStream inputStream;
            // The body is decompressed only when the server reports gzip encoding; otherwise the
            // raw stream is read as is.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                inputStream = new GZIPInputStream(rawInputStream);
            } else {
                inputStream = rawInputStream;
            }
            try {
                final var reader = new BufferedReader(new InputStreamReader(inputStream));
                final var logResponse = LogResponse.parse(reader);
                // Only waitMillis is kept from the parsed response, alongside the 200 status.
                return new BackendResponse(responseCode, null, logResponse.waitMillis);
            } finally {
                // The inner finally closes the wrapping stream; the outer try-with-resources then
                // closes the raw stream as well.
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    }
}
