package app.inappupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import app.result.Failure;
import app.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reacts to update info: kind 0 starts the update flow when an update is available,
 * any other kind notifies the callback once the install status is 11.
 */
final public class UpdateResultHandler implements Function1 {
    public final int kind;
    public final InAppUpdater host;

    public UpdateResultHandler(InAppUpdater host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0 -> {
                AppUpdateInfo state = (AppUpdateInfo) p1;

                int updateStatus = state.updateAvailability();
                // Only status 2 goes further; any other status returns Unit without starting
                // anything.
                if (updateStatus == 2) {
                    boolean started = true;
                    // Both required option bits are always set, so this check never fails.
                    byte dr = (byte) ((byte) (0 | 1) | 2);
                    if (dr != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((dr & 1) == 0) {
                            sb.append(" appUpdateType");
                        }
                        if ((dr & 2) == 0) {
                            sb.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }

                    // Without an immediate update on offer nothing is launched and nothing is
                    // logged.
                    if (state.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        Object startUpdateResult;
                        // Any throwable from the launch is captured as a Failure and only logged,
                        // so this handler never throws and always returns Unit.
                        try {
                            host.updateManager();
                            final Activity activity = host.activity;
                            byte optionFlags = (byte) ((byte) (0 | 1) | 2);
                            if (optionFlags != 3) {
                                StringBuilder sb = new StringBuilder();
                                if ((optionFlags & 1) == 0) {
                                    sb.append(" appUpdateType");
                                }
                                if ((optionFlags & 2) == 0) {
                                    sb.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                            }
                            // The manager marks this info object as used, so one object launches the
                            // flow at most once; a later call returns false. The outcome is
                            // delivered to this activity's onActivityResult under request code
                            // 4711, so that handler must check for the same code.
                            started = host.updateManager().startUpdateFlowForResult(state, activity,
                                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 4711);
                            startUpdateResult = started;
                        } catch (Throwable e) {
                            startUpdateResult = new Failure(e);
                        }
                        Throwable e = Result.exceptionOrNull(startUpdateResult);
                        if (e != null) {
                            Log.d("InAppUpdater", "Update flow could not start: " + e.getMessage());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                AppUpdateInfo state = (AppUpdateInfo) p1;
                // Only install status 11 runs the callback; other statuses are ignored, as is a
                // callback that was never set.
                if (state.installStatus() == 11) {
                    Function0 callback = host.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
