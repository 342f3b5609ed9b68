package app.wallet

import app.network.call.PasswordWalletCall
import app.network.call.ProviderInstructionsCall
import app.network.call.ProviderWalletCall
import app.network.call.ProviderWalletsCall
import app.network.call.UploadProviderProofAction
import com.ralvevio.driverapp.data.network.ApiEnvelope
import com.ralvevio.driverapp.data.network.FuelProviderWalletApi
import com.ralvevio.driverapp.domain.model.ProviderWalletKey

/**
 * The provider-wallet repository: each call goes to the wallet API through one of the app.network.call
 * classes and comes back unwrapped. The obfuscator merged unrelated library classes into this one;
 * their parts stand in WalletWorkerMergedParts.kt.
 */
class WalletWorker(
    @JvmField
    val target: FuelProviderWalletApi,
) {
    /**
     * Returns the same instance as target, so both names reach the one API passed to the
     * constructor.
     */
    val api: FuelProviderWalletApi get() = target

    /**
     * The PasswordWalletCall is passed as the suspend call that unwrapEnvelope runs, so any
     * exception it throws comes back as a failed Result instead of being thrown.
     */
    suspend fun fetchWalletData(
        key: ProviderWalletKey,
        source: String,
        passwords: Map<String, Any?>,
    ): Result<Any> = unwrapEnvelope(
        PasswordWalletCall(this, key, source, passwords, null),
    )

    /**
     * Runs one call and yields success only when the envelope's success flag is true and its data
     * is non-null; for example, success true with null data gives a failure carrying "The wallet
     * response was empty."
     */
    suspend fun unwrapEnvelope(envelope: suspend () -> ApiEnvelope<*>): Result<Any> = try {
        val apiEnvelope = envelope()
        check(apiEnvelope.success) { "The wallet request was not accepted." }
        val payload = apiEnvelope.data
        Result.success(checkNotNull(payload) { "The wallet response was empty." })
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown ahead of the general Exception catch so coroutine cancellation
        // still propagates instead of becoming a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The action's result is cast to ApiEnvelope inside the lambda, so a failed cast is caught by
     * unwrapEnvelope and returned as a failure.
     */
    suspend fun uploadProviderProof(
        key: ProviderWalletKey,
        index: Long,
        source: String,
        image: ByteArray,
        imageType: String,
    ): Result<Any> = unwrapEnvelope(
        { UploadProviderProofAction(image, imageType, this, key, index, source)() as ApiEnvelope<*> },
    )

    /**
     * Builds the same call as fetchWalletAtTime with the same key and index; only the last
     * argument differs, 1 here and 0 there.
     */
    suspend fun fetchWalletRecord(key: ProviderWalletKey, index: Long): Result<Any> = unwrapEnvelope(
        ProviderInstructionsCall(this, key, index, null, 1),
    )

    /**
     * Same call as fetchWalletByIndex except for the last argument, 1 here and 0 there.
     */
    suspend fun fetchWalletItem(key: ProviderWalletKey, index: Int): Result<Any> = unwrapEnvelope(
        ProviderWalletCall(this, key, index, null, 1),
    )

    suspend fun fetchWalletAtTime(key: ProviderWalletKey, index: Long): Result<Any> = unwrapEnvelope(
        ProviderInstructionsCall(this, key, index, null, 0),
    )

    /**
     * Takes no ProviderWalletKey and selects by code alone.
     */
    suspend fun fetchWalletByCode(code: Int): Result<Any> = unwrapEnvelope(
        ProviderWalletsCall(this, code, null, 0),
    )

    suspend fun fetchWalletByIndex(key: ProviderWalletKey, index: Int): Result<Any> = unwrapEnvelope(
        ProviderWalletCall(this, key, index, null, 0),
    )
}
