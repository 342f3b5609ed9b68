/*
 * Holds abstract hooks that subclasses implement for window updates, events and head, tail and
 * value access on FutureNode and WaiterNode objects, plus a companion of static helpers that keep
 * no state. Among the helpers only resolveMotionEasing calls others: matchesFunction picks the
 * easing form, parseControlPoint checks cubic-bezier points, and getFloats reads path numbers
 * before a PathInterpolator is built. The rest map TLS names, combine coroutine context elements,
 * resolve theme integers, wait for a producer to close, sniff buffers for text, close resources
 * and null out array ranges.
 */
package app.common

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.fragment.app.c0_2

import app.activity.ListingDetails2
import app.channels.ProducerCoroutine
import app.channels.ProducerHandle
import app.collections.MenuItems
import app.concurrent.FutureNode
import app.concurrent.ListenerNode
import app.concurrent.WaiterNode
import app.coroutine.ComposeElement
import app.context.ContextKey
import app.coroutine.CoroutineContextHolder
import app.coroutine.MainDispatchers
import app.driver.coroutines.CoroutineJob
import app.driver.coroutines.SuspendedCall
import app.errors.CharCaseHelper
import app.events.AppEvent
import app.format.MessageFormatter
import app.functions.NodeFactory
import app.functions.NodeSetter
import app.graphics.PathSegment
import app.io.DataBuffer
import app.lambdas.ResumeHandler
import app.network.ScreenFrame
import app.strings.MatchResultHolder
import app.ui.screens.ComposableLambdas

import com.google.firebase.inappmessaging.internal.n_2

