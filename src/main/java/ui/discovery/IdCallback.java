/*
 * No-argument callback that passes the held MerchantItem's id to a one-argument callback; both
 * kinds do the same thing, so kind has no effect on the result.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IdCallback implements Function0<Unit> {
    public final int kind;
    public final Function1 callback;
    public final MerchantItem holder;

    public IdCallback(Function1 callback, MerchantItem merchantItem, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = merchantItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        MerchantItem merchantItem = this.holder;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                // The id is read when invoke runs, not at construction, so the callback gets
                // whatever getId returns at that moment.
                callback.invoke(merchantItem.getId());
                break;
            default:
                callback.invoke(merchantItem.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
