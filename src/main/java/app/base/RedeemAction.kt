package app.base

/** A rewards transfer: wallet code, points, PIN, purpose, vehicle registration, terms accepted. */
typealias RedeemAction = (String, String, String, String, String, Boolean) -> Unit
