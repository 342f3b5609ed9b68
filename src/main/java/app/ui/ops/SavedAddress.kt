package app.ui.ops

/** An address the driver keeps for reuse, picked by its id. */
data class SavedAddress(
    val id: Int?,
    val address: String,
)
