package app.ui.nav;

import android.content.Context;

import app.driver.ui.DriverChromeKt;
import app.ui.ops.OrderHistoryViewModel;
import app.ui.trips.ActionDispatcher2;
import app.ui.trips.LoadingButtonContent;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Button content chosen by kind. The meaning of context and callback depends on kind. In kind 0
 * they are a Context and an OrderHistoryViewModel. In other kinds they are two z7.a_2 callbacks.
 */
public final class ActionButtonContentLambda implements z7.f_2 {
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
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // The body is skipped only when the composer allows skipping and bits 0–1 of the
                // flags equal 2.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-717938364, changedFlags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous> (AppNavHost.kt:2719)");
                    }
                    if (!this.enabled) {
                        // Each branch opens its own replaceable group with a distinct key.
                        // Toggling enabled therefore swaps whole groups and does not misalign the
                        // remembered slots inside them.
                        composer.startReplaceGroup(835411146);
                        Context context = (Context) this.context;
                        // The click handler is rebuilt when either the context or the view model
                        // instance changes.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance((OrderHistoryViewModel) this.callback);
                        Object clickHandler = composer.rememberedValue();
                        if (inputsChanged || clickHandler == Composer.Companion.getEmpty()) {
                            clickHandler = new ActionDispatcher2(4, context, (OrderHistoryViewModel) this.callback);
                            composer.updateRememberedValue(clickHandler);
                        }
                        ButtonKt.TextButton((z7.a_2) clickHandler, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, ColorKt.Color(4292617766L), 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 0x30, 13), null, null, null, null, ComposableSingletons.tripCardLambda, composer, 805306368, 494);
                        composer.endReplaceGroup();
                    } else {
                        // This group is empty when enabled is true and nothing is shown. It still
                        // keeps the group structure parallel to the other branch.
                        composer.startReplaceGroup(710360990);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return l7.p_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                if ((changedFlags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(413950949, changedFlags2, -1, "com.ralvevio.driverapp.ui.common.UserOnboardingTour.<anonymous> (UserOnboardingTour.kt:73)");
                    }
                    boolean enabled = this.enabled;
                    // changed compares enabled by value, so a flip of enabled produces a new
                    // DialogAction holding the new value.
                    boolean inputsChanged2 = composer2.changed(enabled) | composer2.changed((z7.a_2) this.context) | composer2.changed((z7.a_2) this.callback);
                    Object clickHandler2 = composer2.rememberedValue();
                    if (inputsChanged2 || clickHandler2 == Composer.Companion.getEmpty()) {
                        clickHandler2 = new DialogAction(2, (z7.a_2) this.context, enabled, (z7.a_2) this.callback);
                        composer2.updateRememberedValue(clickHandler2);
                    }
                    // The label lambda is remembered under a fixed key and receives enabled
                    // directly.
                    ButtonKt.Button((z7.a_2) clickHandler2, null, false, null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(DriverChromeKt.headerIconBackground, 0L, 0L, 0L, composer2, (ButtonDefaults.$stable << 12) | 6, 14), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-262836747, true, new LoadingButtonContent(enabled, 10), composer2, 54), composer2, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return l7.p_2.a;
        }
    }
}
