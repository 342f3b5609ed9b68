/*
 * Draws a Material 3 button whose colors use the header icon background and whose click handler is
 * rebuilt only when its inputs change. Compose calls invoke with a Composer and change flags.
 * invoke either skips the group or remembers a DialogAction built from enabled, context and
 * callback, then passes it to Button together with a SignatureSwitch content lambda.
 */
package app.ui.nav;

import app.driver.ui.DriverChromeKt;
import ui.SignatureSwitch;

import app.ui.compose.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Button content chosen by kind. The meaning of context and callback depends on kind. In kind 0
 * (ActionButtonContentKind0, not built) they are a Context and an OrderHistoryViewModel. In other
 * kinds they are two Function0 callbacks: the onboarding tour's button runs context on its last
 * step (enabled) and callback before it.
 */
public final class ActionButtonContentLambda implements Function2 {
    /**
     * invoke has only a default branch, so every kind value takes the same path and casts context
     * and callback to Function0.
     */
    public final int kind;

    public final boolean enabled;
    public final Object context;
    public final Object callback;

    public ActionButtonContentLambda(int kind, Object context, boolean enabled, Object callback) {
        this.kind = kind;
        this.enabled = enabled;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // reports it may skip. For example, flags 2 give 2 & 3 = 2, so a skipping composer
                // jumps to the end of the group.
                if ((changedFlags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(413950949, changedFlags2, -1, "com.ralvevio.driverapp.ui.common.UserOnboardingTour.<anonymous> (UserOnboardingTour.kt:73)");
                    }
                    boolean enabled = this.enabled;
                    // The non-short-circuit or makes all three changed calls run on every pass, so
                    // the composer reads its slots in the same order each time. A change in any
                    // one of the three inputs forces a new click handler.
                    boolean inputsChanged2 = composer2.changed(enabled) | composer2.changed((Function0) this.context) | composer2.changed((Function0) this.callback);
                    Object clickHandler2 = composer2.rememberedValue();
                    // Empty means nothing has been remembered yet, as on first composition. After
                    // that the cached DialogAction is reused until enabled, context or callback
                    // changes.
                    if (inputsChanged2 || clickHandler2 == Composer.Companion.getEmpty()) {
                        clickHandler2 = new DialogAction(2, (Function0) this.context, enabled, (Function0) this.callback);
                        composer2.updateRememberedValue(clickHandler2);
                    }
                    // The content lambda is remembered under a fixed key and captures enabled, so
                    // the button's content follows the same flag as the click handler.
                    ButtonKt.Button((Function0) clickHandler2, null, false, null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(DriverChromeKt.getHeaderIconBackground(), 0L, 0L, 0L, composer2, (ButtonDefaults.$stable << 12) | 6, 14), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-262836747, true, new SignatureSwitch(enabled, 10), composer2, 54), composer2, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
