package app.ui.nav

import app.ui.ops.OrderHistoryViewModel
import trips.ViewModelCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// kind 0 sets a cart item's quantity (removing it at zero or below); any other kind launches a request in the view model's scope.
class CartUpdateLambda(val store: OrderHistoryViewModel, val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val targetId = p1 as Long
                // A quantity of zero or below removes every entry with this id. Otherwise matching
                // entries take the new quantity. An unknown id leaves the cart unchanged.
                val newQuantity = p2 as Int
                // update may rerun this block on a concurrent change, so it must stay free of side
                // effects.
                store.uiStateFlow.update { state ->
                    val updatedCart = if (newQuantity <= 0) state.cartItems.filterNot { it.listingId == targetId } else
                        state.cartItems.map { if (it.listingId == targetId) it.copy(quantity = newQuantity) else it }
                    state.copy(cartItems = updatedCart)
                }
                return Unit
            }
        }
        // Every kind other than 0 reaches here. The launched work runs after invoke returns.
        val idResource = p1 as String?
        val argsBundle = p2 as Map<*, *>
        store.viewModelScope.launch(block = ViewModelCoroutine(store, argsBundle, idResource, null, 11))
        return Unit
    }
}
