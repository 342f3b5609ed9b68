/*
 * Draws one dialog action from a composer and its change flags, in the form of a compiled
 * composable body. When enabled is false it remembers a click handler built from the context and
 * the OrderHistoryViewModel, then draws a TextButton with a fixed content colour and the shared
 * tripCard label. When enabled is true it opens and closes an empty group, so the dialog shows no
 * button. If the flags report unchanged inputs and the composer is skipping, the whole body is
 * skipped.
 */
package app.ui.nav;

import android.content.Context;

import app.ui.ops.OrderHistoryViewModel;
import app.ui.trips.ActionDispatcher2;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * ActionButtonContentLambda's kind 0, moved out of the built class: an AppNavHost dialog's red
 * text button. Its label is ComposableSingletons.tripCardLambda, built by ComposableLambdaBuilder
 * kind 22, and its click ActionDispatcher2 kind 4: both exist nowhere, and nothing builds this kind.
 */
final class ActionButtonContentKind0 {
    /**
     * True hides the button: only the false branch draws it.
     */
    public final boolean enabled;
    /**
     * Held untyped and cast to Context when a handler is built.
     */
    public final Object context;
    /**
     * Held untyped and cast to OrderHistoryViewModel, which receives the click.
     */
    public final Object callback;

    ActionButtonContentKind0(Object context, boolean enabled, Object callback) {
        this.enabled = enabled;
        this.context = context;
        this.callback = callback;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (0) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // The low two bits of the flags equal 2 only when the inputs are unchanged. With
                // flags 2 and a skipping composer, the body is not run and skipToGroupEnd reuses
                // the last output.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-717938364, changedFlags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous> (AppNavHost.kt:2719)");
                    }
                    if (!this.enabled) {
                        composer.startReplaceGroup(835411146);
                        Context context = (Context) this.context;
                        // The non-short-circuit | makes both changedInstance calls run on every
                        // pass. Each call reads and stores a slot, so skipping one would shift the
                        // composer's slots.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance((OrderHistoryViewModel) this.callback);
                        Object clickHandler = composer.rememberedValue();
                        // A handler is built on first composition, when the slot still holds the
                        // Empty sentinel, and again whenever the context or view model instance
                        // changes.
                        if (inputsChanged || clickHandler == Composer.Companion.getEmpty()) {
                            clickHandler = new ActionDispatcher2(4, context, (OrderHistoryViewModel) this.callback);
                            composer.updateRememberedValue(clickHandler);
                        }
                        // The second argument of textButtonColors sets the content colour as a
                        // packed ARGB long, and the trailing mask leaves the other colours at
                        // their defaults.
                        ButtonKt.TextButton((z7.a_2) clickHandler, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, ColorKt.Color(4292617766L), 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 0x30, 13), null, null, null, null, ComposableSingletons.tripCardLambda, composer, 805306368, 494);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group with its own key keeps the group structure distinct
                        // between the two branches when enabled flips.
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
        }
        return null;
    }
}
