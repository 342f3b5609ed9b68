package app.mapui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await
import ui.discovery.ServicesViewModel

/** The home map's jobs: the real homeScreen on ServicesViewModel's business locations from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun listsTheNearbyBranchesPrimaryFirstAndDetailsOpensTheirMerchant() {
        val vm = ServicesViewModel(backend.client)
        vm.state.await { it.dashboardLocations.size == 4 }
        val opened = mutableListOf<Pair<Long, Long?>>()
        val none = {}
        compose.setContent {
            val s by vm.state.collectAsState()
            homeScreen(s.loading, null, s.dashboardLocations, s.errorMessage, none, none, { merchant, location -> opened += merchant to location },
                none, { _, _, _ -> }, none, none, none, none, none, none, none, 0, 0, none, none, none, none, false, none, none)
        }
        compose.onNodeWithText("Nearest Merchants and Branches").assertExists()
        // The two primary branches come before the others.
        compose.onAllNodesWithText("Primary").assertCountEquals(2)
        compose.onNodeWithText("Beaufort West Main").assertExists()
        compose.onAllNodesWithText("Details")[0].performScrollTo().performClick()
        assertEquals(201L to 301L, opened.single())
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToNode(hasText("Laingsburg Depot"))
    }
}
