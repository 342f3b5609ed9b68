package app.ui.ops

/** Kind 2 is the change handler of the profile's read-only email field: it changes nothing. */
class RouteIdSelector(@Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
