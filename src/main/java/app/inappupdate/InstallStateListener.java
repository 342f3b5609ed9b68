package app.inappupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Hears the download progress of an update; once it is downloaded (install status 11) the
 * updater's callback runs, as on resume.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdater updater;

    public InstallStateListener(InAppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED && updater.callback != null) {
            updater.callback.invoke();
        }
    }
}
