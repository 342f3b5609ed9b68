/*
 * Collects stateless helpers in the companion of an abstract class whose subclasses implement
 * onEvent. They cover argument, state and index checks that pass formatted messages to n_2 calls
 * or throw IndexOutOfBoundsException, UTC date labels, log tags and output, RecyclerView
 * scroll-bar metrics, a multipart form-data part, a nanosecond duration label and
 * primitive-to-boxed class mapping. formatDateRange and formatDate pick between the two date
 * formatters, the log helpers build tags through makeLogTag, and the position and range checks
 * take messages from describeIndexError.
 */
package app.util2

import app.text.CharCaseHelper
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import app.elevation.ElevationOverlayConfig
import app.support.Preconditions
import androidx.appcompat.widget.h0_2
import androidx.core.view.t0_2
import androidx.core.view.l0_2
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.o0
import androidx.recyclerview.widget.a1_2
import app.runtime.RuntimeComponent
import com.google.android.material.datepicker.UtcDates
import com.google.android.play.core.appupdate.b_2
import com.google.firebase.inappmessaging.internal.n_2
import app.shape.DefaultUpdateStrategy
import app.shape.ListenerSource
import app.shape.NoOpUpdateStrategy
import app.shape.OffsetState
import app.errors.ThrowingHelpers
import java.lang.reflect.Field
import java.util.Date
import java.util.Locale
import app.http.GeoPoint3
import app.http.OrderHistoryState
import app.http.RequestContent
import app.http.HeadersBuilder
import app.http.Headers
import app.http.FormDefaults
import app.dates.DateRange
import app.logging.LogRecord
import app.logging.LogSource
import app.logging.Logging
import kotlin.jvm.internal.f_2
import kotlin.jvm.internal.g_2

abstract class Helpers {
    abstract fun onEvent(event: String)

