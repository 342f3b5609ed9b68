/*
 * A two-argument suspend lambda that loads trip data, with the variant chosen at construction
 * picking the body. Variant 0 always loads history and then loads active trips when the state has
 * no statuses. Any other variant loads active trips only when the state has no document types.
 * create copies the view model, state and variant into an instance bound to a new continuation,
 * and invoke runs that instance's body at once with Unit.
 */
package app.ui.nav;

import androidx.compose.runtime.State;

import app.ui.trips.TripUiState;
import app.ui.trips.TripViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutine.lambda.LambdaWithArity;

import kotlin.jvm.functions.Function2;

public final class StateRefreshEffect extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final int variant;
    public final State state;
    public final TripViewModel viewModel;

    public StateRefreshEffect(TripViewModel tripViewModel, State state, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = tripViewModel;
        this.state = state;
    }

    @Override // app.coroutine.lambda.LambdaWithArity
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new StateRefreshEffect(this.viewModel, this.state, continuation, 0);
            default:
                return new StateRefreshEffect(this.viewModel, this.state, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((StateRefreshEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StateRefreshEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override // app.coroutine.lambda.LambdaWithArity
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows a failure result before any load is started.
                kotlin.ResultKt.throwOnFailure(obj);
                TripViewModel tripViewModel = this.viewModel;
                tripViewModel.loadHistory();
                // The statuses are checked after loadHistory has been called, so the check sees
                // whatever state exists at that moment.
                if (((TripUiState) this.state.getValue()).getStatuses().isEmpty()) {
                    tripViewModel.loadActiveTrips();
                }
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Only the document type list decides here, and this variant does not load
                // history.
                if (((TripUiState) this.state.getValue()).getDocumentTypes().isEmpty()) {
                    this.viewModel.loadActiveTrips();
                }
                return Unit.INSTANCE;
        }
    }
}
