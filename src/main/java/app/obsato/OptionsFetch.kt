package app.obsato

import com.ralvevio.driverapp.domain.model.ProviderWalletKey

// Read block for a provider wallet and an int argument; variant 0 uses fetchWalletByIndex, any other fetchWalletItem.
internal fun optionsFetch(
    variant: Int,
    owner: ProviderWalletViewModel,
    walletKey: ProviderWalletKey,
    amount: Int
): suspend () -> Result<Any?> = {
    if (variant == 0) owner.repository.fetchWalletByIndex(walletKey, amount)
    else owner.repository.fetchWalletItem(walletKey, amount)
}
