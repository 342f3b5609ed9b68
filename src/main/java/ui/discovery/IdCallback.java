package ui.discovery;

/**
 * Action that hands the merchant's id to the callback. Both kinds do the same thing, so the kind
 * does not change behavior.
 */
public final class IdCallback implements z7.a_2 {
    public final int kind;
    public final z7.d_2 callback;
    public final MerchantItem holder;

    public IdCallback(z7.d_2 callback, MerchantItem merchantItem, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = merchantItem;
    }

    @Override // z7.a_2
    public final Object invoke() {
        int kind = this.kind;
        MerchantItem merchantItem = this.holder;
        z7.d_2 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke(merchantItem.id);
                break;
            default:
                callback.invoke(merchantItem.id);
                break;
        }
        return l7.p_2.a;
    }
}
