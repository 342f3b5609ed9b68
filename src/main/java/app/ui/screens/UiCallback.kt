/*
 * Packs several UI callbacks into one single-argument function object, and kind selects which body
 * runs. The four untyped slots owner, handler, state and extra are cast to different types in each
 * branch, so a constructor and its branch must use the same slot order, or invoke throws
 * ClassCastException. Kind 0 submits two text fields, kind 2 handles a picked upload proof and
 * kind 3 finishes a saved provider action. Any other kind turns a picked image Uri into a base64
 * data URL. Every branch returns Unit.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.obsato.ProviderWalletViewModel
import com.ralvevio.driverapp.domain.model.ProviderAction
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 2 * 1024 * 1024 = 2,097,152 bytes. The image branch checks this limit on the raw bytes and again
 * after JPEG compression.
 */
private const val MAX_IMAGE_BYTES = 2 * 1024 * 1024

// Single-argument callback whose behaviour is selected by [kind].
@Suppress("UNCHECKED_CAST")
class UiCallback(
    val owner: Any?,
    val handler: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * This fills the slots in the order branch 2 reads them: scope to owner, viewModel to handler,
     * pendingUpload to state and context to extra.
     */
    constructor(
        scope: CoroutineScope,
        pendingUpload: MutableState<*>,
        viewModel: ProviderWalletViewModel,
        context: Context
    ) : this(scope, viewModel, pendingUpload, context, 2)

    /**
     * Kind 1 stores thirdState in handler and the others shifted along. listKind reads them back
     * from the same slots, so both places must change together.
     */
    constructor(
        listItems: List<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(listItems, thirdState, firstState, secondState, 1)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Focus is cleared before onSubmit runs. Both inputs are read at call time, so the
            // callback gets the current text.
            0 -> {
                val focusManager = owner as FocusManager
                val onSubmit = handler as (String, String) -> Unit
                val firstInput = state as State<String>
                val secondInput = extra as State<String>
                focusManager.clearFocus()
                onSubmit(firstInput.value, secondInput.value)
                Unit
            }
            // The pending upload is cleared on every call, even when the picker returns a null
            // Uri. The pending value only gates the upload and is not passed on.
            2 -> {
                val scope = owner as CoroutineScope
                val pendingUpload = state as MutableState<Pair<*, *>?>
                val viewModel = handler as ProviderWalletViewModel
                val context = extra as Context
                val uri = arg as Uri?
                val value = pendingUpload.value
                pendingUpload.value = null
                if (uri != null && value != null) {
                    // The upload runs in the given scope, so invoke returns before it finishes.
                    scope.launch { viewModel.uploadProof(context, uri) }
                }
                Unit
            }
            // Runs when a provider action was saved. It drops the request key, ends the submitting
            // state and sets a notice, then either loads funding instructions or reloads the
            // balance.
            3 -> {
                val viewModel = owner as ProviderWalletViewModel
                val requestKey = handler as List<*>
                val actionType = state as String
                val walletKey = extra as ProviderWalletKey
                val action = arg as ProviderAction
                viewModel.requestIds.remove(requestKey)
                viewModel.stateFlow.update {
                    it.copy(
                        submitting = false,
                        notice = "Request saved. Provider approval may still be required."
                    )
                }
                // Copying the id into a local lets the null check smart-cast it. A "funding"
                // action with a null id takes the balance branch.
                val id = action.id
                if (actionType == "funding" && id != null) {
                    viewModel.loadInstructions(id)
                } else {
                    viewModel.loadBalance(walletKey, 1)
                    viewModel.stateFlow.update {
                        it.copy(notice = "Request saved. Updated wallet records are loading.")
                    }
                }
                Unit
            }
            else -> {
                val context = owner as Context
                val onImageSelected = handler as (String) -> Unit
                val selectedUri = state as MutableState<Uri?>
                val errorMessage = extra as MutableState<String?>
                val uri = arg as Uri?
                if (uri != null) {
                    val contentResolver = context.contentResolver
                    // A MIME type is kept only if it starts with "image/". For example, a null or
                    // "application/pdf" type becomes "image/jpeg".
                    var type = contentResolver.getType(uri)?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
                    val dataUrl: String? = try {
                        // If openInputStream returns null, dataUrl becomes null and the error
                        // message is shown.
                        contentResolver.openInputStream(uri)?.let { stream ->
                        var bytes = stream.use { it.readBytes() }
                        if (bytes.size > MAX_IMAGE_BYTES) {
                            // An oversized image that cannot be decoded as a bitmap yields null
                            // right away.
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@let null
                            // Lower the JPEG quality step by step until the image fits
                            bytes = ByteArrayOutputStream().use { output ->
                                var quality = 90
                                // Quality goes 90, 80, 70, 60, 50, 40, and the loop stops once the
                                // output fits or after the attempt at 40. reset() drops the
                                // previous attempt, so only the last one remains.
                                do {
                                    output.reset()
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                                    quality -= 10
                                } while (output.size() > MAX_IMAGE_BYTES && quality >= 40)
                                output.toByteArray()
                            }
                            // The bytes are now JPEG, so the type must change to match the data
                            // URL.
                            type = "image/jpeg"
                        }
                        // This check is needed because even quality 40 may exceed the limit. An
                        // empty stream also yields null.
                        if (bytes.isNotEmpty() && bytes.size <= MAX_IMAGE_BYTES) {
                            "data:" + type + ";base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
                        } else {
                            null
                        }
                        }
                    } catch (e: Exception) {
                        // Any exception while reading, decoding or compressing takes the same
                        // error path as null.
                        null
                    }
                    // On success the Uri and data URL are published and any old error is cleared.
                    // On failure only the error is set, and the previously selected Uri stays.
                    if (dataUrl != null) {
                        selectedUri.value = uri
                        errorMessage.value = null
                        onImageSelected(dataUrl)
                    } else {
                        errorMessage.value = "Unable to process selected image. Use JPG/PNG under 2MB."
                    }
                }
                Unit
            }
        }
    }
}
