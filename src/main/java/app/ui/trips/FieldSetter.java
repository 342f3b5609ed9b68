/*
 * A one-argument callback that writes its input into a single MutableState, for use as an
 * on-change handler. kind decides how the input is cast and shaped before it is stored. Most kinds
 * store a String or a Boolean as given. Kind 21 wraps an Offset in a one-element list, kind 20
 * stores an IntSize, and kind 1 upper-cases and shortens the text. Kinds differ in whether a null
 * input is rejected or stored.
 */
package app.ui.trips;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class FieldSetter implements Function1 {
    public final int kind;
    public final MutableState valueState;

    public FieldSetter(int n, MutableState mutableState) {
        this.kind = n;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean bl;
        Object object2;
        // Kind 0 falls out of the switch and stores a Boolean. Kinds below 0 or above 28 take the
        // default branch and store a String.
        switch (this.kind) {
            default: {
                // No null check happens here, so a null input passes the cast and is stored as
                // null. Kinds 22, 24, 26 and 28 behave the same way.
                this.valueState.setValue((String)object);
                return Unit.INSTANCE;
            }
            case 28: {
                this.valueState.setValue((String)object);
                return Unit.INSTANCE;
            }
            case 27: {
                bl = (Boolean)object;
                // booleanValue() is called only for its null check: a null input throws
                // NullPointerException before anything is stored. Kinds 23, 25, 6 and 0 do the
                // same.
                bl.booleanValue();
                this.valueState.setValue(bl);
                return Unit.INSTANCE;
            }
            case 26: {
                this.valueState.setValue((String)object);
                return Unit.INSTANCE;
            }
            case 25: {
                bl = (Boolean)object;
                bl.booleanValue();
                this.valueState.setValue(bl);
                return Unit.INSTANCE;
            }
            case 24: {
                this.valueState.setValue((String)object);
                return Unit.INSTANCE;
            }
            case 23: {
                bl = (Boolean)object;
                bl.booleanValue();
                this.valueState.setValue(bl);
                return Unit.INSTANCE;
            }
            case 22: {
                this.valueState.setValue((String)object);
                return Unit.INSTANCE;
            }
            case 21: {
                // The state is replaced with a list holding exactly one element, the incoming
                // Offset. Earlier entries are not kept.
                List list = kotlin.collections.CollectionsKt.listOf((Offset)object);
                this.valueState.setValue(list);
                return Unit.INSTANCE;
            }
            case 20: {
                // Stores the boxed IntSize as it came (Java cannot re-box it); the stored value equals the
                // input.
                object = (IntSize)object;
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 19: {
                object = (String)object;
                // getClass() acts as a null check: a null String throws NullPointerException
                // instead of being stored. Every String kind from 1 to 19 does this; kind 6 takes
                // a Boolean instead.
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 18: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 17: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 16: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 15: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 14: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 13: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 12: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 11: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 10: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 9: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 8: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 7: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 6: {
                object = (Boolean)object;
                ((Boolean)object).booleanValue();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 5: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 4: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 3: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 2: {
                object = (String)object;
                object.getClass();
                object2 = this.valueState;
                ((MutableState)object2).setValue(object);
                return Unit.INSTANCE;
            }
            case 1: {
                object = (String)object;
                object.getClass();
                // Locale.ROOT makes the upper-casing independent of the device language, so the
                // same input always gives the same stored text.
                object2 = Locale.ROOT;
                object2 = ((String)object).toUpperCase((Locale)object2);
                ((String)object2).getClass();
                // take keeps at most the first three characters. "usd1" becomes "USD" and "ab"
                // becomes "AB", so the state never holds more than three characters.
                object2 = StringsKt.take((String)object2, 3);
                object = this.valueState;
                ((MutableState)object).setValue(object2);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 lands here. It stores the Boolean after the same null check as the other Boolean
        // kinds.
        object = (Boolean)object;
        ((Boolean)object).booleanValue();
        object2 = this.valueState;
        ((MutableState)object2).setValue(object);
        return Unit.INSTANCE;
    }
}
