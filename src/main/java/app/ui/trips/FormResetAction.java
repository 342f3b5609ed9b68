/*
 * Resets a pair of Compose state holders to fixed values chosen by an action code. The stored
 * types differ per code, so each state must accept what its code writes.
 */
package app.ui.trips;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FormResetAction implements Function0 {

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
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Action 0 stores the literal "__OTHER__" in the first state and false in the
                // second, the reverse of the order the other codes use.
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
                // Actions 2 and 3 write identical values. Any code other than 0 to 3 sets the
                // first state to null and the second to an empty list.
                java.util.List emptyList = CollectionsKt.emptyList();
                this.second.setValue(emptyList);
                return unit;
            case 3:
                Boolean bool4 = false;
                this.first.setValue(bool4);
                java.util.List emptyList2 = CollectionsKt.emptyList();
                this.second.setValue(emptyList2);
                return unit;
            default:
                this.first.setValue(null);
                java.util.List emptyList3 = CollectionsKt.emptyList();
                this.second.setValue(emptyList3);
                return unit;
        }
    }
}
