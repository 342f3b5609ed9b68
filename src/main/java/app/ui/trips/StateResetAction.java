/*
 * A no-argument action tied to a TripViewModel. It either reloads history or rewrites the view
 * model's UI state. Kinds 0 to 9 replace the value in mutableUiState with a TripUiState.copy of
 * the current value, and any other kind calls loadHistory. Each update runs as a read, copy and
 * compare-and-set loop, so a change made by another writer between the read and the write is not
 * lost.
 */
package app.ui.trips;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final TripViewModel viewModel;

    public StateResetAction(TripViewModel tripViewModel, int n) {
        this.kind = n;
        this.viewModel = tripViewModel;
    }

    @Override
    public final Object invoke() {
        TripViewModel object = this.viewModel;
        MutableStateFlow stateFlow;
        Object previous;
        // Kinds outside 0 to 9 take the default branch: they call loadHistory and never touch the
        // state flow.
        switch (this.kind) {
            default: {
                object.loadHistory();
                return Unit.INSTANCE;
            }
            case 0: {
                // Every branch passes the same explicit arguments to copy; only the trailing int
                // differs. It is 253951 for kinds 0 to 2 and 6 to 9, 0x3FFFD for kinds 3 and 5,
                // and 0x3FFFC for kind 4, so kinds with the same int make the same update.
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 1: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 2: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 3: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 0x3FFFD)));
                return Unit.INSTANCE;
            }
            case 4: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 0x3FFFC)));
                return Unit.INSTANCE;
            }
            case 5: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 0x3FFFD)));
                return Unit.INSTANCE;
            }
            case 6: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 7: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 8: {
                stateFlow = object.mutableUiState;
                do {
                    previous = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
                return Unit.INSTANCE;
            }
            case 9: 
        }
        // Kind 9 falls out of the switch to here and makes the same update as kinds 0 to 2 and 6
        // to 8.
        stateFlow = object.mutableUiState;
        do {
            previous = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(previous, TripUiState.copy((TripUiState)previous, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 253951)));
        return Unit.INSTANCE;
    }
}
