package app.ui.trips

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import navhost.DisposeCallback
import app.ui.transition.EmptyDisposable
import androidx.navigation.compose.ComposeNavigator as HostNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

/**
 * Shared body for several one-argument lambdas; [kind] selects which one runs.
 */
class DispatchLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val first = this.first
        val second = this.second
        return when (kind) {
            // Kinds 0, 1 and 5 to 19 read arg as an index into second and pass that element to
            // first. A non-numeric arg or an out-of-range index throws.
            0, 1, in 5..19 -> {
                val index = (arg as Number).toInt()
                (first as (Any?) -> Any?)((second as List<*>)[index])
            }
            2 -> {
                val options = arg as NavOptionsBuilder
                val controller = second as NavController
                // Enter and exit animations are zeroed on every navigation of this kind, whether
                // or not the pop below is added.
                options.anim { enter = 0; exit = 0 }
                val node = first as NavDestination
                // Switching to a graph outside the current destination's hierarchy pops up to the start destination
                if (node is NavGraph &&
                    generateSequence<NavDestination>(node) { it.parent }.none {
                        // Each ancestor of the target graph is checked against the parent of the
                        // top back-stack destination. With an empty back stack that parent is
                        // null, which no node equals, so the pop is added.
                        it == controller.currentBackStackEntry?.destination?.parent
                    }
                ) {
                    val graph = controller.graph // throws "You must call setGraph() before calling getGraph()"
                    // The walk follows start destinations down to the innermost one, for example
                    // root graph to its nested start graph to that graph's start screen. The pop
                    // stops at that screen, keeps it (not inclusive) and saves the state of what
                    // it pops.
                    options.popUpTo(generateSequence<NavDestination>(graph) { (it as? NavGraph)?.findNode(it.startDestinationId) }.last().id) {
                        inclusive = false
                        saveState = true
                    }
                }
                Unit
            }
            3 -> {
                val controller = first as NavHostController
                val owner = second as LifecycleOwner
                // The controller's observer is moved only when the owner changes. It is removed
                // from the old owner first, so it is never registered on two owners at once.
                controller.setLifecycleOwner(owner)
                // Disposal does nothing, so the observer stays attached to the new owner.
                EmptyDisposable()
            }
            4 -> {
                DisposeCallback(1, first as State<*>, second as HostNavigator)
            }
            // This kind requires second to be an ArrayList. Any other List type throws
            // ClassCastException.
            20 -> {
                val index = (arg as Number).toInt()
                (first as (Any?) -> Any?)((second as ArrayList<*>)[index])
            }
            else -> {
                // Unlike the other index kinds, this one passes the index as well as the element.
                val index = (arg as Number).toInt()
                (first as (Int, Any?) -> Any?)(index, (second as List<*>)[index])
            }
        }
    }
}
