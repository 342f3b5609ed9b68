package app.ui.trips

import androidx.compose.runtime.State
import coil.disk.DiskLruCache
import java.io.IOException
import org.osmdroid.views.MapView

// DispatchLambda's kinds 1, 3, 7 and 9, moved out of the built class: library internals (coil's
// internal DiskLruCache, kotlin's MatchGroupCollection, a kotlinx Job completion handler) and a
// MapView touch listener whose merged class exists nowhere. Nothing builds these kinds.
class DispatchLambdaKinds(val target: Any?, val kind: Int) {

    /**
     * Only the job is kept as target. The handle is not stored, and kind 7 works from the job
     * alone.
     */
    constructor(job: r8.c_2, handle: r8.b_2) : this(job, 7)

    fun invoke(p1: Any?): Any? =
        when (kind) {
            1  -> DiskLruCache.b(target as DiskLruCache, p1 as IOException)
            3  -> (target as i8.g_2).c(p1 as Int?)
            7  -> {
                val job = target as r8.c_2
                val error = p1 as Throwable
                job.e(null)
                Unit
            }
            9  -> {
                val isLoading = target as State<*>
                val view = p1 as MapView
                view.setOnTouchListener(com.google.android.material.textfield.g_2(isLoading, 1))
                Unit
            }
            else -> Unit
        }
}
