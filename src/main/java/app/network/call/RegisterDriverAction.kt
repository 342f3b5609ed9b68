/*
 * Wraps one of two suspend network calls in an object that is invoked later. The first constructor
 * sets kind 0, a driver registration through the holder's DriverApiService. The second sets kind
 * 1, a provider wallet fetch through the view model's repository. Both constructors store their
 * arguments in the same generic fields, and invoke casts them back by kind, so a field's meaning
 * depends on which constructor built the action.
 */
package app.network.call

import app.core.MultiRoleHolder
import app.obsato.ProviderWalletViewModel
import com.ralvevio.driverapp.data.network.DriverApiService
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import com.ralvevio.driverapp.domain.model.RegisterRequest

class RegisterDriverAction {
    /**
     * Typed as Any because it holds either a MultiRoleHolder or a ProviderWalletViewModel; invoke
     * casts it back, and a mismatch throws ClassCastException.
     */
    internal val holder: Any
    private val kind: Int
    private val name: String
    private val reference: String
    private val value: Any
    private val value2: Any

    constructor(
        holder: MultiRoleHolder,
        name: String,
        reference: String,
        value: String,
        options: String,
    ) {
        this.kind = 0
        this.holder = holder
        this.name = name
        this.reference = reference
        this.value = value
        // The options argument becomes the role of the registration request, while reference
        // becomes the email and value the phone.
        this.value2 = options
    }

    constructor(
        holder: ProviderWalletViewModel,
        key: ProviderWalletKey,
        name: String,
        options: Map<String, Any?>,
        reference: String,
    ) {
        this.kind = 1
        this.holder = holder
        this.name = name
        this.reference = reference
        this.value = key
        this.value2 = options
    }

    suspend operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val repository = (this.holder as MultiRoleHolder).secondary as DriverApiService
                val name = this.name
                val email = this.reference
                val phone = this.value as String
                val role = this.value2 as String
                val request = RegisterRequest(name, email, phone, role)
                return repository.register(request)
            }

            else -> {
                val viewModel = this.holder as ProviderWalletViewModel
                val provider = this.value as ProviderWalletKey
                val role = this.name
                @Suppress("UNCHECKED_CAST")
                val options = this.value2 as Map<String, Any?>
                val idempotencyKey = this.reference
                val request: Map<String, Any?>
                // The idempotency key taken from reference is always sent. Non-empty options are
                // copied into an insertion-ordered map and the key is set last, replacing any
                // idempotency_key entry already in options.
                if (options.isEmpty()) {
                    request = mapOf("idempotency_key" to idempotencyKey)
                } else {
                    val mutableMap = LinkedHashMap<String, Any?>(options)
                    mutableMap["idempotency_key"] = idempotencyKey
                    request = mutableMap
                }
                val result = viewModel.repository.fetchWalletData(provider, role, request)
                return result
            }
        }
    }
}
