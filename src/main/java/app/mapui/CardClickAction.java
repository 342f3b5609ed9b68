package app.mapui;

import app.functions.NodeFactory;
import app.functions.ValueCallback;
import app.result.Unit;

/**
 * Zero-argument click handler that binds one fixed item to a callback.
 */
public final class CardClickAction implements NodeFactory {
    // Tells apart the click sources sharing this class; every kind invokes the action with the item
    public final int kind;
    public final ValueCallback action;
    public final ListingItem item;

    public CardClickAction(ValueCallback action, ListingItem item, int kind) {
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
