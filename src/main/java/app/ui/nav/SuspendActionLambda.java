/*
 * Holds six coroutine bodies in one class, keyed by variant. Variants 0–4 keep a view model in
 * L$0. When invoked, they build a fresh instance through create, run one refresh, load, amount or
 * request call on it, and return Unit. Variant 5 instead receives a SharingCommand, which create
 * stores in L$0. Its invokeSuspend returns a Boolean, and invoke passes that Boolean back to the
 * caller.
 */
package app.ui.nav;

import androidx.lifecycle.ViewModel;
import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlinx.coroutines.CoroutineScope;
import app.obsato.ProviderWalletViewModel;
import app.network.call.AccountApiCall;
import kotlin.Unit;
import app.rewards.DriverViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.SharingCommand;
import melvolin.MelvoLinController;
import kotlin.jvm.functions.Function2;
import ui.discovery.ModelSelector;
import ui.discovery.ServicesViewModel;
import ui.fuelnetwork.ArgsLambda;
import ui.fuelnetwork.WalletViewModel;

public final class SuspendActionLambda extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Holds a view model for variants 0–4 or the SharingCommand for variant 5; it is not final
     * because create assigns it after construction in the default branch.
     */
    public Object L$0;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Only this branch returns the body's result, the Boolean computed from the
                // command.
                return ((SuspendActionLambda) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The first argument is ignored; the copy reuses this instance's view model and
                // variant.
                return new SuspendActionLambda((ServicesViewModel) this.L$0, continuation, 0);
            case 1:
                return new SuspendActionLambda((DriverViewModel) this.L$0, continuation, 1);
            case 2:
                return new SuspendActionLambda((MelvoLinController) this.L$0, continuation, 2);
            case 3:
                return new SuspendActionLambda((ProviderWalletViewModel) this.L$0, continuation, 3);
            case 4:
                return new SuspendActionLambda((WalletViewModel) this.L$0, continuation, 4);
            default:
                SuspendActionLambda suspendActionLambda = new SuspendActionLambda(2, continuation);
                // The command passed to invoke becomes the state that invokeSuspend reads.
                suspendActionLambda.L$0 = obj;
                return suspendActionLambda;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Starting value for variant 5; only the START command turns it false.
        boolean z = true;
        switch (this.variant) {
            case 0:
                // Every branch calls throwOnFailure on the incoming value before doing its own work. A new
                // variant should keep that order.
                ResultKt.throwOnFailure(obj);
                ServicesViewModel viewModel = (ServicesViewModel) this.L$0;
                viewModel.refresh();
                // Runs after refresh in the same body, with no suspension between the two calls.
                viewModel.setLocationEnabled(true);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                DriverViewModel viewModel2 = (DriverViewModel) this.L$0;
                viewModel2.refresh();
                // refresh loads the rewards and then the reward programmes.
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                ((MelvoLinController) this.L$0).load();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                ((ProviderWalletViewModel) this.L$0).setAmount(1);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                WalletViewModel viewModel3 = (WalletViewModel) this.L$0;
                // reset is called before the request is launched.
                viewModel3.reset();
                // Launches a request under the key networks, passing a selector, an API call bound
                // to this view model and an argument lambda; launchRequest decides how they are
                // used.
                viewModel3.launchRequest("networks", new ModelSelector(12), new AccountApiCall(viewModel3, null, 3), new ArgsLambda(3));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // START yields false; STOP and STOP_AND_RESET_REPLAY_CACHE yield true.
                if (((SharingCommand) this.L$0) == SharingCommand.START) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * Used for variants 0–4; the arity is fixed at 2 to match the scope-and-continuation call.
     */
    public SuspendActionLambda(ViewModel viewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.L$0 = viewModel;
    }

    // Always the start-mode variant; the first argument is the arity.
    public SuspendActionLambda(int i, Continuation continuation) {
        super(i, continuation);
        this.variant = 5;
    }
}
