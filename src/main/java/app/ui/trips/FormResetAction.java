package app.ui.trips;

import androidx.compose.runtime.MutableState;

public final class FormResetAction implements z7.a_2 {

    public final int action;
    public final MutableState first;
    public final MutableState second;

    public FormResetAction(MutableState mutableState, MutableState mutableState2, int action) {
        this.action = action;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Object unit = l7.p_2.a;
        // The value types written to first and second differ by action, so the caller must pass
        // states that hold those types.
        switch (i) {
            case 0:
                // Action 0 stores the "__OTHER__" marker in first, not a boolean.
                this.first.setValue("__OTHER__");
                Boolean bool = false;
                this.second.setValue(bool);
                return unit;
            case 1:
                Boolean bool2 = false;
                this.first.setValue(bool2);
                this.second.setValue("");
                return unit;
            case 2:
                Boolean bool3 = false;
                this.first.setValue(bool3);
                m7.x_2 emptyList = m7.x_2.h;
                this.second.setValue(emptyList);
                return unit;
            case 3:
                Boolean bool4 = false;
                this.first.setValue(bool4);
                m7.x_2 emptyList2 = m7.x_2.h;
                this.second.setValue(emptyList2);
                return unit;
            default:
                // Only the default branch clears first to null.
                this.first.setValue(null);
                m7.x_2 emptyList3 = m7.x_2.h;
                this.second.setValue(emptyList3);
                return unit;
        }
    }
}
