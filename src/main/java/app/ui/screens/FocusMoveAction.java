/*
 * Keyboard-action callback that moves focus to the next field down through the captured
 * FocusManager. Every caseIndex runs the same steps, so the index has no effect on the outcome.
 */
package app.ui.screens;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusMoveAction implements Function1<Object, Unit> {
    public final int caseIndex;
    public final FocusManager focusManager;

    public FocusMoveAction(FocusManager focusManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.focusManager = focusManager;
    }

    @Override
    public final Unit invoke(Object arg1) {
        // In each case the cast plus getClass() rejects a non-KeyboardActionScope argument with
        // ClassCastException, and null with NullPointerException, before focus moves.
        switch (this.caseIndex) {
            case 0:
                ((KeyboardActionScope) arg1).getClass();
                FocusMove.moveFocusDown(this.focusManager);
                break;
            case 1:
                ((KeyboardActionScope) arg1).getClass();
                FocusMove.moveFocusDown(this.focusManager);
                break;
            case 2:
                ((KeyboardActionScope) arg1).getClass();
                FocusMove.moveFocusDown(this.focusManager);
                break;
            case 3:
                ((KeyboardActionScope) arg1).getClass();
                FocusMove.moveFocusDown(this.focusManager);
                break;
            default:
                ((KeyboardActionScope) arg1).getClass();
                FocusMove.moveFocusDown(this.focusManager);
                break;
        }
        return Unit.INSTANCE;
    }
}
