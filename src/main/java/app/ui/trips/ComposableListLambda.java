/*
 * Re-invokes TripsFundsUi.FundsReconciliationScreen with the lists, callback and modifier captured
 * at construction, acting as a Compose restart callback that receives a Composer and an Integer.
 * Both switch branches make the same call, so kind does not change behavior.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ComposableListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final List labels;
    public final Function0 content;
    public final Modifier modifier;
    public final int changedBits;

    public ComposableListLambda(List list, List list2, Function0 nodeFactory, Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.labels = list2;
        this.content = nodeFactory;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // OR-ing 1 sets the lowest bit of the captured mask before updateChangedFlags
                // processes it; for example, changedBits 6 becomes 7 at this step.
                int b = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TripsFundsUi.FundsReconciliationScreen(this.items, this.labels, this.content, this.modifier, composer, b);
                break;
            default:
                int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TripsFundsUi.FundsReconciliationScreen(this.items, this.labels, this.content, this.modifier, composer, b2);
                break;
        }
        return Unit.INSTANCE;
    }
}
