package app.ui.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The onDone of a trip action that stays on the trip screen (starting the journey): the action
 * itself already reloaded the trip and set the message, so nothing is left to do.
 */
public final class TripActionCallback implements Function0<Unit> {
    public final int kind;

    public TripActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
