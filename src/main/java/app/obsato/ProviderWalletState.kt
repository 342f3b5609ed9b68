package app.obsato

import com.ralvevio.driverapp.domain.model.ProviderAction
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions
import com.ralvevio.driverapp.domain.model.ProviderPurchaseOptions
import com.ralvevio.driverapp.domain.model.ProviderVoucher
import com.ralvevio.driverapp.domain.model.ProviderWallet
import com.ralvevio.driverapp.domain.model.ProviderWalletChoice
import com.ralvevio.driverapp.domain.model.ProviderWalletKey

/**
 * Every field has a default, so the initial state means no provider is selected, nothing is
 * loading and listings start at page 1.
 */
data class ProviderWalletState(
    val selection: ProviderWalletKey? = null,
    val choices: List<ProviderWalletChoice> = emptyList(),
    val page: Int = 1,
    val wallet: ProviderWallet? = null,
    val bankId: Long? = null,
    val loading: Boolean = false,
    val submitting: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val fundingRequestId: Long? = null,
    val instructions: ProviderBankInstructions? = null,
    val options: ProviderPurchaseOptions? = null,
    val voucher: ProviderVoucher? = null,
    val mutationResult: ProviderAction? = null,
)
