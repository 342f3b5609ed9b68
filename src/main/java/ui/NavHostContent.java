/*
 * Supplies the activity's root composable as a two-argument function of composer and change flags.
 * The constructor uses the API service only to build one WalletWorker, which lives as long as this
 * object, so every recomposition passes AppNavHost the same worker. invoke returns at once when
 * Compose reports nothing to redo. Otherwise it calls AppNavHost with the stored holder, the six
 * clients, that worker and the current deep-link counter.
 */
package ui;

import androidx.compose.runtime.Composer;

import com.ralvevio.driverapp.MainActivity;
import com.ralvevio.driverapp.data.network.DriverApiService;

import app.core.MultiRoleHolder;
import app.network.call.DriverApiClient;
import app.ui.nav.AppNavHostKt;
import app.wallet.WalletWorker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity's content: AppNavHost with the session holder and the clients the activity built.
 * The provider-wallet calls go through a WalletWorker over the same API. The activity's deep-link
 * counter is read here, so a deep link that arrives later composes AppNavHost again.
 */
public final class NavHostContent implements Function2 {
    public final MultiRoleHolder holder;
    public final DriverApiClient authClient;
    public final DriverApiClient operationsClient;
    public final DriverApiClient servicesClient;
    public final DriverApiClient melvoLinClient;
    public final DriverApiClient walletClient;
    public final WalletWorker walletWorker;
    public final DriverApiClient rewardsClient;
    public final MainActivity activity;
    public final int kind;

    public NavHostContent(MultiRoleHolder holder, DriverApiClient authClient, DriverApiClient operationsClient, DriverApiClient servicesClient, DriverApiClient melvoLinClient, DriverApiClient walletClient, DriverApiService driverApi, DriverApiClient rewardsClient, MainActivity activity, int kind) {
        this.holder = holder;
        this.authClient = authClient;
        this.operationsClient = operationsClient;
        this.servicesClient = servicesClient;
        this.melvoLinClient = melvoLinClient;
        this.walletClient = walletClient;
        // The worker is made once per NavHostContent rather than once per composition, and
        // driverApi itself is not stored.
        this.walletWorker = new WalletWorker(driverApi);
        this.rewardsClient = rewardsClient;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A value of 2 in the low two bits means the caller reports no changed inputs, but
        // skipping also needs the composer to be skipping. For example, changed = 2 with
        // getSkipping() true skips, while changed = 2 with getSkipping() false still composes.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppNavHostKt.AppNavHost(holder, authClient, operationsClient, servicesClient, melvoLinClient, walletClient,
                walletWorker, rewardsClient, activity.deepLinkCounter.getIntValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