    companion object {

        @Volatile var instance: RuntimeComponent? = null

        // Skeleton "MMMd" gives month and day without a year, for dates whose year needs no
        // mention.
        fun formatMonthDay(timestampMillis: Long, locale: Locale): String {
            val skeleton = "MMMd"
            val sdf = UtcDates.b(skeleton, locale)
            return sdf.format(Date(timestampMillis))
        }
        fun makeLogTag(tag: String): String {
            // Android rejects log tags longer than 23 characters before API 26, so the prefixed
            // tag is cut there: tag "LocationUploadScheduler" becomes "TRuntime.LocationUpload".
            if (Build.VERSION.SDK_INT < 26) {
                val prefixed = "TRuntime.$tag"
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime.$tag"
        }
        fun formatYearMonthDay(timestampMillis: Long, locale: Locale): String {
            val skeleton = "yMMMd"
            val sdf = UtcDates.b(skeleton, locale)
            return sdf.format(Date(timestampMillis))
        }
        // Works only when the state's elevation config exists and is enabled. It sums l0_2.e over
        // every View ancestor, stopping at the first parent that is not a View, and stores the
        // total in the shared OffsetState; onOffsetChanged fires only when the total changes, so
        // repeat calls on an unchanged hierarchy make no callback.
        fun updateViewOffset(view: View, listenerSource: ListenerSource) {
            val config: ElevationOverlayConfig? = listenerSource.state.elevationConfig
            if (config != null && config.elevationEnabled) {
                var offset: Float = 0.0f
                var parent: ViewParent? = view.getParent()
                while (parent is View) {
                    val parentView: View = parent as View
                    val field: Field? = t0_2.a
                    offset += l0_2.e(parentView)
                    parent = parent.getParent()
                }
                val state: OffsetState = listenerSource.state
                if (state.offset != offset) {
                    state.offset = offset
                    listenerSource.onOffsetChanged()
                }
            }
        }

        // Reads value as unsigned 64-bit: the top 53 bits convert exactly and are scaled by 2048,
        // then the low 11 bits are added back, so -1 gives 2^64 - 1, which rounds to
        // 1.8446744073709552E19.
        fun longToDouble(value: Long): Double {
            val unsigned: Long = value.ushr(11)
            return unsigned.toDouble() * 2048 + (value and 2047L)
        }

        // The %-22s pattern pads sections with trailing spaces to at least 22 characters so the
        // event names after the colon line up.
        fun logEvent(event: LogRecord, state: LogSource, sections: String) {
            Logging.logger.fine(state.name + " " + String.format("%-22s", *arrayOf<Any?>(sections)) + ": " + event.name)
            return
        }

        // Assumes the index is already known to lie outside [0, size]: a negative index is
        // reported first, e.g. (-1, 5) gives "index (-1) must not be negative", and any other
        // index gives the greater-than text. A negative size goes to n_2.t and null is returned.
        fun describeIndexError(index: Int, size: Int, desc: String): String? {
            if (index < 0) return CharCaseHelper.format("%s (%s) must not be negative", desc, index)
            if (size < 0) {
                n_2.t(h0_2.l(size, "negative size: "))
                return null
            }
            return CharCaseHelper.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        // Each check formats its message only on failure, so passing input builds no strings.
        fun checkArgumentObject(expression: Any?, message: String, valid: Boolean) {
            if (!valid) n_2.t(CharCaseHelper.format(message, expression))
        }

        fun checkArgumentInt(message: String, value: Int, valid: Boolean) {
            if (!valid) n_2.t(CharCaseHelper.format(message, value))
        }

        fun checkValid(valid: Boolean) { if(!valid) {
            ThrowingHelpers.fail()
        } }

        fun checkArgumentMessage(expression: Boolean, template: String) {
            if (!expression) n_2.t(template)
        }

        fun checkArgumentLong(expression: Boolean, template: String, value: Long) {
            if (!expression) n_2.t(CharCaseHelper.format(template, value))
        }

        // Element indexes run from 0 to size - 1, so (5, 5) fails with "index (5) must be less
        // than size (5)" though checkPositionIndex passes it. For a negative size with a
        // non-negative index, n_2.t is called and the method returns before building an
        // IndexOutOfBoundsException.
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val desc: String? = when {
                    index < 0 -> CharCaseHelper.format("%s (%s) must not be negative", "index", index)
                    size < 0 -> {
                        n_2.t(h0_2.l(size, "negative size: "))
                        return
                    }
                    else -> CharCaseHelper.format("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(desc)
            }
        }

        fun checkNotNull(obj: Any?, errorMessage: String) {
            if (obj == null) Preconditions.throwNullPointer(errorMessage)
            return
        }

        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) n_2.q(describeIndexError(index, size, "index"))
        }

        // Accepts 0 <= start <= end <= size and names the first bad bound: (2, 9, 5) reports "end
        // index (9) must not be greater than size (5)", while (4, 3, 5) reports "end index (3)
        // must not be less than start index (4)".
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
                when {
                    start < 0 || start > size -> describeIndexError(start, size, "start index")
                    end < 0 || end > size -> describeIndexError(end, size, "end index")
                    else -> CharCaseHelper.format("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }

        // The state checks send failures to n_2.v, whereas the argument checks use n_2.t.
        fun checkStateObject(expression: Any?, message: String, valid: Boolean) {
            if (!valid) n_2.v(CharCaseHelper.format(message, expression))
        }

        fun checkStateMessage(expression: Boolean, template: String) {
            if (!expression) n_2.v(template)
        }

        // The message depends on equality, not on which value is bad: (0, 3) gives "Both size 0
        // and step 3 must be greater than zero.", while (0, 0) names only size through h0_2.m.
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) n_2.o(
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    h0_2.m(size, "size ", " must be greater than zero.")
                }
            )
        }

