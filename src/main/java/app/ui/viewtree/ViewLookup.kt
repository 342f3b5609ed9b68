/*
 * Picks one of two view-tree lookups by kind: 0 returns the parent as a View, and any other value
 * reads the saved-state owner tag as AnchorContent, giving null on a type mismatch.
 */
package app.ui.viewtree

import android.view.View
import app.function.ValueCallback
import com.ralvevio.driverapp.R
import kotlin.jvm.internal.q_2

/**
 * 视图树查找函数
 */
class ViewLookup(arity: Int, @JvmField val kind: Int) : q_2(arity), ValueCallback<View, Any?> {
    override operator fun invoke(target: View): Any? = when (kind) {
        0 -> target.parent as? View

        else -> target.getTag(R.id.view_tree_saved_state_registry_owner) as? AnchorContent
    }

    companion object {
        /**
         * 父视图操作函数
         */
        @JvmField
        val PARENT_VIEW = ViewLookup(1, 0)

        /**
         * 获取状态注册器 owner 的工具函数
         */
        @JvmField
        val SAVED_STATE_OWNER = ViewLookup(1, 1)
    }
}
