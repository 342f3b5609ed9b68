package ui.fuelnetwork

/** The reducers name the fuel-network view model so; WalletViewModel is the one body. */
typealias FuelNetworkViewModel = WalletViewModel
