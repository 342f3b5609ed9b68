/*
 * Wraps one of two order-history calls in a coroutine body: variant 0 calls refreshOrders and
 * variant 1 calls loadOrders. Invoking it with a scope and a continuation builds a fresh copy
 * through create and runs that copy's body at once. The instance handed out therefore acts only as
 * a template holding the view model.
 */
package app.ui.nav;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.ui.ops.OrderHistoryViewModel;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class RefreshSuspendLambda extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final int variant;
    public final OrderHistoryViewModel $viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The scope argument is ignored; only the view model and the variant carry over to
                // the copy.
                return new RefreshSuspendLambda(this.$viewModel, continuation, 0);
            default:
                return new RefreshSuspendLambda(this.$viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value is a failed Result, before the view model is
                // called.
                ResultKt.throwOnFailure(obj);
                this.$viewModel.refreshOrders();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.$viewModel.loadOrders();
                return Unit.INSTANCE;
        }
    }

    public RefreshSuspendLambda(OrderHistoryViewModel orderHistoryViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$viewModel = orderHistoryViewModel;
    }
}
