/*
 * Declares abstract extent, offset, bounds and fling queries over a child View, a
 * CoordinatorLayout and margin parameters, for subclasses to answer. The companion holds stateless
 * helpers that do not call one another. They finish a coroutine block's result, register back
 * callbacks, append values to a StringBuilder and run small precondition checks. They also compare
 * nullable values null-first, widen int arrays, load the emoji consistency set by reflection, pick
 * the larger of two Dp values, infer a navigation argument's type and set up tooltips with a
 * separate path before API 26.
 */
package app.common

import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.h2_2
import androidx.appcompat.widget.u2_2
import androidx.appcompat.widget.w2_2
import androidx.compose.ui.unit.Dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.u0_2

import app.activity.BackPressDispatcher
import app.activity.SignatureSwitch

import app.driver.coroutines.FailedState
import app.driver.coroutines.OrderHistoryState

import app.enums.EnumEntryList
import app.errors.CharCaseHelper
import app.functions.NodeSetter
import app.functions.ValueCallback
import app.coroutines.result.SuspendMarker
import app.io.Checks

import com.google.firebase.inappmessaging.internal.n_2

import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Objects

import app.navigation.InputField
import app.navigation.CanvasDrawer
import app.navigation.FundsRowContent
import app.navigation.SerializableArgType
import app.navigation.ToolbarMode
import app.navigation.ParcelableArrayArgType
import app.navigation.ScreenConfigBuilder
import app.navigation.NavArgument
import app.navigation.ArgumentSpec

import app.scopes.ComposableBlock

abstract class ViewHelpers {

    abstract fun getMinExtent(): Int

    abstract fun getMaxExtent(): Int
    abstract fun getCoordinatorOffset(parent: CoordinatorLayout?): Int

    abstract fun getViewOffset(child: View): Int

    abstract fun isScrollRatioValid(scrollRatio: Float): Boolean

    abstract fun getMaxOffset(): Int

    abstract fun toFloatValue(extent: Int): Float

    abstract fun getDefaultOffset(): Int

    abstract fun isWithinBounds(child: View, yValue: Float): Boolean

    abstract fun isFlingAllowed(yVelocity: Float, scrollRatio: Float): Boolean

    abstract fun getHiddenOffset(): Int

    abstract fun isReleasedNearEdge(child: View): Boolean

    abstract fun getMarginFromParams(params: ViewGroup.MarginLayoutParams): Int

    abstract fun updateMarginParams(params: ViewGroup.MarginLayoutParams, offset: Int, extent: Int)

    companion object {

        @JvmStatic
        fun runSuspendCatching(
            scope: ComposableBlock,
            receiver: ComposableBlock,
            block: NodeSetter
        ): Any? {
            // Any Throwable, Errors included, becomes FailedState(e, false) and goes through
            // makeCompletingOnce like a normal result.
            val result: Any? = try {
                block.invoke(receiver, scope)
            } catch (e: Throwable) {
                FailedState(e, false)
            }
            // A suspended block returns the marker at once, without calling makeCompletingOnce.
            return if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                SuspendMarker.COROUTINE_SUSPENDED
            } else {
                val r = scope.makeCompletingOnce(result)
                // completingWaitingChildren makes the caller suspend too; a FailedState has its
                // cause rethrown, and any other state is unboxed into the returned value.
                if (r === OrderHistoryState.completingWaitingChildren) return SuspendMarker.COROUTINE_SUSPENDED
                if (r is FailedState) throw r.cause else OrderHistoryState.unboxState(r)
            }
        }

        @JvmStatic
        fun addCallback(dispatcher: BackPressDispatcher, owner: SignatureSwitch?, onBack: ValueCallback?) {
            dispatcher.addCallback(owner, u0_2(onBack))
        }

