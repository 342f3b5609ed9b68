package ui;

import com.ralvevio.driverapp.MainActivity;

import app.inappupdate.InAppUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The activity's in-app update callbacks. Kind 0 runs once an update is downloaded and installs
 * it; kind 1 builds the updater the first time the activity asks for it.
 */
public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((InAppUpdater) activity.updateManagerLazy.getValue()).updateManager().completeUpdate();
                return Unit.INSTANCE;
            default:
                return new InAppUpdater(activity);
        }
    }
}
