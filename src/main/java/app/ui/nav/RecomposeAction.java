/*
 * Restarts the navigation host composable with the exact arguments it captured: the role holder,
 * six API clients, the wallet worker and an int argument, plus its original changed flags. It
 * takes a composer and an int, and each call re-enters AppNavHost on that composer. Both variant
 * values take the same path, so the variant does not change the result.
 */
package app.ui.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.MultiRoleHolder;

import app.wallet.WalletWorker;

import app.network.call.DriverApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int variant;
    /**
     * Passed first to AppNavHost. The client fields keep their constructor order, first through
     * fifth, then the wallet worker, then the sixth client.
     */
    public final MultiRoleHolder description;
    public final DriverApiClient firstClient;
    public final DriverApiClient secondClient;
    public final DriverApiClient thirdClient;
    public final DriverApiClient fourthClient;
    public final DriverApiClient fifthClient;
    public final WalletWorker walletWorker;
    public final DriverApiClient sixthClient;
    public final int argument;
    /**
     * Changed flags from the original call; they are replayed on restart instead of the int passed
     * to invoke.
     */
    public final int changed;

    public RecomposeAction(MultiRoleHolder multiRoleHolder, DriverApiClient driverApiClient, DriverApiClient driverApiClient2, DriverApiClient driverApiClient3, DriverApiClient driverApiClient4, DriverApiClient driverApiClient5, WalletWorker walletWorker, DriverApiClient driverApiClient6, int i, int i2, int i3) {
        this.variant = i3;
        this.description = multiRoleHolder;
        this.firstClient = driverApiClient;
        this.secondClient = driverApiClient2;
        this.thirdClient = driverApiClient3;
        this.fourthClient = driverApiClient4;
        this.fifthClient = driverApiClient5;
        this.walletWorker = walletWorker;
        this.sixthClient = driverApiClient6;
        this.argument = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the original flags, the bit Compose uses to force the
                // call to run, and then lets updateChangedFlags adapt the flags for a restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MultiRoleHolder multiRoleHolder = this.description;
                DriverApiClient driverApiClient = this.firstClient;
                DriverApiClient driverApiClient2 = this.secondClient;
                DriverApiClient driverApiClient3 = this.thirdClient;
                DriverApiClient driverApiClient4 = this.fourthClient;
                DriverApiClient driverApiClient5 = this.fifthClient;
                // Arguments go in the same order they were captured, and the composer passed to
                // invoke is the one the host composes into.
                AppNavHostKt.AppNavHost(multiRoleHolder, driverApiClient, driverApiClient2, driverApiClient3, driverApiClient4, driverApiClient5, this.walletWorker, this.sixthClient, this.argument, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MultiRoleHolder multiRoleHolder2 = this.description;
                DriverApiClient driverApiClient6 = this.firstClient;
                DriverApiClient driverApiClient7 = this.secondClient;
                DriverApiClient driverApiClient8 = this.thirdClient;
                DriverApiClient driverApiClient9 = this.fourthClient;
                DriverApiClient driverApiClient10 = this.fifthClient;
                AppNavHostKt.AppNavHost(multiRoleHolder2, driverApiClient6, driverApiClient7, driverApiClient8, driverApiClient9, driverApiClient10, this.walletWorker, this.sixthClient, this.argument, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
