package app.ui.nav

import app.ui.ops.OrderHistoryViewModel
import trips.ViewModelCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * CartUpdateLambda's other kind, moved out of the built class: it launches ViewModelCoroutine kind
 * 11, whose body exists nowhere (the built trips.ViewModelCoroutine is the login submit), and
 * nothing in the tree builds this kind.
 */
class CartUpdateLambdaKinds(val store: OrderHistoryViewModel, val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Every kind other than 0 reaches here. The launched work runs after invoke returns.
        val idResource = p1 as String?
        val argsBundle = p2 as Map<*, *>
        store.viewModelScope.launch(block = ViewModelCoroutine(store, argsBundle, idResource, null, 11))
        return Unit
    }
}
