package app.factory

import androidx.lifecycle.a1_2
import androidx.lifecycle.y0
import app.lifecycle.ViewModelExtras
import app.util2.Helpers
import kotlin.jvm.internal.g_2

/**
 * ViewModel factory that builds the requested model from its Java class.
 */
object GlideViewModelFactory : a1_2 {
    /**
     * Only the Java class of modelClass is used; extras never affect the model built.
     */
    override fun b(modelClass: g_2, extras: ViewModelExtras): y0 {
        return com.bumptech.glide.d_2.f(Helpers.getJavaClass(modelClass))
    }
}
