/*
 * Renders, from a Composer and changed flags, either a text button whose click runs a remembered
 * DismissDialogAction or nothing, depending on the enabled field. kind picks one of two variants.
 * Both follow the same path: skip when Compose allows it, open a replace group, remember the click
 * action keyed on the view model, draw the button only when enabled is false, then close the
 * group. The action is built from the shared model and visibleState, so a click acts on that
 * state.
 */
package app.ui.nav;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.result.Unit;

import app.ui.ops.OrderHistoryViewModel;

import app.functions.NodeFactory;
import app.functions.NodeSetter;

/**
 * Instances only hold values. Kind 0 selects the variant that builds DismissDialogAction kind 1
 * with emptyStateLambda as content. Any other kind builds DismissDialogAction kind 0 with
 * headerLambda.
 */
public final class ActionButtonComposable implements NodeSetter {
    public final int kind;
    public final boolean enabled;
    public final OrderHistoryViewModel model;
    public final MutableState visibleState;

    public ActionButtonComposable(boolean enabled, OrderHistoryViewModel model, MutableState visibleState, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.model = model;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerParam;
                    int flags = (Integer) changedParam;
                    // The body is skipped only when the low two flag bits are exactly 2 and the
                    // composer reports it is skipping. For example, flags 2 can skip, while 0 or 3
                    // always run the body.
                    if ((flags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-829846586, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous> (AppNavHost.kt:2739)");
                        }
                        // Both branches open a replace group with a different key, so the button's
                        // slots and the empty branch's slots never mix. The single endReplaceGroup
                        // after the if closes whichever group was opened.
                        if (!this.enabled) {
                            composer.startReplaceGroup(-127837342);
                            boolean changed = composer.changedInstance(this.model);
                            OrderHistoryViewModel model = this.model;
                            // The click action is created on first composition or when the model
                            // instance changes, and is otherwise reused, so TextButton gets the
                            // same object across recompositions. rememberedValue reads the next
                            // slot, so these calls must keep their order.
                            Object rememberedAction = composer.rememberedValue();
                            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                                rememberedAction = new DismissDialogAction(model, this.visibleState, 1);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            ButtonKt.TextButton((NodeFactory) rememberedAction, null, false, null, null, null, null, null, null, ComposableSingletons.emptyStateLambda, composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(-254146532);
                        }
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerParam;
                    int flags = (Integer) changedParam;
                    if ((flags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1488912667, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous> (AppNavHost.kt:2792)");
                        }
                        if (!this.enabled) {
                            composer.startReplaceGroup(-2069949032);
                            boolean changed = composer.changedInstance(this.model);
                            OrderHistoryViewModel model = this.model;
                            Object rememberedAction = composer.rememberedValue();
                            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                                // Same steps as kind 0, but builds DismissDialogAction kind 0 and
                                // shows headerLambda as the button content.
                                rememberedAction = new DismissDialogAction(model, this.visibleState, 0);
                                composer.updateRememberedValue(rememberedAction);
                            }
                            ButtonKt.TextButton((NodeFactory) rememberedAction, null, false, null, null, null, null, null, null, ComposableSingletons.headerLambda, composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(2096457885);
                        }
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