        // Returns 0 when layoutManager.v() or state.b() is 0 or either view is null. Without
        // reverseLayout the result is |o0.H(nodes) - o0.H(constraints)| + 1, so 3 and 7 give 5;
        // with it, orientation.b(constraints) - orientation.e(nodes), capped at orientation.l().
        fun computeItemCountBetween(
            state: a1_2,
            orientation: OrientationHelper,
            nodes: View?,
            constraints: View?,
            layoutManager: o0,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 || nodes == null || constraints == null) return 0
            if (!reverseLayout) return Math.abs(o0.H(nodes) - o0.H(constraints)) + 1
            val orientationHelper: OrientationHelper = orientation
            val b1: Int = orientationHelper.b(constraints) - orientationHelper.e(nodes)
            return Math.min(orientationHelper.l(), b1)
        }

        // Starts from direct: the smaller H value, or under reverseLayout state.b() minus the
        // larger H minus 1, floored at 0. With smoothing, direct is scaled by average pixels per
        // item and shifted by orientation.k() - orientation.e(nodes): H values 10 and 14 over 500
        // px give 100 px per item, so 10 becomes 1000 plus the shift.
        fun computeScrollOffset(
            state: a1_2,
            orientation: OrientationHelper,
            nodes: View?,
            constraints: View?,
            layoutManager: o0,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 || nodes == null || constraints == null) return 0
            val min = Math.min(o0.H(nodes), o0.H(constraints))
            val max = Math.max(o0.H(nodes), o0.H(constraints))
            val direct = if (reverseLayout) Math.max(0, state.b() - max - 1) else Math.max(0, min)
            if (!smoothScrollbarEnabled) return direct
            val itemsBetween = Math.abs(o0.H(nodes) - o0.H(constraints)) + 1
            val pixelCountBetween = Math.abs(orientation.b(constraints) - orientation.e(nodes)).toFloat()
            val averageSize = pixelCountBetween / itemsBetween
            return Math.round(direct * averageSize + (orientation.k() - orientation.e(nodes)))
        }

        // Without smoothing the range is state.b() itself; with it, average pixels per item times
        // state.b(), so 100 px and 40 give 4000, truncated rather than rounded.
        fun computeScrollRange(
            state: a1_2,
            orientation: OrientationHelper,
            nodes: View?,
            constraints: View?,
            layoutManager: o0,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 || nodes == null || constraints == null) return 0
            if (!smoothScrollbarEnabled) return state.b()
            val orientationHelper: OrientationHelper = orientation
            val itemsBetween = Math.abs(o0.H(nodes) - o0.H(constraints)) + 1
            val pixelCountBetween = (orientationHelper.b(constraints) - orientationHelper.e(nodes)).toFloat()
            val averageSize = pixelCountBetween / itemsBetween
            return (averageSize * state.b()).toInt()
        }

        // Only 1 selects DefaultUpdateStrategy; 0 and any other value fall back to
        // NoOpUpdateStrategy.
        fun createStrategy(strategyType: Int): b_2 = when (strategyType) {
            0 -> NoOpUpdateStrategy()
            1 -> DefaultUpdateStrategy()
            else -> NoOpUpdateStrategy()
        }

        // Builds the Content-Disposition value form-data; name=...; filename=..., passing name and
        // filePath through b_2.a. If the built headers hold Content-Type or Content-Length, the
        // message goes to n_2.t and null is returned; otherwise GeoPoint3 pairs the headers with
        // contents.
        fun buildFormDataPart(name: String, filePath: String, contents: RequestContent): GeoPoint3? {
            val someText = StringBuilder()
            someText.append("form-data; name=")
            val someType: FormDefaults = OrderHistoryState.defaults
            b_2.a(someText, name)
            someText.append("; filename=")
            b_2.a(someText, filePath)
            val contentDisposition: String = someText.toString()
            val headersBuilder = HeadersBuilder()
            headersBuilder.add("Content-Disposition", contentDisposition)
            val stringHeader: Headers = headersBuilder.build()
            if (stringHeader.get("Content-Type") == null) {
                if (stringHeader.get("Content-Length") == null) {
                    return GeoPoint3(stringHeader, contents)
                }
                n_2.t("Unexpected header: Content-Length")
                return null
            }
            n_2.t("Unexpected header: Content-Type")
            return null
        }
        // Levels 3 and 6 are Log.DEBUG and Log.ERROR; checking isLoggable first skips the
        // String.format work when the tag is not enabled at that level.
        fun logDebug(tag: String, message: String, value: Any?) {
            val tag2 = makeLogTag(tag)
            if (Log.isLoggable(tag2, 3)) {
                Log.d(tag2, String.format(message, value))
            }
        }
        fun logError(tag: String, message: String, exception: Exception) {
            val tag2 = makeLogTag(tag)
            if (Log.isLoggable(tag2, 6)) {
                Log.e(tag2, message, exception)
            }
        }
        // Picks the unit by magnitude and rounds half away from zero by adding, or for negatives
        // subtracting, half a unit before integer division: 999_499 ns gives "999 µs" and 999_500
        // ns gives "1 ms". Thresholds sit half a unit below 1000, so no label reads 1000 µs or
        // 1000 ms. Second labels keep a trailing space, and %6s left-pads the text to six
        // characters.
        fun formatDuration(nanos: Long): String {
            val remaining = if (nanos <= -999500000L) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500L) {
                "${(nanos - 500000) / 1000000} ms"
            } else {
                if (nanos <= 0L) {
                    "${(nanos - 500) / 1000} \u00B5s"
                } else {
                    if (nanos < 999500L) {
                        "${(nanos + 500) / 1000} \u00B5s"
                    } else if (nanos < 999500000L) {
                        "${(nanos + 500000) / 1000000} ms"
                    } else {
                        "${(nanos + 500000000) / 1000000000} s "
                    }
                }
            }
            val formatted: String = String.format("%6s", *arrayOf<Any?>(remaining))
            return formatted
        }
        // A one-sided range formats its only end through formatDate. With both ends, get(1) reads
        // Calendar.YEAR: both in today's year gives month-day twice, a shared other year adds the
        // year to the end only, and different years show it on both.
        fun formatDateRange(startDate: Long?, endDate: Long?): DateRange {
            if (startDate == null && endDate == null) {
                return DateRange(null, null)
            }
            if (startDate == null) {
                val end = formatDate(endDate!!)
                return DateRange(null, end)
            }
            if (endDate == null) {
                val start = formatDate(startDate!!)

                return DateRange(start, null)
            }
            val today = UtcDates.f()
            val calStart = UtcDates.g(null)
            calStart.setTimeInMillis(startDate)
            val calEnd = UtcDates.g(null)
            calEnd.setTimeInMillis(endDate)
            if (calStart.get(1) == calEnd.get(1)) {
                if (calStart.get(1) == today.get(1)) {
                    val start = formatMonthDay(startDate, Locale.getDefault())

                    val end = formatMonthDay(endDate, Locale.getDefault())

                    return DateRange(start, end)
                } else {
                    val start = formatMonthDay(startDate, Locale.getDefault())

                    val end = formatYearMonthDay(endDate, Locale.getDefault())

                    return DateRange(start, end)
                }
            } else {
                val start = formatYearMonthDay(startDate, Locale.getDefault())

                val end = formatYearMonthDay(endDate, Locale.getDefault())

                return DateRange(start, end)
            }
        }
        // Omits the year only when the timestamp's year matches that of the calendar from
        // UtcDates.f().
        fun formatDate(timestampMillis: Long): String {
            val today = UtcDates.f()
            val calendar = UtcDates.g(null)
            calendar.setTimeInMillis(timestampMillis)
            val formatted = if (today.get(1) == calendar.get(1)) {
                formatMonthDay(timestampMillis, Locale.getDefault())
            } else {
                formatYearMonthDay(timestampMillis, Locale.getDefault())
            }
            return formatted
        }
        
        // The cast throws ClassCastException for a g_2 that is not an f_2.
        fun g_2.javaClass(): java.lang.Class<*> {
            val cls: java.lang.Class<*> = (this as f_2).a()
            return cls
        }
        
                // Maps each of the nine primitive classes, void included, to its boxed class, e.g.
                // int to java.lang.Integer; non-primitive classes, and any primitive name not
                // listed, come back unchanged.
                fun g_2.javaObjectType(): java.lang.Class<*> {
                    val typeName: Class<*> = javaClass()
                    if (typeName.isPrimitive()) {
                        val cls = typeName.getName()
                        val cls2 = when (cls) {
                            "int" -> Int::class.javaObjectType
                            "void" -> Void::class.javaObjectType
                            "boolean" -> Boolean::class.javaObjectType
                            "long" -> Long::class.javaObjectType
                            "double" -> Double::class.javaObjectType
                            "char" -> Char::class.javaObjectType
                            "float" -> Float::class.javaObjectType
                            "short" -> Short::class.javaObjectType
                            "byte" -> Byte::class.javaObjectType
                            else -> return typeName
                        }
                        return cls2
                    } else {
                        return typeName
                    }
                }
    }

}
