package app.ui.nav

import app.ui.ops.OrderHistoryViewModel
import app.ui.ops.RoutePoint
import kotlin.coroutines.Continuation

// Kind 0 looks up merchant suggestions for a query, otherwise routes for a list.
public class ItemSyncCoroutine(private val kind: Int, private val repository: OrderHistoryViewModel) : suspend (Any?) -> Any? {

    /** As RouteScreenLambda builds it: the view model, no continuation yet, then the kind. */
    public constructor(repository: OrderHistoryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, repository)

    @Suppress("UNCHECKED_CAST")
    public override suspend operator fun invoke(arg: Any?): Any? {
        return if (kind == 0) {
            // At most 5 suggestions are requested per query.
            repository.suggestMerchants(arg as String, 5)
        } else {
            repository.findRoutes(arg as List<RoutePoint>)
        }
    }
}
