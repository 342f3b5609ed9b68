/*
 * A ViewModelProvider.Factory in which every create overload ends in the single-argument create,
 * which hands the class to d_2.f; the companion holds one shared, reassignable instance.
 */
package androidx.lifecycle

import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras

open class b1_2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return com.bumptech.glide.d_2.f(modelClass)
    }

    /**
     * Marked final, so subclasses can only change creation through the Class-based overloads.
     */
    final override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    /**
     * The extras are dropped here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    companion object {
        @JvmField
        var instance: b1_2? = null
    }
}
