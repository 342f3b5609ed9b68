/*
 * Stores a coroutine context as a left-leaning chain of nodes, each holding one element and the
 * context to its left, so lookups go from the newest element to the oldest. plus keeps at most one
 * element per key by removing any match before adding, and minusKey rebuilds only the nodes it
 * must change.
 */
package app.coroutine

import java.io.Serializable

/** Sequential composition where [left] is evaluated before [element]. */
internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext,
) : CoroutineContext, Serializable {
    /**
     * Walks the chain in a loop instead of recursing, so the rightmost element with the key wins,
     * and hands the last non-combined context its own lookup.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this unchanged when the key is absent, which avoids allocation, and collapses an
     * empty left remainder to the bare element.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val exists = element[key]
        if (exists != null) return left
        val leftMinus = left.minusKey(key)
        return if (leftMinus === left) {
            this
        } else if (leftMinus === EmptyCoroutineContext) {
            element
        } else {
            CombinedContext(element, leftMinus)
        }
    }

    private fun contains(candidate: CoroutineContext.Element): Boolean =
        get(candidate.key) == candidate

    private fun elementsList(): List<CoroutineContext.Element> {
        val list = mutableListOf<CoroutineContext.Element>()
        var cur = this
        while (true) {
            list.add(cur.element)
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                list.add(next as CoroutineContext.Element)
                return list
            }
        }
    }

    /**
     * Ignores order: two chains are equal when their element counts match and each element here is
     * found under its key in the other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.elementsList().size == elementsList().size &&
            elementsList().all { other.contains(it) }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Each incoming element is appended as the newest node after its key is dropped, so the
     * argument's elements override this context's.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this) { acc, e ->
            acc.minusKey(e.key).let { if (it === EmptyCoroutineContext) e else CombinedContext(e, it) }
        }

    override fun toString(): String =
        "[${fold("") { a, b -> if (a.isEmpty()) b.toString() else "$a, $b" }}]"
}
