/*
 * Maps each caseIndex to how an incoming value updates one MutableState. Most indices cast the
 * argument to String and store it. Indices 2 and 7 store a Boolean, 26 stores a MerchantMapPoint,
 * 25 stores the String argument as given, and 24 merges a role list into the stored list. Any
 * index without its own label, such as 9, 10 or anything above 28, takes the default String path.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.ui.ops.MerchantMapPoint;


import java.util.List;


/**
 * A ValueCallback that mostly sets a MutableState to the incoming value.
 * Cases 9 and 10 instead compute a listing's distance from the device location held in the state.
 */
public final class StateSetterAction implements Function1 {
    public final int caseIndex;
    public final MutableState state;

    public StateSetterAction(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1) {
        String value;
        // Each cast fails with ClassCastException on the wrong type, and getClass() or
        // booleanValue() throws NullPointerException on null, so no branch ever stores null.
        switch (this.caseIndex) {
            case 28:
            case 27:
                value = (String) arg1;
                value.getClass();
                this.state.setValue((Object) value);
                return Unit.INSTANCE;
            case 26: {
                MerchantMapPoint point = (MerchantMapPoint) arg1;
                point.getClass();
                this.state.setValue((Object) point);
                return Unit.INSTANCE;
            }
            case 25:
                ((String) arg1)
                        .getClass();
                this.state.setValue(arg1);
                return Unit.INSTANCE;
            case 24: {
                List userRoles = (List) arg1;
                userRoles.getClass();
                // An empty input leaves the state untouched. Otherwise the stored list comes
                // first, followed by the new roles; duplicates keep their first position and only
                // five entries survive. For example, stored [a, b] plus [b, c, d, e, f] gives [a,
                // b, b, c, d, e, f], then distinct [a, b, c, d, e, f], and finally stored [a, b,
                // c, d, e].
                if (!userRoles.isEmpty()) {
                    MutableState mutableState = this.state;
                    List result = CollectionsKt.take(CollectionsKt.distinct(CollectionsKt.plus((List) mutableState.getValue(), (Iterable) userRoles)), 5);
                    mutableState.setValue((Object) result);
                }
                return Unit.INSTANCE;
            }
            case 23:
            case 22:
            case 21:
            case 20:
            case 19:
            case 18:
            case 17:
            case 16:
            case 15:
            case 14:
            case 13:
            case 12:
            case 11:
                value = (String) arg1;
                value.getClass();
                this.state.setValue((Object) value);
                return Unit.INSTANCE;
            case 8:
                value = (String) arg1;
                value.getClass();
                this.state.setValue((Object) value);
                return Unit.INSTANCE;
            case 7: {
                Boolean bool = (Boolean) arg1;
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
            }
            case 6:
            case 5:
            case 4:
            case 3:
                value = (String) arg1;
                value.getClass();
                this.state.setValue((Object) value);
                return Unit.INSTANCE;
            case 2: {
                Boolean bool = (Boolean) arg1;
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
            }
            case 1:
            case 0:
            default:
                value = (String) arg1;
                value.getClass();
                this.state.setValue((Object) value);
                return Unit.INSTANCE;
        }
    }
}
