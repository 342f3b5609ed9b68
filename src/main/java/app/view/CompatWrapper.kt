/*
 * Adapts one wrapped object to many unrelated callback and compatibility interfaces. Each
 * constructor stores one object in value and records a code in kind, and each method casts value
 * to the type it expects. A call that does not match the constructor used therefore fails with a
 * ClassCastException. Only b and toString branch on kind. The roles cover content-info access,
 * menu presenter callbacks, view-model lookup, keyboard and focus helpers, window insets for a
 * coordinator layout, single-observer forwarding and request sending.
 */
package app.view

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.m_2
import androidx.appcompat.widget.o0
import androidx.appcompat.widget.x2_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.r1_2
import androidx.core.view.t1_2
import androidx.core.view.w_2
import androidx.core.view.z_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.y0
import c6.x0_2
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import d6.d0_2
import d6.h1_2
import d6.l2_2
import d6.s2
import e2.k_2
import e2.n_2
import e2.o
import e2.s_2
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.p_2
import l.l_2
import m6.q_2

/** Wraps a single object and exposes it through the interface selected by [kind]. */
open class CompatWrapper :
  l_2,
  o0,
  androidx.core.view.d_2,
  androidx.core.view.f_2,
  q_2,
  com.google.android.material.button.a_2,
  k4.c_2,
  s2,
  z2.a_2,
  w_2 {

  /**
   * Set only by the constructors in this class; b and toString read it.
   */
  @JvmField var kind: Int

  @JvmField val value: Any?

  constructor(builder: h1_2) {
    kind = 25
    val namesAndValues = builder.b
    // The list is copied into an array, which toString prints as alternating name and value items.
    value = (namesAndValues as List<String?>).toTypedArray()
  }

  override fun a(disposable: o6.b_2) {
    (value as q_2).a(disposable)
  }

  /**
   * Code 21 expects an n_2 in value; every other code expects an x2_2, so no code can use both.
   */
  override fun b(): Any? {
    when (kind) {
      21 -> {
        val component = value as n_2
        return k_2(component.c as d0_2, component.d as a0.c_2)
      }
      else -> {
        val component = value as x2_2
        return s_2(
          component.a as h2.d_2,
          component.b as h2.d_2,
          component.c as h2.d_2,
          component.d as h2.d_2,
          component.e as o,
          component.f as o,
          component.g as a0.c_2,
        )
      }
    }
  }

  override fun build(): androidx.core.view.g_2 {
    // The built ContentInfo is wrapped in a new instance with code 5, so its toString prints the
    // ContentInfoCompat form.
    return androidx.core.view.g_2(CompatWrapper((value as ContentInfo.Builder).build()))
  }

  override fun c(menu: l.g_2?, allMenusAreClosing: Boolean) {
    if (menu is l.q_2) {
      menu.v.j().c(false)
    }
    // The presenter's callback l is optional; with none set, the close is not forwarded.
    val callback = (value as m_2).l
    if (callback != null) {
      callback.c(menu, allMenusAreClosing)
    }
  }

  override fun d(subMenu: l.g_2?): Boolean {
    val presenter = value as m_2
    // When the sub-menu is the presenter's own j, the callback is skipped and false is returned.
    if (subMenu !== presenter.j) {
      (subMenu as l.q_2).w.javaClass
      val callback = presenter.l
      if (callback != null) {
        return callback.d(subMenu)
      }
    }
    return false
  }

  override fun e(uri: Uri?) {
    androidx.compose.ui.contentcapture.a_2.y(value as ContentInfo.Builder, uri)
  }

  override fun f(flags: Int) {
    androidx.compose.ui.contentcapture.a_2.x(value as ContentInfo.Builder, flags)
  }

  /**
   * The g, j and l callbacks are intentionally empty.
   */
  override fun g(index: Int) {}

  override fun getClip(): ClipData {
    return (value as ContentInfo).clip
  }

  override fun h(): Int {
    return (value as ContentInfo).flags
  }

  override fun i(): ContentInfo {
    return value as ContentInfo
  }

  override fun j(index: Int) {}

  override fun k(): Int {
    return (value as ContentInfo).source
  }

  override fun l(index: Int, fraction: Float) {}

  /** Looks up the view model for [modelClass] under the default key built from its qualified name. */
  fun createViewModel(modelClass: kotlin.jvm.internal.g_2): y0? {
    val provider = value as a0.c_2
    val jClass = modelClass.h
    val qualifiedName: String?
    if (jClass.isAnonymousClass || jClass.isLocalClass) {
      qualifiedName = null
    } else if (jClass.isArray) {
      val componentType = jClass.componentType
      var arrayName: String? = null
      if (componentType.isPrimitive) {
        val kotlinName = p_2.c(componentType.name)
        if (kotlinName != null) {
          arrayName = kotlinName + "Array"
        }
      }
      // For arrays of non-primitive types, and for primitive arrays that p_2.c cannot name, the
      // name falls back to "kotlin.Array".
      qualifiedName = arrayName ?: "kotlin.Array"
    } else {
      // When p_2.c gives no name, the Java canonical name is used.
      qualifiedName = p_2.c(jClass.name) ?: jClass.canonicalName
    }
    if (qualifiedName != null) {
      return provider.F(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
    }
    // Lookup fails for a null name, and null is returned only if this call returns.
    com.google.firebase.inappmessaging.internal.n_2.t("Local and anonymous classes can not be ViewModels")
    return null
  }

  fun hideKeyboard() {
    // With a null view, the call does nothing.
    val view = value as View?
    if (view != null) {
      (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  fun requestInitialFocus() {
    val view = value as View?
    if (view != null) {
      var focused: View?
      if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
        focused = view.rootView.findFocus()
      } else {
        view.requestFocus()
        focused = view
      }
      if (focused == null) {
        // With nothing focused, the content root is used.
        focused = view.rootView.findViewById(android.R.id.content)
      }
      // The runnable is posted only when the chosen view's window has focus.
      if (focused != null && focused.hasWindowFocus()) {
        focused.post(z_2(0, focused))
      }
    }
  }

  override fun onApplyWindowInsets(view: View, insets: t1_2): t1_2 {
    val impl: r1_2 = insets.a
    val layout = value as CoordinatorLayout
    // Identical insets skip the update, including the layout request.
    if (!Objects.equals(layout.u, insets)) {
      layout.u = insets
      val hasInsets = insets.a() > 0
      layout.v = hasInsets
      // Drawing is needed only when insets are positive or a background exists.
      layout.setWillNotDraw(!hasInsets && layout.background == null)
      if (!impl.n()) {
        val childCount = layout.childCount
        for (index in 0 until childCount) {
          val child = layout.getChildAt(index)
          if (child.fitsSystemWindows && (child.layoutParams as h0.d_2).a != null && impl.n()) {
            break
          }
        }
      }
      // A layout pass is requested after each change so children are measured against the new
      // insets.
      layout.requestLayout()
    }
    // The insets are returned unchanged, so nothing is consumed here.
    return insets
  }

  override fun onError(error: Throwable) {
    var reported = error
    try {
      // If this step throws, both errors are merged through p6.b_2 and the merged error is
      // forwarded instead of the original.
      InAppMessageStreamManager.t(error)
    } catch (inner: Throwable) {
      a.a_2.B(inner)
      reported = p6.b_2(error, inner)
    }
    (value as q_2).onError(reported)
  }

  override fun onSuccess(result: Any?) {
    (value as q_2).onSuccess(result)
  }

  fun setActive(active: Boolean) {
    val stream = value as l2_2
    stream.Y.f(stream.E, active)
  }

  fun send(headers: x0_2, payload: ByteArray?) {
    l6.b_2.c()
    try {
      // The path is "/" plus a name taken from value; with a payload, "?" and the encoded payload
      // are appended.
      var path = "/" + (value as e6.k_2).o.b
      if (payload != null) {
        (value as e6.k_2).v = true
        path = path + "?" + q4.e_2.d.c(payload)
      }
      // Sending holds the shared lock so concurrent sends on this stream do not interleave.
      synchronized((value as e6.k_2).s.w) {
        e6.j.j((value as e6.k_2).s, headers, path)
      }
    } catch (e: Throwable) {
      try {
        l6.b_2.a.javaClass
      } catch (suppressed: Throwable) {
        // Errors from the cleanup step are attached to the original error, and the original is
        // rethrown.
        e.addSuppressed(suppressed)
      }
      throw e
    }
    l6.b_2.a.javaClass
  }

  override fun setExtras(bundle: Bundle?) {
    androidx.core.view.c_2.h(value as ContentInfo.Builder, bundle)
  }

  override fun toString(): String {
    when (kind) {
      5 -> return "ContentInfoCompat{" + (value as ContentInfo) + "}"
      25 -> {
        val builder = StringBuilder()
        val namesAndValues = value as Array<String?>
        // An odd trailing item is dropped; for ["Host", "x", "Accept"], pairCount is 1 and the
        // output is "Host: x\n".
        val pairCount = namesAndValues.size / 2
        for (pair in 0 until pairCount) {
          var position = pair * 2
          var text: String? = null
          builder.append(if (position >= 0 && position < namesAndValues.size) namesAndValues[position] else null)
          builder.append(": ")
          position++
          if (position >= 0 && position < namesAndValues.size) {
            text = namesAndValues[position]
          }
          // A null value is appended as "null".
          builder.append(text)
          builder.append("\n")
        }
        return builder.toString()
      }
      else -> return super.toString()
    }
  }

  override fun zza(): Any? {
    return (value as com.google.android.play.core.appupdate.f_2).i
  }

  constructor(value: Any?, kind: Int) {
    this.kind = kind
    this.value = value
  }

  constructor(options: com.bumptech.glide.h_2) {
    kind = 14
    // The map is copied before it is wrapped, so later changes to options.a do not show here.
    value = Collections.unmodifiableMap(HashMap(options.a))
  }

  constructor(context: Context) {
    kind = 26
    val manager = com.google.android.play.core.appupdate.f_2(context, 2)
    value = manager
  }

  /**
   * With no extras given, the chain ends with j1.a_2.b as the extras.
   */
  constructor(store: d1_2, factory: a1_2) : this(store, factory, 0)

  /**
   * The owner is not stored; only the observer is kept.
   */
  constructor(owner: b7.a_2, observer: q_2) {
    kind = 13
    value = observer
  }

  constructor(store: d1_2, factory: a1_2, ignored: Int) : this(store, factory, j1.a_2.b)

  constructor(store: d1_2, factory: a1_2, extras: j1.b_2) {
    kind = 9
    val provider = a0.c_2(store, factory, extras)
    value = provider
  }

  constructor(view: TextView) {
    kind = 12
    value = b1.g_2(view)
  }

  constructor(text: EditText) {
    kind = 11
    value = a0.g_2(text, 3)
  }

  constructor(info: ContentInfo) {
    kind = 5
    value = info
  }

  constructor(data: ClipData, source: Int) {
    kind = 4
    value = androidx.compose.ui.contentcapture.a_2.g(data, source)
  }
}
