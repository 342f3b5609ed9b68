package app.inappupdate;

import android.app.Activity;

import app.action.Action;
import app.result.LazyValue;

public final class InAppUpdater {
    public final LazyValue updateManager;

    public final com.google.android.play.core.appupdate.e_2 getAppUpdateManager() {
        return (com.google.android.play.core.appupdate.e_2) updateManager.getValue();
    }

    public final InstallStateListener stateListener;
    public final Activity activity;

    /**
     * Creates a new instance of the in-app updater.
     */
    public InAppUpdater(Activity activity) {
        this.activity = activity;
        // The initializer receives this updater, so the manager is built from it only when
        // getAppUpdateManager first asks for it.
        this.updateManager = new LazyValue(new UpdateManagerInitializer(this, 0));
        this.stateListener = new InstallStateListener(this);
    }

    /**
     * Null until assigned; the handler checks for null before invoking it.
     */
    public Action callback;
}
