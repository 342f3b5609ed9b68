package app.wallet

/** ProviderWalletViewModel names its repository so; WalletWorker is the one body. */
typealias ProviderWalletWorker = WalletWorker
