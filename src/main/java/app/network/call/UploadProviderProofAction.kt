/*
 * Uploads a proof document for a provider wallet in one of two ways, chosen by the constructor
 * used. When built from a ProviderWalletViewModel (kind 1), invoke hands every argument to the
 * view model's repository unchanged. When built from a WalletWorker (kind 0), invoke checks the
 * file itself, builds a multipart request from the wallet key's provider type, provider id and
 * currency, and calls the worker's FuelProviderWalletApi directly.
 */
package app.network.call

import app.obsato.ProviderWalletViewModel
import app.wallet.WalletWorker
import com.ralvevio.driverapp.data.network.FuelProviderWalletApi
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadProviderProofAction {
    /**
     * Holds either a ProviderWalletViewModel or a WalletWorker; invoke casts it according to kind.
     */
    internal val holder: Any
    private val kind: Int
    private val walletKey: ProviderWalletKey
    private val walletId: Long
    private val mimeType: String
    private val content: ByteArray
    private val fileName: String

    constructor(
        holder: ProviderWalletViewModel,
        walletKey: ProviderWalletKey,
        walletId: Long,
        mimeType: String,
        content: ByteArray,
        fileName: String,
    ) {
        this.kind = 1
        this.holder = holder
        this.walletKey = walletKey
        this.walletId = walletId
        this.mimeType = mimeType
        this.content = content
        this.fileName = fileName
    }

    constructor(
        content: ByteArray,
        mimeType: String,
        holder: WalletWorker,
        walletKey: ProviderWalletKey,
        walletId: Long,
        fileName: String,
    ) {
        this.kind = 0
        this.content = content
        this.mimeType = mimeType
        this.holder = holder
        this.walletKey = walletKey
        this.walletId = walletId
        this.fileName = fileName
    }

    suspend operator fun invoke(): Any? = when (kind) {
        // In this path the size check throws IllegalArgumentException before the API object is
        // touched or any part is built.
        0 -> {
            // Proof files must be non-empty and at most 5 MiB.
            require(content.isNotEmpty() && content.size <= 5242880)
            // Only these three MIME types are accepted. Any other value throws
            // IllegalStateException with this message, and the matching extension names the
            // uploaded part.
            val extension = when (mimeType) {
                "image/jpeg" -> "jpg"
                "application/pdf" -> "pdf"
                "image/png" -> "png"
                else -> error("Choose PDF, JPEG or PNG.")
            }
            val api = (holder as WalletWorker).api as FuelProviderWalletApi
            val providerType = walletKey.providerType
            val providerId = walletKey.providerId
            val currency = walletKey.currency
            val walletIdPart = walletId.toString().toRequestBody("text/plain".toMediaType())
            val fileNamePart = fileName.toRequestBody("text/plain".toMediaType())
            // The part's file name is always proof plus the extension, for example proof.pdf for
            // application/pdf, while the caller's fileName travels as its own text/plain part.
            val proofPart = MultipartBody.Part.createFormData(
                "proof",
                "proof.$extension",
                content.toRequestBody(mimeType.toMediaType()),
            )
            api.providerProof(providerType, providerId, currency, walletIdPart, fileNamePart, proofPart)
        }

        else -> (holder as ProviderWalletViewModel).repository.uploadProviderProof(walletKey, walletId, fileName, content, mimeType)
    }
}
