/*
 * Looks things up on an Android View: each constant fixes one type code, and invoke reads that
 * code to return the view's parent or an owner stored in its tags.
 */
package androidx.lifecycle

import android.view.View
import com.ralvevio.driverapp.R
import kotlin.jvm.internal.Lambda

class f1_2(arity: Int, type: Int) :
    Lambda<Any?>(arity), Function1<View, Any?> {
    val type: Int

    init {
        this.type = type
    }

    override fun invoke(view: View): Any? {
        // Codes 0 and 2 give the same result, the parent as a View; 1 gives the lifecycle-owner
        // tag; any other code gives the view-model-store-owner tag; a missing or mismatched value
        // gives null.
        when (type) {
            0 -> return view.getParent() as? View

            1 -> return view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner

            2 -> return view.getParent() as? View

            else -> return view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
        }
    }

    companion object {
        @JvmField
        val PARENT_FINDER: f1_2 = f1_2(1, 0)
        @JvmField
        val LIFECYCLE_OWNER_FINDER: f1_2 = f1_2(1, 1)
        @JvmField
        val PARENT_FINDER_2: f1_2 = f1_2(1, 2)
        @JvmField
        val VIEW_MODEL_STORE_OWNER_FINDER: f1_2 = f1_2(1, 3)
    }
}
