package app.ui.trips

import kotlin.jvm.internal.Lambda

class ListGetLambda(
    @JvmField val items: List<*>,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any, Any?> {
    /**
     * A non-Number index makes the cast throw, and an index outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Any): Any? {
        // every case only looks the item up and yields no value
        items[(index as Number).toInt()]
        return null
    }
}