import java.io.Closeable
import java.io.EOFException
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public abstract class AppUtils {

    open fun setupWindow(window: Window) {
    }

    abstract fun updateWindow(
        last: ListingDetails2?,
        new: ListingDetails2?,
        window: Window,
        view: View,
        statusBarContrast: Boolean,
        navigationBarContrast: Boolean,
    )

    abstract fun onEvent(event: AppEvent)

    /**
     * The compare-and-set methods take one node plus an expected and a replacement value and
     * return a Boolean.
     */
    abstract fun getHead(node: FutureNode): ListenerNode

    abstract fun compareAndSetHead(
        node: FutureNode,
        expect: ListenerNode,
        update: ListenerNode,
    )
            : Boolean

    abstract fun getTail(node: FutureNode): WaiterNode

    abstract fun compareAndSetTail(
        node: FutureNode,
        expect: WaiterNode,
        update: WaiterNode,
    )
            : Boolean

    abstract fun compareAndSetValue(
        node: FutureNode,
        expect: Any?,
        update: Any?,
    )
            : Boolean

    abstract fun reportFailure(t: Throwable)

    abstract fun setOwnerThread(node: WaiterNode, thread: Thread)

    abstract fun linkNode(
        node: WaiterNode,
        next: WaiterNode,
    )

    companion object {

        @JvmStatic
        fun checkCondition(value: Any?, message: String, condition: Boolean) {
            // The message is formatted with value only when the condition fails, and the result is
            // thrown inside a c0_2.
            if (!condition) {
                throw c0_2(MessageFormatter.format(message, value), 8)
            }
        }

        // find(start) resets the matcher and searches from start rather than after the previous
        // match; a miss returns null instead of throwing.
        @JvmStatic
        fun findMatch(matcher: Matcher, start: Int, input: CharSequence): MatchResultHolder? {
            if (matcher.find(start)) {
                return MatchResultHolder(matcher, input)
            }
            return null
        }

        // Prints length elements from offset as a bracketed, comma-separated list: offset 1 and
        // length 2 over [a, b, c] give "[b, c]", and length 0 gives "[]". Indices are unchecked,
        // so running past the array end throws ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun subArrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: MenuItems?): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // This is an identity comparison, so only the exact thisCollection instance is
                // replaced by the placeholder, and its own string form is never appended.
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun tlsVersionOf(javaName: String): ScreenFrame? {
            when (javaName) {
                "TLSv1.1" -> return ScreenFrame.TLS_1_1
                "TLSv1.2" -> return ScreenFrame.TLS_1_2
                "TLSv1.3" -> return ScreenFrame.TLS_1_3
                "TLSv1" -> return ScreenFrame.TLS_1_0
                "SSLv3" -> return ScreenFrame.SSL_3_0
            }
            // Names match exactly and case-sensitively, so anything else, such as "tlsv1.2", sends
            // its name to n_2.t and yields null.
            n_2.t("Unexpected TLS version: " + javaName)
            return null
        }

        @JvmStatic
        fun getMatchingElement(e: ComposeElement, key: ContextKey): ComposeElement? {
            if (e.key != key) return null
            return e
        }

        @JvmStatic
        fun foldElement(e: ComposeElement, initial: Any?, f: NodeSetter): Any? {
            return f.invoke(
                initial,
                e
            )
        }

        @JvmStatic
        fun plusContext(e: ComposeElement, context: CoroutineContextHolder): CoroutineContextHolder {
            // Adding to the empty context gives e itself; otherwise context is folded starting
            // from e with ComposableLambdas(27) as the step, and the result is cast back to
            // CoroutineContextHolder.
            if (context === MainDispatchers.empty) return e
            return context.fold(e, ComposableLambdas(27)) as CoroutineContextHolder
        }

        // Walks up to the topmost View ancestor; nothing is taken from it.
        @JvmStatic
        fun walkParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection == null || info.hintText != null) {
                return
            }
            var parent = view.getParent()
            while (parent is View) {
                parent = parent.getParent()
            }
        }

        @JvmStatic
        fun minusKey(e: ComposeElement, key: ContextKey): CoroutineContextHolder {
            // Removing e's own key leaves the empty context, and any other key leaves e as it is.
            if (e.key == key) {
                return MainDispatchers.empty
            }
            return e
        }

        @JvmStatic
        fun matchesFunction(value: String, prefix: String): Boolean {
            // "cubic-bezier(0,0,1,1)" matches the prefix "cubic-bezier", while "cubic-bezier"
            // alone or text without the closing parenthesis does not; the contents are not
            // checked.
            return value.startsWith(prefix + "(") && value.endsWith(")")
        }

        @JvmStatic
        fun resolveInteger(context: Context, attributeId: Int, defaultValue: Int): Int {
            val value: TypedValue? = com.bumptech.glide.c_2.r(context, attributeId)
            // Only a decimal integer counts; a null result, a hex integer or any other type
            // returns defaultValue.
            if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveMotionEasing(context: Context, themeAttrId: Int, fallback: TimeInterpolator?): TimeInterpolator? {
            val typedValue = TypedValue()
            // resolveAttribute follows references here; fallback is returned only when the theme
            // lacks the attribute, while a present value of the wrong form gives null.
            if (!context.getTheme().resolveAttribute(themeAttrId, typedValue, true)) {
                return fallback
            } else {
                if (typedValue.type != 3) {
                    n_2.t("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
                    return null
                }
                val easing = (typedValue.string as CharSequence?).toString()
                // Text that is neither a cubic-bezier(...) form nor a path(...) form is loaded as
                // an interpolator resource by resourceId.
                if (!matchesFunction(easing, "cubic-bezier") && !matchesFunction(easing, "path")) {
                    return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
                } else if (matchesFunction(easing, "cubic-bezier")) {
                    // 13 here and 5 below are the lengths of "cubic-bezier(" and "path(", so only
                    // the text inside the parentheses remains; "cubic-bezier(0.4,0,0.2,1)" splits
                    // into 0.4, 0, 0.2 and 1.
                    val tokens = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
                    if (tokens.size != 4) {
                        CharCaseHelper.throwIllegalArgumentWithInt(
                            tokens.size,
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        )
                        return null
                    } else {
                        // parseControlPoint throws for any value outside 0 to 1, and toFloat
                        // throws NumberFormatException for non-numeric tokens.
                        var controlX1 = parseControlPoint(tokens, 0)
                        var controlY1 = parseControlPoint(tokens, 1)
                        var controlX2 = parseControlPoint(tokens, 2)
                        var controlY2 = parseControlPoint(tokens, 3)
                        return PathInterpolator(controlX1, controlY1, controlX2, controlY2)
                    }
                } else {
                    return if (matchesFunction(easing, "path")) {
                        val pathString = easing.substring(5, easing.length - 1)
                        val path = Path()
                        val nodes = ArrayList<PathSegment>()
                        // index2 marks the start of the current command and index1 scans for the
                        // next letter; starting index1 at 1 keeps the first letter in the first
                        // chunk.
                        var index1 = 1
                        var index2 = 0
                        // Split the path data at command letters, skipping exponent markers.
                        while (index1 < pathString.length) {
                            while (true) {
                                if (index1 < pathString.length) {
                                    var c = pathString[index1]
                                    // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies in
                                    // 'A'..'Z', and the second product does the same for lower
                                    // case.
                                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                                        break
                                    }
                                    index1++
                                } else {
                                    break
                                }
                            }
                            // Trimming every char up to ' ' drops spaces and control characters,
                            // so whitespace-only chunks are skipped.
                            var informationChunk = pathString.substring(index2, index1).trim { it <= ' ' }
                            if (informationChunk.isNotEmpty()) {
                                var floatList: FloatArray
                                // A z or Z command takes no numbers, so it gets an empty array
                                // instead of being parsed.
                                if (informationChunk[0] != 'z' && informationChunk[0] != 'Z') {
                                    try {
                                        floatList = getFloats(informationChunk)
                                    } catch (e: NumberFormatException) {
                                        CharCaseHelper.throwRuntimeWithCause(
                                            "error in parsing \"" + informationChunk + "\"", e
                                        )
                                        return null
                                    }
                                } else {
                                    floatList = FloatArray(0)
                                }
                                var component1 = informationChunk[0]
                                var values = floatList
                                nodes.add(PathSegment(component1, values))
                            }
                            // The next chunk starts at the letter just found; index1 steps past it
                            // so the scan does not stop on that letter again.
                            index2 = index1
                            index1++
                        }
                        // The loop never turns a final lone letter into a chunk: for "M0,0 L1,1 Z"
                        // the last pass leaves index2 on Z and index1 one past it, so Z is added
                        // here with no numbers.
                        if (index1 - index2 == 1 && index2 < pathString.length) {
                            nodes.add(PathSegment(pathString[index2], FloatArray(0)))
                        }
                        val nodeArray = nodes.toTypedArray()
                        try {
                            // A RuntimeException while applying the segments is reported with the
                            // whole path string, and null is returned.
                            PathSegment.applyToPath(nodeArray, path)
                        } catch (e: RuntimeException) {
                            CharCaseHelper.throwRuntimeWithCause(
                                "Error in parsing ".plus(pathString), e
                            )
                            return null
                        }
                        PathInterpolator(path)
                    } else {
                        n_2.t("Invalid motion easing type: ".plus(easing))
                        null
                    }
                }
            }
        }

        // Reads the numbers that follow a path command letter.
        private fun getFloats(informationChunk: String): FloatArray {
            // A chunk holds fewer numbers than characters, so its length bounds the array; the
            // final copy trims it to count.
            val result = FloatArray(informationChunk.length)
            var count = 0
            // Index 0 is the command letter. Each pass reads one number from index up to i, which
            // stops at a comma, a space, a second point, or a minus that is neither the number's
            // first character nor an exponent sign.
            var index = 1
            while (index < informationChunk.length) {
                var isE = false
                var hasPoint = false
                var hasEnd = false
                var hasEndChar = false
                var i = index
                while (i < informationChunk.length) {
                    val char = informationChunk[i]
                    if (char != ' ') {
                        if (char != 'E' && char != 'e') {
                            when (char) {
                                ',' -> {
                                    isE = false
                                    hasEnd = true
                                }

                                '-' -> {
                                    if (i != index && !isE) {
                                        // Dash after first character
                                        isE = false
                                        hasEnd = true
                                        hasEndChar = true
                                    } else {
                                        // Leading sign or exponent sign
                                        isE = false
                                    }
                                }

                                '.' -> {
                                    if (!hasPoint) {
                                        isE = false
                                        hasPoint = true
                                    } else {
                                        // Second dot
                                        isE = false
                                        hasEnd = true
                                        hasEndChar = true
                                    }
                                }

                                else -> isE = false
                            }
                        } else {
                            isE = true
                        }
                    } else {
                        isE = false
                        hasEnd = true
                    }
                    if (hasEnd) {
                        break
                    }
                    i++
                }
                // An empty range, as between ", ", is skipped rather than parsed; a lone "-" or
                // "." reaching toFloat throws NumberFormatException, which resolveMotionEasing
                // catches.
                if (index < i) {
                    result[count++] = informationChunk.substring(index, i).toFloat()
                }
                // hasEndChar leaves index on the stopping character because it begins the next
                // number: "L1-2" yields 1 then -2, and "L.5.5" yields 0.5 then 0.5.
                index = if (hasEndChar) {
                    i
                } else {
                    // In this case, i points to the char right after the end of the number
                    i + 1
                }
            }
            return result.copyOfRange(0, count)
        }

        @JvmStatic
        fun parseControlPoint(tokens: Array<String>, index: Int): Float {
            var value = tokens[index].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value)
            }
            return value
        }

        // Suspends until the producer is closed, then runs block.
        @JvmStatic
        suspend fun awaitCloseSuspend(context: ProducerHandle, block: NodeFactory): Unit {
            // The CoroutineJob.key entry of the calling coroutine must be this very producer;
            // otherwise n_2.v gets the message, and the function returns without suspending or
            // running block.
            if (coroutineContext[CoroutineJob.key] !== context) {
                n_2.v("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // prepare runs before the ResumeHandler is registered through invokeOnClose, and
                // awaitResult's value is what suspendCoroutineUninterceptedOrReturn receives.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val call = SuspendedCall(1, com.bumptech.glide.e_2.q(continuation))
                    call.prepare()
                    (context as ProducerCoroutine).invokeOnClose(ResumeHandler(call, 1))
                    call.awaitResult()
                }
            } finally {
                // Because block sits in finally, it also runs when the wait ends with an
                // exception.
                block.invoke()
            }
        }

        // Decodes at most 16 code points from a copy of the first 64 bytes, so the caller's buffer
        // is not consumed. A newline passes because it is whitespace, a NUL character makes the
        // result false, an empty buffer gives true, and an EOFException while decoding gives
        // false.
        @JvmStatic
        fun isProbablyText(buffer: DataBuffer): Boolean {
            try {
                var prefix: DataBuffer = DataBuffer()
                var size: Long = buffer.size
                val byteCount = Math.min(size, 64L)
                buffer.copyTo(prefix, 0L, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    var codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        // A null closeable is a no-op. With no pending exception, close failures propagate;
        // otherwise any Throwable from close goes to e_2.b together with exception instead of
        // being thrown.
        @JvmStatic
        fun closeSuppressing(closeable: Closeable?, exception: Throwable?) {
            var arg = closeable ?: return
            if (exception == null) {
                arg.close()
            } else {
                try {
                    arg.close()
                } catch (e1: Throwable) {
                    com.bumptech.glide.e_2.b(exception, e1)
                }
            }
        }

        // fromIndex is inclusive and toIndex exclusive, so equal or reversed bounds clear nothing.
        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }
    }
}
