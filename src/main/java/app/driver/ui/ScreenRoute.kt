package app.driver.ui

/**
 * The bottom-bar tab a screen belongs to; the scaffold marks that tab selected. The order here is
 * the left-to-right order of the tabs.
 */
enum class ScreenRoute {
    Home,
    Routes,
    Services,
    Merchants,
    Orders,
    Trips
}
