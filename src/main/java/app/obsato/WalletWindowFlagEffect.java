/*
 * Cleanup for a disposable effect: when Compose disposes it, the view model is reset and, unless
 * keepScreenOn is true, a window flag is cleared on the captured window.
 */
package app.obsato;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class WalletWindowFlagEffect implements DisposableEffectResult {
    public final ProviderWalletViewModel viewModel;
    public final boolean keepScreenOn;
    public final Window window;

    public WalletWindowFlagEffect(ProviderWalletViewModel viewModel, boolean keepScreenOn, Window window) {
        this.viewModel = viewModel;
        this.keepScreenOn = keepScreenOn;
        this.window = window;
    }

    @Override
    public final void dispose() {
        // reset runs on every dispose, whatever the values of keepScreenOn and window.
        this.viewModel.reset();
        if (!this.keepScreenOn) {
            Window window = this.window;
            // With a null window only the reset takes place.
            if (window != null) {
                // 8192 = WindowManager.LayoutParams.FLAG_SECURE
                window.clearFlags(8192);
            }
        }
    }
}
