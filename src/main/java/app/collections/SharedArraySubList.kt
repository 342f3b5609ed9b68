/*
 * Presents a contiguous slice of a backing array owned by a root builder as a mutable
 * random-access list, reading and writing elements directly at offset plus index. Structural
 * changes climb the chain of parent sublists up to the root, and each level adjusts its own size
 * and modCount as the call returns. Inserts then re-read the array reference from the root,
 * because the root may have replaced it. Every public read or write first compares this view's
 * modCount with the root's, and mutations are refused when the root reports read-only.
 */
package app.collections

import app.common.AppUtils
import app.errors.ThrowingHelpers
import app.support.Preconditions
import java.io.Serializable
import java.util.Arrays

// =================================================================
// SharedArraySubList
// RandomAccess view over a slice of a parent list
// =================================================================

class SharedArraySubList<E> internal constructor(
    private var array: Array<Any?>,
    private val offset: Int,
    private var _size: Int,
    private val parent: SharedArraySubList<E>?,
    private val root: ArrayListBuilder<E>
) : AbstractMutableList<E>(), RandomAccess, Serializable {

    init {
        // Starting from the root's current counter puts a fresh view in sync, so the first
        // checkForComodification passes.
        modCount = root.modCount
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other === this) return true
        // Any List of equal size can match, compared element by element with ==, so a view over
        // [b, c] equals listOf(b, c).
        if (other is List<*> && _size == other.size) {
            for (index in 0..<_size) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        for (index in 0..<_size) {
            val cur = array[offset + index]
            // Uses the same 31-multiplier formula as List.hashCode so equal lists hash equally;
            // for example, [1, 2] gives (1*31+1)*31+2 = 994.
            result = result * 31 + (cur?.hashCode() ?: 0)
        }
        return result
    }

    override val size: Int
        get() {
            checkForComodification()
            return _size
        }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return 0 == _size
    }

    override operator fun get(index: Int): E {
        checkForComodification()
        AbstractList.checkElementIndex(index, _size)
        @Suppress("UNCHECKED_CAST")
        return array[offset + index] as E
    }

    override fun set(index: Int, element: E): E {
        ensureMutable()
        checkForComodification()
        AbstractList.checkElementIndex(index, _size)
        val old = array[offset + index]
        array[offset + index] = element
        @Suppress("UNCHECKED_CAST")
        return old as E
    }

    override fun add(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        // Appending targets offset + _size, the root index just past this slice, so the new
        // element lands inside the slice and later root elements shift right.
        insertAt(offset + _size, element)
        return true
    }

    override fun add(index: Int, element: E) {
        ensureMutable()
        checkForComodification()
        // A position index allows index == _size, which appends at the end of the slice.
        AbstractList.checkPositionIndex(index, _size)
        insertAt(offset + index, element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        // The count is read once and passed down, so every level in the chain grows by the same
        // amount; the result is true only when the collection was non-empty.
        val size = elements.size
        insertAllAt(offset + _size, elements, size)
        return size > 0
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        AbstractList.checkPositionIndex(index, _size)
        val size = elements.size
        insertAllAt(offset + index, elements, size)
        return size > 0
    }

    override fun listIterator(): kotlin.collections.MutableListIterator<E> {
        return listIterator(0)
    }

    override fun clear() {
        ensureMutable()
        checkForComodification()
        // Passes the root-relative start of the slice and its full length, emptying only this
        // slice of the root.
        removeRangeInternal(offset, _size)
    }

    override fun indexOf(o: E): Int {
        checkForComodification()
        for (index in 0..<_size) {
            if (array[offset + index] == o) {
                return index
            }
        }
        return -1
    }

    override fun lastIndexOf(o: E): Int {
        checkForComodification()
        for (index in _size - 1 downTo 0) {
            if (array[offset + index] == o) {
                return index
            }
        }
        return -1
    }

    override fun listIterator(index: Int): kotlin.collections.MutableListIterator<E> {
        checkForComodification()
        AbstractList.checkPositionIndex(index, _size)
        return PointIterator(this, index)
    }

    override fun remove(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
        }
        return index >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return removeInRange(offset, _size, elements, false) > 0
    }

    override fun removeAt(index: Int): E {
        ensureMutable()
        checkForComodification()
        AbstractList.checkElementIndex(index, _size)
        return removeInternal(offset + index)
    }

    private fun removeInternal(internalIndex: Int): E {
        // Each level increments its own counter and, after the parent or root removes the element,
        // shrinks its size by one.
        modCount++
        val result: E = if (parent != null) parent.removeInternal(internalIndex) else root.removeInternal(internalIndex)
        --_size
        return result
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return removeInRange(offset, _size, elements, true) > 0
    }

    private fun removeInRange(rangeOffset: Int, rangeSize: Int, elements: Collection<*>, retain: Boolean): Int {
        val result = if (parent != null) {
            parent.removeInRange(rangeOffset, rangeSize, elements, retain)
        } else {
            root.removeInRange(rangeOffset, rangeSize, elements, retain)
        }
        // The counter moves only when something was removed. For example, removeAll(a) on a slice
        // [a, b, a] returns 2, and the size drops from 3 to 1.
        if (result > 0) {
            modCount++
        }
        _size -= result
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): kotlin.collections.MutableList<E> {
        // The child shares the array and adds offsets, so a view at offset 2 calling subList(1, 3)
        // gives offset 3 and size 2 with this view as parent.
        AbstractList.checkRangeIndexes(fromIndex, toIndex, _size)
        return SharedArraySubList<E>(array, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    private fun removeRangeInternal(internalOffset: Int, count: Int) {
        // A zero count leaves modCount untouched, so clearing an empty view does not change its
        // counter.
        if (count > 0) modCount++
        if (parent != null) {
            parent.removeRangeInternal(internalOffset, count)
        } else {
            root.removeRangeInternal(internalOffset, count)
        }
        _size -= count
    }

    private fun ensureMutable() {
        if (root.isReadOnly) {
            Preconditions.throwUnsupported()
        }
    }

    internal fun insertAt(internalIndex: Int, element: E) {
        modCount++
        if (parent != null) {
            parent.insertAt(internalIndex, element)
        } else {
            root.insertAt(internalIndex, element)
        }
        // Re-reads the root's array because the insert may have moved elements into a new array;
        // reads through a stale reference would miss the new element.
        array = root.array
        ++_size
    }

    internal fun insertAllAt(internalIndex: Int, elements: Collection<E>, size: Int) {
        modCount++
        if (parent != null) {
            parent.insertAllAt(internalIndex, elements, size)
        } else {
            root.insertAllAt(internalIndex, elements, size)
        }
        array = root.array
        _size += size
    }

    private fun checkForComodification() {
        // A mismatch means the root was changed by some path other than this view or its children.
        if (root.modCount != modCount) {
            ThrowingHelpers.concurrentModificationThrow()
        }
    }

    override fun iterator(): kotlin.collections.MutableIterator<E> {
        return listIterator(0)
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return array.copyOfRange(offset, _size + offset)
    }

    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        val tLength = array.size
        // An argument that is too small is not written to; a new array of the argument's runtime
        // class holds exactly the slice.
        if (tLength < _size) {
            val newArray: Array<T> = Arrays.copyOfRange(
                this.array,
                offset,
                _size + offset,
                array.javaClass
            )
            return newArray
        }
        val checkedArray: Array<T> = array as Array<T>
        this.array.copyInto(checkedArray, 0, offset, _size + offset)
        // When the target is longer than the slice, the slot right after the last copied element
        // is set to null, following the Collection.toArray convention.
        if (tLength > _size) {
            array[_size] = null as T
        }
        return array
    }

    override fun toString(): String {
        checkForComodification()
        return AppUtils.arrayToString(array, offset, _size, this)
    }

    companion object {
        /**
         * Exposes the inherited protected modCount counter to other code in the module.
         */
        internal val <E> SharedArraySubList<E>.modCountOf get() = modCount
    }
}
