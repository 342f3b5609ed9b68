/*
 * Builds the operations screen as a lazy list: when invoked with a LazyListScope it appends rows
 * in a fixed order, and that call order is the on-screen order. The order is the route summary,
 * the navigation block, the driver block, an item built from sosAction, one row per stop, two
 * button rows, optional text and amount rows, and then the recent-routes header, list or
 * placeholder, and footer. Every value is captured through the constructor and only read inside
 * invoke, so the same instance can be invoked again and rebuilds the same rows.
 */
package app.ui.ops

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import app.driver.ui.DriverComposeLambda
import app.ui.nav.NavContentLambda
import app.ui.screens.ListingItemContent
import app.ui.trips.DispatchLambda2
import app.ui.trips.LazyItemContent3
import app.ui.trips.ListGetLambda
import ui.fuelnetwork.ScreenContentLambda
import z7.a_2
import z7.d_2
import z7.f_2

class OperationsScreenContent(
  private val items: List<Any?>,
  private val header: String?,
  private val subtitle: String?,
  private val footer: String?,
  private val showAlert: Boolean,
  private val amount: Double?,
  private val recentRoutes: ArrayList<Any?>,
  private val summaryContent: d_2,
  private val summaryAction: a_2,
  private val routesAction: a_2,
  private val routesAction2: a_2,
  private val title: String,
  private val routesContent: d_2,
  private val routeList: List<Any?>,
  private val routeContent: d_2,
  private val routeAction: a_2,
  private val orderAction: a_2,
  private val focusManager: FocusManager,
  private val sessionAction: a_2,
  private val sessionAction2: a_2,
  private val sessionAction3: a_2,
  private val sessionAction4: a_2,
  private val note: String?,
  private val ordersContent: d_2,
  private val orderList: List<Any?>,
  private val ordersContent2: d_2,
  private val sosAction: a_2,
  private val itemsContent: d_2,
  private val itemsIndexed: f_2,
  private val itemsCount: Int?,
  private val itemList: List<Any?>,
  private val itemsIndexed2: f_2,
  private val itemsContent2: d_2,
  private val itemsContent3: d_2,
  private val showExtras: Boolean,
  private val extrasAction: a_2,
  private val extrasCount: Int?,
  private val extrasIndex: Int,
  private val extrasAction2: a_2,
  private val recentContent: d_2,
  private val recentContent2: d_2,
  private val recentContent3: d_2,
) : d_2 {
  override fun invoke(p1: Any): Any {
    // The argument must be a LazyListScope; anything else makes this cast throw ClassCastException
    // before any row is added.
    val scope = p1 as LazyListScope
    scope.item(
      content =
        RouteSectionContent(
          summaryContent = this.summaryContent,
          summaryAction = this.summaryAction,
          showAlert = this.showAlert,
          routesAction = this.routesAction,
        ),
    )
    // The routes block gets routesAction2 here, while the summary row above gets routesAction, so
    // the two are wired independently.
    scope.item(
      content =
        NavContentLambda(
          routesAction = this.routesAction2,
          title = this.title,
          routesContent = this.routesContent,
          routeList = this.routeList,
          routeContent = this.routeContent,
          routeAction = this.routeAction,
        ),
    )
    scope.item(
      content =
        DriverComposeLambda(
          orderAction = this.orderAction,
          focusManager = this.focusManager,
          sessionAction = this.sessionAction,
          sessionAction2 = this.sessionAction2,
          sessionAction3 = this.sessionAction3,
          sessionAction4 = this.sessionAction4,
          note = this.note,
          ordersContent = this.ordersContent,
          orderList = this.orderList,
          ordersContent2 = this.ordersContent2,
        ),
    )
    // The literal 8 is passed through unchanged alongside sosAction.
    scope.item(content = ScreenContentLambda(8, this.sosAction))
    // Adds exactly items.size rows, so an empty list adds none. The key and content-type callables
    // read from the same items list, and because Compose lazy lists reject duplicate keys, the
    // keys derived from items must be distinct.
    scope.items(
      count = items.size,
      key = DispatchLambda2(21, IndexedValueAction(1), items),
      contentType = ListGetLambda(items, 24),
      itemContent =
        StopItemContent(
          stops = items,
          startDrivingContent = itemsContent,
          startDrivingAction = itemsIndexed,
          routeCardHeight = itemsCount,
          routeStatsList = itemList,
          pauseAction = itemsIndexed2,
          routeEta = itemsContent2,
          onGoingContent = itemsContent3,
        ),
    )
    // These two button rows share focusManager, the first three session actions and showExtras.
    // They differ only in the fourth action (sessionAction4 here, extrasAction in the next row)
    // and in the trailing 0 or 1.
    scope.item(
      content =
        RouteSheetButtons(
          this.focusManager,
          this.sessionAction,
          this.sessionAction2,
          this.sessionAction3,
          this.sessionAction4,
          this.showExtras,
          0,
        ),
    )
    scope.item(
      content =
        RouteSheetButtons(
          this.focusManager,
          this.sessionAction,
          this.sessionAction2,
          this.sessionAction3,
          this.extrasAction,
          this.showExtras,
          1,
        ),
    )
    // Header, subtitle and footer each get a row only when they are non-null and not blank, so
    // null, an empty string and a string of spaces all add nothing. When all three are set, they
    // appear in that order.
    this.header
      ?.takeIf { text -> text.isNotBlank() }
      ?.let { text -> scope.item(content = LazyItemContent3(text, 24)) }
    this.subtitle
      ?.takeIf { value -> value.isNotBlank() }
      ?.let { value -> scope.item(content = LazyItemContent3(value, 25)) }
    this.footer
      ?.takeIf { value -> value.isNotBlank() }
      ?.let { value -> scope.item(content = LazyItemContent3(value, 26)) }
    // The amount row needs both conditions: showAlert true with a null amount adds no row, and
    // neither does a non-null amount with showAlert false.
    if (this.showAlert) {
      this.amount?.let { a ->
        scope.item(
          content =
            LazyRouteItemLambda(
              title = this.title,
              note = this.note,
              amount = a,
              content = this.extrasCount,
              zoom = this.extrasIndex,
              distanceAction = this.extrasAction2,
            ),
        )
      }
    }
    // The header here and the footer after the list are always added, even when there are no
    // recent routes.
    scope.item(content = ComposableLambdaHolder.recentRoutesHeader)
    // Either the recent routes list or a placeholder when there are none.
    if (this.recentRoutes.isEmpty()) {
      scope.item(content = ComposableLambdaHolder.recentRoutesEmpty)
    } else {
      // The count comes from the list's size at the moment invoke runs.
      scope.items(
        count = this.recentRoutes.size,
        key = DispatchLambda2(20, RouteIdSelector(0), this.recentRoutes),
        contentType = androidx.fragment.app.j(this.recentRoutes, 8),
        itemContent =
          ListingItemContent(
            items = this.recentRoutes,
            onClick = this.recentContent,
            error = this.recentContent2,
            navigation = this.recentContent3,
            paginationConnector = 2,
          ),
      )
    }
    scope.item(content = ComposableLambdaHolder.recentRoutesFooter)
    return Unit
  }
}
