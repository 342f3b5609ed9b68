package app.ui.screens;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;

import app.functions.ValueCallback;
import app.result.Unit;

/**
 * Keyboard action that moves focus to the next field below. caseIndex changes nothing, because
 * every case moves focus down.
 */
public final class FocusMoveAction implements ValueCallback {
    public final int caseIndex;
    public final FocusManager focusManager;

    public FocusMoveAction(FocusManager focusManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (this.caseIndex) {
            case 0:
                ((KeyboardActionScope) arg1).getClass();
                int direction = FocusDirection.Companion.getDown_dhqQ_8s();
                this.focusManager.moveFocus_3ESFkO8(direction);
                break;
            case 1:
                ((KeyboardActionScope) arg1).getClass();
                direction = FocusDirection.Companion.getDown_dhqQ_8s();
                this.focusManager.moveFocus_3ESFkO8(direction);
                break;
            case 2:
                ((KeyboardActionScope) arg1).getClass();
                direction = FocusDirection.Companion.getDown_dhqQ_8s();
                this.focusManager.moveFocus_3ESFkO8(direction);
                break;
            case 3:
                ((KeyboardActionScope) arg1).getClass();
                direction = FocusDirection.Companion.getDown_dhqQ_8s();
                this.focusManager.moveFocus_3ESFkO8(direction);
                break;
            default:
                ((KeyboardActionScope) arg1).getClass();
                direction = FocusDirection.Companion.getDown_dhqQ_8s();
                this.focusManager.moveFocus_3ESFkO8(direction);
                break;
        }
        return Unit.INSTANCE;
    }
}