        // transform wins over the value's type and must return a CharSequence or null, or the cast
        // throws ClassCastException. A null value appends the text "null" through the CharSequence
        // overload, and a Char is appended as a character, not as its code.
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, value: Any?, transform: ValueCallback?) {
            if (transform != null) {
                builder.append(transform.invoke(value) as CharSequence?)
            } else if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append(value.toString())
            }
        }

        @JvmStatic
        fun requireTrue(condition: Boolean, message: String) {
            if (condition) {
                return
            }
            n_2.t(message)
        }

        // Zero passes; only negative values reach Checks.failNegative.
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value >= 0) {
                return
            }
            Checks.failNegative()
        }

        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            CharCaseHelper.throwNullPointer(message)
        }

        // An empty call sends "Failed requirement." to n_2.t and returns null; otherwise the
        // requirements array goes to b_2 with 1 as its second argument.
        @JvmStatic
        fun combineRequirements(vararg requirements: ValueCallback): androidx.compose.foundation.text.selection.b_2? {
            if (requirements.size > 0) {
                return androidx.compose.foundation.text.selection.b_2(requirements, 1)
            }
            n_2.t("Failed requirement.")
            return null
        }

        // Nulls sort first: compareNullable(null, 3) is -1 and compareNullable(3, null) is 1,
        // while two nulls or the same instance give 0 without calling compareTo.
        @JvmStatic
        fun <C : Comparable<Any?>> compareNullable(c1: C?, c2: C?): Int {
            return when {
                c1 === c2 -> 0
                c1 == null -> -1
                c2 == null -> 1
                else -> c1.compareTo(c2)
            }
        }

        // An IntArray is copied into a new LongArray, so [1, 2] becomes [1L, 2L]; a LongArray
        // comes back as the same instance, and null or any other type gives null.
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            return when (serializable) {
                is IntArray -> LongArray(serializable.size) { i -> serializable[i].toLong() }
                is LongArray -> serializable
                else -> null
            }
        }

        @JvmStatic
        fun enumEntriesOf(entriesProvider: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entriesProvider)
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<Any?> {
            try {
                // The class is loaded by reflection, so when the class or method is missing, or
                // anything else throws, the catch returns an empty set.
                val method = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                // A null result or any element that is not an IntArray also gives an empty set, so
                // a non-empty result holds only IntArray elements.
                val result = method.invoke(null) as Set<Any?>? ?: return Collections.emptySet()
                for (element in result) {
                    if (element !is IntArray) {
                        return Collections.emptySet()
                    }
                }
                return result
            } catch (t: Throwable) {
                return Collections.emptySet()
            }
        }

        @JvmStatic
        fun maxDp(a: Dp, b: Dp): Comparable<*> {
            // Equal values return a.
            if (a.compareTo(b) >= 0) {
                return a
            }
            return b
        }

        @JvmStatic
        fun buildNavArgument(
            name: String,
            builder: ValueCallback
        ): NavArgument {
            // builder configures a fresh ScreenConfigBuilder; its state's a, b, c and d then feed
            // the ArgumentSpec, with c cast to ToolbarMode as the type when it is not null.
            val navArgumentBuilder = ScreenConfigBuilder()
            builder.invoke(navArgumentBuilder)
            val settings: h2_2 = navArgumentBuilder.state
            // Without an explicit type, infer it from the default value.
            val type = settings.c as ToolbarMode? ?: run {
                val defaultValue = settings.d
                // A null settings.d lands in the String case, so with neither c nor d set the type
                // is stringType; 5L gives longType.
                when (defaultValue) {
                    is Int -> ToolbarMode.intType
                    is IntArray -> ToolbarMode.intArrayType
                    is Long -> ToolbarMode.longType
                    is LongArray -> ToolbarMode.longArrayType
                    is Float -> ToolbarMode.floatType
                    is FloatArray -> ToolbarMode.floatArrayType
                    is Boolean -> ToolbarMode.boolType
                    is BooleanArray -> ToolbarMode.boolArrayType
                    is String, null -> ToolbarMode.stringType
                    else -> {
                        // String arrays are tested first because String is Serializable, and a
                        // String array would otherwise give FundsRowContent.
                        if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
                            ToolbarMode.stringArrayType
                        } else {
                            val valueType = defaultValue.javaClass
                            // Parcelable is checked before Serializable, so a component type
                            // implementing both gives ParcelableArrayArgType.
                            if (valueType.isArray && Parcelable::class.java.isAssignableFrom(valueType.componentType!!)) {
                                ParcelableArrayArgType(
                                    Objects.requireNonNull(valueType.componentType)
                                )
                            } else if (valueType.isArray && Serializable::class.java.isAssignableFrom(valueType.componentType!!)) {
                                FundsRowContent(
                                    Objects.requireNonNull(valueType.componentType)
                                )
                            } else if (defaultValue is Parcelable) {
                                // Single objects follow the same order: Parcelable, then Enum,
                                // then Serializable. Every Kotlin enum is Serializable, so testing
                                // Serializable first would never reach InputField.
                                CanvasDrawer(valueType)
                            } else if (defaultValue is Enum<*>) {
                                InputField(valueType)
                            } else if (defaultValue is Serializable) {
                                SerializableArgType(valueType)
                            } else {
                                throw IllegalArgumentException(
                                    "Object of type " + valueType.name + " is not supported for navigation arguments."
                                )
                            }
                        }
                    }
                }
            }
            return NavArgument(name, ArgumentSpec(type, settings.a, settings.d, settings.b))
        }

        // From API 26 the call goes only to u2_2.a. Older releases use the branch below, which
        // reads the static fields w2_2.r and w2_2.s and compares their h to this view by identity.
        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                u2_2.a(view, tooltipText)
                return
            }
            val pending = w2_2.r
            if (pending != null && pending.h === view) {
                w2_2.b(null)
            }
            // TextUtils.isEmpty treats null and "" alike. Either one calls a() on w2_2.s when it
            // belongs to this view, then clears the long-click listener, long-clickability and
            // hover listener.
            if (TextUtils.isEmpty(tooltipText)) {
                val active = w2_2.s
                if (active != null && active.h === view) {
                    active.a()
                }
                view.setOnLongClickListener(null)
                view.setLongClickable(false)
                view.setOnHoverListener(null)
                return
            }
            // Non-empty text constructs a new w2_2 for the view; nothing here keeps the instance.
            w2_2(view, tooltipText)
        }
    }
}
