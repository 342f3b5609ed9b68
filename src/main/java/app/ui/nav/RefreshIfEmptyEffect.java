/*
 * A two-argument suspend lambda that asks the order history view model to refresh only when the
 * current UI state holds no orders. create makes a fresh instance bound to the given continuation,
 * invoke builds one and runs its body with Unit, and invokeSuspend performs the check. Both
 * variant values run the same body, and create carries the variant into each new instance.
 */
package app.ui.nav;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutine.lambda.LambdaWithArity;

import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;

import kotlin.jvm.functions.Function2;

public final class RefreshIfEmptyEffect extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final int variant;
    public final State state;
    public final OrderHistoryViewModel viewModel;

    public RefreshIfEmptyEffect(OrderHistoryViewModel orderHistoryViewModel, State state, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = orderHistoryViewModel;
        this.state = state;
    }

    @Override // app.coroutine.lambda.LambdaWithArity
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new RefreshIfEmptyEffect(this.viewModel, this.state, continuation, 0);
            default:
                return new RefreshIfEmptyEffect(this.viewModel, this.state, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((RefreshIfEmptyEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RefreshIfEmptyEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override // app.coroutine.lambda.LambdaWithArity
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // A failure result passed in on resumption is rethrown here, before any state is
                // read.
                kotlin.ResultKt.throwOnFailure(obj);
                // The state is read when the body runs, not when the lambda was built, so orders
                // that arrived in the meantime prevent the refresh.
                if (((OperationsUiState) this.state.getValue()).getOrders().isEmpty()) {
                    this.viewModel.refreshOrders();
                }
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                if (((OperationsUiState) this.state.getValue()).getOrders().isEmpty()) {
                    this.viewModel.refreshOrders();
                }
                return Unit.INSTANCE;
        }
    }
}
