/*
 * Immutable snapshot of the fuel order screens' state; the defaults describe an idle screen with
 * no orders, detail or error.
 */
package melvolin

import com.ralvevio.driverapp.domain.model.FuelOrder
import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload

data class FuelOrderUiState(
    val loading: Boolean = false,
    val melvoLin: List<FuelOrder> = emptyList(),
    val selectedOrderDetail: FuelOrderDetailPayload? = null,
    val error: String? = null,
    val sessionExpired: Boolean = false,
)
