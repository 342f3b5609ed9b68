/*
 * Disposable effect that, when disposed, clears window flag 8192 only if the stored boolean is
 * false.
 */
package app.ui.trips;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class SecureFlagEffect implements DisposableEffectResult {
    public final boolean secure;
    public final Window window;

    public SecureFlagEffect(Window window, boolean z) {
        this.secure = z;
        this.window = window;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // When secure is true, dispose leaves the window unchanged. A null window is skipped
        // without error.
        if (!this.secure) {
            Window window = this.window;
            if (window != null) {
                window.clearFlags(8192);
            }
        }
    }
}
