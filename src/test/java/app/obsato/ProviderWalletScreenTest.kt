/*
 * Runs ProviderWalletScreen with its real view model and WalletWorker on the StandInBackend api
 * through a whole top-up. The steps are: choose a provider, select an option, enter an amount,
 * confirm, read the bank instructions, upload proof, then refresh to see the request. The picker
 * registry and the content provider registered under proof.test work as a pair. The registry
 * returns the proof Uri to the screen's launcher, and Robolectric's content resolver serves the
 * registered bytes for that Uri. open must run first, because it sets the content and waits for
 * the wallet view.
 */
package app.obsato

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import app.wallet.WalletWorker
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import testing.StandInBackend

/**
 * The provider-wallet jobs through ProviderWalletScreen and its view model against the
 * stand-in: the screen lists the stand-in's wallets and sends what the driver confirms.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderWalletScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Its authority matches the provider that the test registers, so the content resolver can
     * serve it.
     */
    private val proof = Uri.parse("content://proof.test/eft.pdf")

    /** Hands the picked proof straight back, as the system picker would. */
    private val picker = object : ActivityResultRegistryOwner {
        // onLaunch dispatches the result at once, so no activity starts and the launcher's
        // callback receives proof.
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(requestCode, proof)
            }
        }
    }

    /**
     * Polls the semantics tree for up to 15 seconds. substring = true lets partial texts such as
     * an account line or an amount prefix match.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** A radio button's own click (a touch lands on the row's text column in this narrow window). */
    private fun choose(matcher: SemanticsMatcher) = compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)

    /** The screen as the route shows it, which loads the first page of wallets on entering. */
    private fun open(providerName: String) {
        // A new view model on every call, so no wallet state carries over between tests.
        val vm = ProviderWalletViewModel(WalletWorker(backend.api))
        compose.setContent {
            val state by vm.state.collectAsState()
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { ProviderWalletScreen(state, vm, {}) }
        }
        vm.setAmount(1)
        waitFor(providerName)
        compose.onNodeWithText(providerName).performClick()
        // Waits for the Refund requests section, which marks that the chosen provider's wallet
        // view is showing.
        waitFor("Refund requests")
    }

    @Test
    fun aTopUpShowsTheBankInstructionsAndTakesTheProofOfPayment() {
        // Registered before the screen opens, so the proof Uri resolves. getType reports a PDF,
        // and the other members return null or 0.
        ShadowContentResolver.registerProviderInternal("proof.test", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "application/pdf"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // These are the bytes the resolver serves whenever proof is opened as a stream.
        shadowOf(compose.activity.contentResolver).registerInputStream(proof, "%PDF-1.4 proof".byteInputStream())
        open("Highway Fuel")
        // choose clicks the first selectable node through its semantics action.
        choose(isSelectable())
        compose.onAllNodes(hasText("Amount (ZAR)"))[0].performTextInput("300")
        compose.onNodeWithText("Request top-up").performScrollTo().performClick()
        compose.onNodeWithText("Confirm").performClick()
        // The account number appears with the bank instructions once the request is confirmed.
        waitFor("Account: 62004321")
        compose.onNodeWithText("Upload proof of payment").performClick()
        waitFor("Proof of payment received.")
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("Refresh").performScrollTo().performClick()
        // After Refresh the list shows the request as ZAR 300.00 followed by a separator. The
        // substring match ignores whatever comes after it.
        waitFor("ZAR 300.00 · ")
    }
}
