package app.inappupdate;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;

/**
 * Builds the Play update manager for the updater's activity the first time it is asked for.
 */
public final class UpdateManagerInitializer implements Function0 {
    public final InAppUpdater updater;

    public UpdateManagerInitializer(InAppUpdater updater, int kind) {
        this.updater = updater;
    }

    @Override
    public final Object invoke() {
        return AppUpdateManagerFactory.create(updater.activity);
    }
}
