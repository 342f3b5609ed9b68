package app.inappupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.util.Log;

import com.google.firebase.inappmessaging.internal.n_2;

import app.action.Action;
import app.function.ValueCallback;
import app.result.Failure;
import app.result.Result;
import app.result.Unit;

/**
 * Reacts to update info: kind 0 starts the update flow when an update is available,
 * any other kind notifies the callback once the install status is 11.
 */
final public class UpdateResultHandler implements ValueCallback {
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
                com.google.android.play.core.appupdate.a_2 state = (com.google.android.play.core.appupdate.a_2) p1;

                int updateStatus = state.a;
                PendingIntent immediateUpdateActivityIntent = state.c;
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
                        n_2.v("Missing required properties:".concat(sb.toString()));
                        return null;
                    }

                    PendingIntent pendingIntent =
                            immediateUpdateActivityIntent != null ? immediateUpdateActivityIntent : null;

                    // Without an immediate-update intent nothing is launched and nothing is
                    // logged.
                    if (pendingIntent != null) {
                        Object startUpdateResult;
                        // Any throwable from the launch is captured as a Failure and only logged,
                        // so this handler never throws and always returns Unit.
                        try {
                            host.getAppUpdateManager();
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
                            // state.d marks this info object as used, so one object launches the
                            // flow at most once. A later call only sets started to false.
                            if (pendingIntent != null && !state.d) {
                                state.d = true;
                                // The outcome is delivered to this activity's onActivityResult
                                // under request code 4711, so that handler must check for the same
                                // code.
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 4711, null,
                                        0, 0, 0, null);
                            } else {
                                started = false;
                            }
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
                com.google.android.play.core.appupdate.a_2 state = (com.google.android.play.core.appupdate.a_2) p1;
                // Only install status 11 runs the callback; other statuses are ignored, as is a
                // callback that was never set.
                if (state.b == 11) {
                    Action callback = host.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
