package app.ui.trips;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickAction implements Function0 {

    public final int action;
    /**
     * The launcher's input must be a String, since each branch passes a MIME pattern as the launch
     * argument.
     */
    public final ManagedActivityResultLauncher launcher;

    public ImagePickAction(ManagedActivityResultLauncher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 1:
                this.launcher.launch("*/*");
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
