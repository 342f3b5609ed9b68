/*
 * Composes fuel-route content lambdas straight into a NavHost on a bare ComponentActivity, with
 * view models built on the backend's client or api, to check leaving the provider-wallet list for
 * a network and topping up a network wallet. Each test creates its view models before setContent,
 * collects their flows as State inside the composition and hands that state to the content. Routes
 * the test does not exercise are reduced to a Text, so a navigation can be checked by the text
 * they show.
 */
package app.ui.nav

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.obsato.ProviderWalletViewModel
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.AuthUiState
import app.wallet.WalletWorker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.waitUntilOnMain
import ui.fuelnetwork.WalletViewModel

/** The fuel-provider-wallets and fuel-networks routes' contents in a NavHost with their view models, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FuelRoutesTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Waits up to 15 000 ms for any node containing the text. Unlike the menu tests, it does not
     * scroll.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aNetworkProviderWalletOpensThatNetworksOrdersWithItsWallet() {
        val providerVm = ProviderWalletViewModel(WalletWorker(backend.api))
        val walletVm = WalletViewModel(backend.client)
        val opsVm = OrderHistoryViewModel(backend.client)
        compose.setContent {
            val nav = rememberNavController()
            // remember keeps one fixed auth state across recompositions, so the content always
            // sees the same value.
            val auth = remember { mutableStateOf(AuthUiState(false, false, true, null, null, false, null, null)) }
            val ops = opsVm.uiState.collectAsState()
            val providerState = providerVm.state.collectAsState()
            NavHost(nav, "fuel-provider-wallets") {
                composable("fuel-provider-wallets") {
                    // rememberComposableLambda wraps the content under a fixed key. It is invoked
                    // by hand with the animated scope, the back-stack entry, the current composer
                    // and a changed mask of 0, the four values such a composable lambda takes.
                    rememberComposableLambda(1, true, OrderDetailContent(null, providerVm, "Driver", {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, nav, {}, 0, 0, {}, {}, {}, {}, {}, auth, ops, walletVm, providerState))
                        .invoke(this, it, currentComposer, 0)
                }
                // Echoes the networkId argument so the test can see which network's orders were
                // opened.
                composable("fuel-networks/{networkId}/orders") { Text("Orders of network " + it.arguments?.getString("networkId")) }
            }
        }
        // The route loads the first page of wallets on entering.
        waitFor("Highway Fuel")
        compose.onNodeWithText("Highway Fuel").performClick()
        waitFor("View network")
        compose.onNodeWithText("View network").performScrollTo().performClick()
        waitFor("Orders of network 1")
        // After the navigation, the wallet view model must select that network's wallet. Its
        // available balance is read only once the selection is non-null.
        compose.waitUntilOnMain(15_000) { walletVm.getState().value.selectedWallet != null }
        assertEquals("5000.00", walletVm.getState().value.selectedWallet?.available)
    }

    @Test
    fun theNetworkWalletsTopUpThroughItsRouteBodyLandsInTheFundingHistory() {
        val walletVm = WalletViewModel(backend.client)
        compose.setContent {
            val nav = rememberNavController()
            val state = walletVm.getState().collectAsState()
            // The start route is the pattern itself, with no real id. The content receives the id
            // 1L directly instead of reading it from arguments.
            NavHost(nav, "fuel-networks/{networkId}") {
                composable("fuel-networks/{networkId}") {
                    rememberComposableLambda(2, true, NavHostScreenContent(walletVm, 1L, nav, state, 0)).invoke(PaddingValues(0.dp), currentComposer, 0)
                }
            }
        }
        // The test loads network 1's wallet itself, and the route body draws from the collected
        // state.
        walletVm.loadWallet(1, null)
        waitFor("First Example Bank")
        // Picks the first selectable option once the bank name has appeared.
        compose.onAllNodes(isSelectable())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Amount"))[0].performTextInput("250")
        compose.onNodeWithText("Create EFT reference").performScrollTo().performClick()
        waitFor("Top-up requested.")
        // A typed "250" is expected back as "250.00" in the funding history.
        waitFor("Amount: 250.00")
    }
}
