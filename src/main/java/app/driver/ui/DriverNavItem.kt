/*
 * Holds one navigation entry: label, route icon, selection state, click callback.
 */
package app.driver.ui

data class DriverNavItem(
    val label: String,
    val icon: ScreenRoute,
    val selected: Boolean,
    val onClick: () -> Unit
)
