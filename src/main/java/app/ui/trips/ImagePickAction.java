package app.ui.trips;

public final class ImagePickAction implements z7.a_2 {

    public final int action;
    public final e.l_2 launcher;

    public ImagePickAction(e.l_2 launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Only action 1 accepts any MIME type. Every other value, including out-of-range ones,
        // asks for images.
        switch (this.action) {
            case 0:
                this.launcher.a("image/*");
                return l7.p_2.a;
            case 1:
                this.launcher.a("*/*");
                return l7.p_2.a;
            case 2:
                this.launcher.a("image/*");
                return l7.p_2.a;
            case 3:
                this.launcher.a("image/*");
                return l7.p_2.a;
            default:
                this.launcher.a("image/*");
                return l7.p_2.a;
        }
    }
}
