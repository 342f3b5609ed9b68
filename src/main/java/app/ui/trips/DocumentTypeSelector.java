/*
 * An action that records a document type choice. Invoking it stores the held TripDocumentType into
 * typeState and then sets flagState to false. Kind 0 and every other kind run the same two writes,
 * so kind does not change the result.
 */
package app.ui.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.ralvevio.driverapp.domain.model.TripDocumentType;


public final class DocumentTypeSelector implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final TripDocumentType documentType;
    public final MutableState typeState;

    /**
     * mutableState becomes typeState and mutableState2 becomes flagState, so swapping them at a
     * call site writes the type into the flag state.
     */
    public DocumentTypeSelector(TripDocumentType tripDocumentType, MutableState mutableState, MutableState mutableState2, int n) {
        this.kind = n;
        this.documentType = tripDocumentType;
        this.typeState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean bl;
        switch (this.kind) {
            default: {
                this.typeState.setValue(this.documentType);
                bl = false;
                this.flagState.setValue(bl);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.typeState.setValue(this.documentType);
        bl = false;
        this.flagState.setValue(bl);
        return Unit.INSTANCE;
    }
}
