package app.inappupdate;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class InAppUpdater {
    public final Lazy updateManager;

    public final AppUpdateManager updateManager() {
        return (AppUpdateManager) updateManager.getValue();
    }

    public final InstallStateListener installStateListener;
    public final Activity activity;

    /**
     * Creates a new instance of the in-app updater.
     */
    public InAppUpdater(Activity activity) {
        this.activity = activity;
        // The initializer receives this updater, so the manager is built from it only when
        // updateManager first asks for it.
        this.updateManager = LazyKt.lazy(new UpdateManagerInitializer(this, 0));
        this.installStateListener = new InstallStateListener(this);
    }

    /**
     * Null until assigned; the handler checks for null before invoking it.
     */
    public Function0 callback;
}
