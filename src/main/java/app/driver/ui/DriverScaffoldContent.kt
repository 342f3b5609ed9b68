/*
 * Holds every piece of a driver screen as constructor values and lays them out when invoked as a
 * composable. Most values are passed through unchanged: seventeen go to DriverHeader and seven to
 * DriverBottomNav. Only content and bottomPadding shape the body itself.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Scaffold body: header on top, screen content below, bottom navigation pinned to the bottom edge.
class DriverScaffoldContent(
    private val title: String,
    private val subtitle: String,
    private val navigationIcon: () -> Unit,
    private val actions: () -> Unit,
    private val selectedIndex: Int,
    private val badgeCount: Int,
    private val drawerContent: () -> Unit,
    private val floatingAction: () -> Unit,
    private val snackbarHost: () -> Unit,
    private val fab: () -> Unit,
    private val topBarContent: () -> Unit,
    private val bottomBarContent: () -> Unit,
    private val sheet: () -> Unit,
    private val background: () -> Unit,
    private val expanded: Boolean,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val content: @Composable (Modifier) -> Unit,
    private val bottomPadding: Dp,
    private val drawer: ScreenRoute,
    private val tabs: () -> Unit,
    private val header: () -> Unit,
    private val footer: () -> Unit,
    private val menu: () -> Unit,
    private val overlay: () -> Unit,
    private val dialog: () -> Unit,
) {
    /**
     * As an operator, invoke lets a caller write instance() inside composition. The fields are
     * read-only, so showing different values needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // statusBarsPadding follows background, so the page color also fills the area behind the
        // status bar while the header starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(pageBackground)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header takes its natural height at the top, and the Box below then fills
            // whatever height remains.
            DriverHeader(title, subtitle, navigationIcon, actions, selectedIndex, badgeCount, drawerContent, floatingAction, snackbarHost, fab, topBarContent, bottomBarContent, sheet, background, expanded, onBack, onRefresh)
            // Content and bottom navigation share this Box, so the navigation is drawn over the
            // content rather than beside it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // bottomPadding reserves room so the end of the content is not hidden under the
                // overlapping navigation. With 0.dp, the content runs to the bottom edge beneath
                // it.
                content(Modifier.fillMaxSize().padding(bottom = bottomPadding))
                // Declared after content so it is drawn on top. align pins it to the bottom
                // centre, and navigationBarsPadding lifts it above the system navigation bar.
                DriverBottomNav(drawer, tabs, header, footer, menu, overlay, dialog, modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
            }
        }
    }
}
