/*
 * Adapts a BusinessLocation and a one-argument callback into a no-argument action. When the action
 * runs, it passes one of the location's ids to the callback. The constructor that was used decides
 * which id is passed.
 */
package ui.discovery;

import kotlin.Unit;
import com.ralvevio.driverapp.domain.model.BusinessLocation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BusinessLocationIdAction implements Function0<Unit> {
    public final Function1 $callback;
    public final BusinessLocation $location;
    // 0 reports the merchant id, any other value reports the location id
    public final int switching_field;

    /**
     * Location-first argument order selects mode 0, which reports the merchant id.
     */
    public BusinessLocationIdAction(BusinessLocation location, Function1 callback) {
        this.switching_field = 0;
        this.$location = location;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                Long merchantId = this.$location.getMerchantId();
                // A location without a merchant id skips the callback entirely, so the callback is
                // never handed null in this mode.
                if (merchantId != null) {
                    this.$callback.invoke(merchantId);
                    break;
                }
                break;
            default:
                // Non-zero modes pass getId() with no null check.
                this.$callback.invoke(this.$location.getId());
                break;
        }
        return unit;
    }

    /**
     * Callback-first argument order selects mode 1, which always reports the location id.
     */
    public BusinessLocationIdAction(Function1 callback, BusinessLocation location) {
        this.switching_field = 1;
        this.$callback = callback;
        this.$location = location;
    }
}
