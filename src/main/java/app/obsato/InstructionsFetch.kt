package app.obsato

import com.ralvevio.driverapp.domain.model.ProviderWalletKey

// Read block for a provider wallet and a long argument; variant 0 uses fetchWalletAtTime, any other fetchWalletRecord.
internal fun instructionsFetch(
    variant: Int,
    owner: ProviderWalletViewModel,
    walletKey: ProviderWalletKey,
    amount: Long
): suspend () -> Result<Any?> = {
    if (variant == 0) owner.repository.fetchWalletAtTime(walletKey, amount)
    else owner.repository.fetchWalletRecord(walletKey, amount)
}
