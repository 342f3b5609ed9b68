/*
 * Writes a fixed or derived value into a single MutableState, with kind choosing what is written.
 * Most kinds set a Boolean to false or true. Others toggle a Boolean, increment an Integer
 * counter, set an empty list or string, select a string key, write null, or move a SheetValue. The
 * state must hold the type the chosen kind expects, because the toggle, counter and sheet cases
 * cast the current value.
 */
package app.ui.trips;

import androidx.compose.runtime.MutableState;

import app.driver.ui.DriverChromeKt;
import app.ui.ops.SheetValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StateResetAction2 implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * kind must match the state's type. Any kind outside 0 to 28 falls to the default branch and
     * writes false.
     */
    public StateResetAction2(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(CollectionsKt.emptyList());
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                MutableState mutableState = this.state;
                // Reads and then writes the counter, so 3 becomes 4. The current value must be a
                // non-null Number, or unboxing fails.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                break;
            case 7:
                MutableState mutableState2 = this.state;
                // Flips the current Boolean; a null value fails on unboxing.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                break;
            case 12:
                this.state.setValue("");
                break;
            case 13:
                this.state.setValue("");
                break;
            case 14:
                // Kinds 14, 15, 17 and 19 each write a different fixed string key, so one state
                // can switch between options such as "wallet" and "cash".
                this.state.setValue("wallet");
                break;
            case 15:
                this.state.setValue("cash");
                break;
            case 16:
                this.state.setValue(null);
                break;
            case 17:
                this.state.setValue("funding");
                break;
            case 18:
                this.state.setValue(null);
                break;
            case 19:
                this.state.setValue("refund");
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                break;
            case 22:
                this.state.setValue(Boolean.TRUE);
                break;
            case 23:
                this.state.setValue(null);
                break;
            case 24:
                this.state.setValue(Boolean.TRUE);
                break;
            case 25:
                this.state.setValue(Boolean.FALSE);
                break;
            case 26:
                // Toggles the sheet between expanded and collapsed preview
                MutableState mutableState5 = this.state;
                // Any value other than Expanded, including CollapsedPreview or null, results in
                // Expanded.
                SheetValue sheetValue = (SheetValue) mutableState5.getValue();
                SheetValue sheetValue2 = SheetValue.Expanded;
                mutableState5.setValue(sheetValue == sheetValue2 ? SheetValue.CollapsedPreview : sheetValue2);
                break;
            case 27:
                // Unlike kind 26, this opens the sheet fully whatever its current value.
                this.state.setValue(SheetValue.Expanded);
                break;
            case 28:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
