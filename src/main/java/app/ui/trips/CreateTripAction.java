/*
 * Validates a trip-creation form held in Compose MutableState fields and, when all six required
 * fields are non-blank, builds a CreateTripRequest and hands it to onSubmit. On each invoke the
 * required fields are checked in form order. If any are blank, a "Required: ..." message is
 * written into errorMessage and nothing is submitted. Otherwise the message is cleared, every text
 * value is trimmed, and blank optional fields are sent as null. Every state read here is cast to
 * String.
 */
package app.ui.trips;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ralvevio.driverapp.domain.model.CreateTripRequest;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CreateTripAction implements Function0 {
    public final Function1 onSubmit;
    public final MutableState loadReference;
    public final MutableState customerName;
    public final MutableState pickupAddress;
    public final MutableState deliveryAddress;
    public final MutableState cargoType;
    public final MutableState deliveryDate;
    public final MutableState errorMessage;
    public final MutableState notes;
    public final MutableState contactPhone;
    public final MutableState contactName;
    public final MutableState weight;
    public final MutableState specialInstructions;
    public final MutableState trailerNumber;
    public final MutableState driverNote;

    /**
     * States are stored in argument order: the first six are required fields, the seventh is the
     * error message and the rest are optional inputs. All share the MutableState type, so a caller
     * that swaps two arguments compiles but fills the wrong request fields.
     */
    public CreateTripAction(Function1 valueCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14) {
        this.onSubmit = valueCallback;
        this.loadReference = mutableState;
        this.customerName = mutableState2;
        this.pickupAddress = mutableState3;
        this.deliveryAddress = mutableState4;
        this.cargoType = mutableState5;
        this.deliveryDate = mutableState6;
        this.errorMessage = mutableState7;
        this.notes = mutableState8;
        this.contactPhone = mutableState9;
        this.contactName = mutableState10;
        this.weight = mutableState11;
        this.specialInstructions = mutableState12;
        this.trailerNumber = mutableState13;
        this.driverNote = mutableState14;
    }

    @Override
    public final Object invoke() {
        // Collects the display labels of blank required fields, in the same order the checks run,
        // so the message lists them in form order.
        ArrayList arrayList = new ArrayList();
        State state = this.loadReference;
        // isBlank treats whitespace-only text such as "   " as missing, not just the empty string.
        if (StringsKt.isBlank((String) state.getValue())) {
            arrayList.add("Load reference");
        }
        State state2 = this.customerName;
        if (StringsKt.isBlank((String) state2.getValue())) {
            arrayList.add("Customer name");
        }
        State state3 = this.pickupAddress;
        if (StringsKt.isBlank((String) state3.getValue())) {
            arrayList.add("Pickup address");
        }
        State state4 = this.deliveryAddress;
        if (StringsKt.isBlank((String) state4.getValue())) {
            arrayList.add("Delivery address");
        }
        State state5 = this.cargoType;
        if (StringsKt.isBlank((String) state5.getValue())) {
            arrayList.add("Cargo type");
        }
        State state6 = this.deliveryDate;
        if (StringsKt.isBlank((String) state6.getValue())) {
            arrayList.add("Estimated delivery date");
        }
        boolean isEmpty = arrayList.isEmpty();
        MutableState mutableState = this.errorMessage;
        if (!isEmpty) {
            // With loadReference and cargoType blank, the message becomes "Required: Load
            // reference, Cargo type", and the request is neither built nor submitted.
            mutableState.setValue("Required: ".concat(String.join(", ", arrayList)));
        } else {
            // Clearing the message here removes an earlier validation error once the form becomes
            // valid.
            mutableState.setValue(null);
            // Required values are trimmed before sending, so "  ABC123 " is sent as "ABC123". The
            // check above guarantees they are non-blank.
            String obj = StringsKt.trim((String) state.getValue()).toString();
            String obj2 = StringsKt.trim((String) state2.getValue()).toString();
            String obj3 = StringsKt.trim((String) state3.getValue()).toString();
            String obj4 = StringsKt.trim((String) state4.getValue()).toString();
            String obj5 = StringsKt.trim((String) state5.getValue()).toString();
            String obj6 = StringsKt.trim((String) state6.getValue()).toString();
            // Optional fields are sent as null when blank
            String obj7 = StringsKt.trim((String) this.notes.getValue()).toString();
            String notesValue = !StringsKt.isBlank(obj7) ? obj7 : null;
            String obj8 = StringsKt.trim((String) this.contactPhone.getValue()).toString();
            String contactPhoneValue = !StringsKt.isBlank(obj8) ? obj8 : null;
            String obj9 = StringsKt.trim((String) this.contactName.getValue()).toString();
            String contactNameValue = !StringsKt.isBlank(obj9) ? obj9 : null;
            // Weight is parsed without trimming. Empty or non-numeric text such as "12kg" yields
            // null, which is sent as a missing weight instead of blocking submission.
            Double weightValue = StringsKt.toDoubleOrNull((String) this.weight.getValue());
            String obj10 = StringsKt.trim((String) this.specialInstructions.getValue()).toString();
            String specialInstructionsValue = !StringsKt.isBlank(obj10) ? obj10 : null;
            String obj11 = StringsKt.trim((String) this.trailerNumber.getValue()).toString();
            String trailerNumberValue = !StringsKt.isBlank(obj11) ? obj11 : null;
            String obj12 = StringsKt.trim((String) this.driverNote.getValue()).toString();
            String driverNoteValue = !StringsKt.isBlank(obj12) ? obj12 : null;
            // The constructor is positional. The null slots are request fields this form does not
            // collect, and each value's position must match CreateTripRequest's constructor order.
            CreateTripRequest request = new CreateTripRequest(obj, obj2, obj3, obj4, obj5, obj6, notesValue, null, null, null, null, null, null, contactPhoneValue, contactNameValue, null, weightValue, specialInstructionsValue, trailerNumberValue, driverNoteValue, null);
            // onSubmit is reached only on the valid path; both paths return Unit.
            this.onSubmit.invoke(request);
        }
        return Unit.INSTANCE;
    }
}
