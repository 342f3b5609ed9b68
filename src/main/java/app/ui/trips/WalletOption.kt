/*
 * Holds one wallet currency with its remaining and issued amounts.
 */
package app.ui.trips

data class WalletOption(
    val currencyCode: String,
    val remaining: Double,
    val issued: Double,
)
