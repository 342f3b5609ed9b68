package app.mapui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Zero-argument click handler that binds one fixed item to a callback.
 */
public final class CardClickAction implements Function0 {
    // Tells apart the click sources sharing this class; every kind invokes the action with the item
    public final int kind;
    public final Function1 action;
    public final ListingItem item;

    public CardClickAction(Function1 action, ListingItem item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    /**
     * The same item reference is passed on every click.
     */
    public final Object invoke() {
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}
