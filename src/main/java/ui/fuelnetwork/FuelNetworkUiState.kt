/*
 * Holds the whole fuel network screen state as one immutable value, which the reducers replace
 * through copy.
 */
package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetwork
import com.ralvevio.driverapp.domain.model.FuelNetworkBranch
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder
import com.ralvevio.driverapp.domain.model.FuelNetworkReceipt
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet

/**
 * The defaults describe the idle start: nothing loading or submitting, empty lists, no selection,
 * message or error, and the session not expired.
 */
data class FuelNetworkUiState(
    val loading: Boolean = false,
    val networks: List<FuelNetwork> = emptyList(),
    val selectedWallet: FuelNetworkWallet? = null,
    val branches: List<FuelNetworkBranch> = emptyList(),
    val orders: List<FuelNetworkOrder> = emptyList(),
    val selectedOrder: FuelNetworkOrder? = null,
    val selectedReceipt: FuelNetworkReceipt? = null,
    val submitting: Boolean = false,
    val actionSuccessMessage: String? = null,
    val error: String? = null,
    val sessionExpired: Boolean = false,
)
