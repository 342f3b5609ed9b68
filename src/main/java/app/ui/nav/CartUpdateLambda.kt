package app.ui.nav

import app.ui.ops.OrderHistoryViewModel
import kotlinx.coroutines.flow.update

// kind 0 sets a cart item's quantity (removing it at zero or below); any other kind launches a request in the view model's scope (CartUpdateLambdaKinds, not built).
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
        return Unit
    }
}
