// The library classes the obfuscator merged into WalletWorker (ProfileInstaller result logging,
// a Glide stream encoder and model-loader factory, a SwipeDismiss callback, RxJava observers, a
// menu hover callback), as they stood there. Several of their interfaces (q1.d_2, u0.r_2, r6.c_2,
// i2.r_2) have no known real class, so this file stays on the left-out list.
package app.wallet

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.t1_2
import androidx.core.view.a1_2
import androidx.profileinstaller.ProfileInstallReceiver
import app.network.call.PasswordWalletCall
import app.network.call.ProviderInstructionsCall
import app.network.call.ProviderWalletCall
import app.network.call.ProviderWalletsCall
import app.network.call.UploadProviderProofAction
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.ralvevio.driverapp.data.network.ApiEnvelope
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import f2.f_2
import i2.n_2
import i2.q_2
import i2.w_2
import i2.z_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Each instance plays one role chosen by kind, and target holds the object that role works on. The
 * kind constructor sets kind directly; the observer constructor gives kind 15, the tag constructor
 * uses requestCode as kind, and the factory constructor gives kind 14.
 */
class WalletWorker :
    i2.r_2,
    c2.c_2,
    t1_2,
    OnFailureListener,
    OnSuccessListener<Any?>,
    q1.d_2,
    u0.r_2,
    r6.c_2,
    m6.b_2,
    m6.j {
    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int
    /**
     * Every method casts target to the type its role expects, so calling a method meant for
     * another kind fails with a cast exception.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 nests a WalletWorker(2), whose own target is n_2(500L). Kind 9 leaves target
        // null, and unlisted kinds get a plain Any.
        this.target = when (kind) {
            16 -> LinkedHashSet<Any>()
            9 -> null
            5 -> WalletWorker(2)
            1 -> z_2(7)
            2 -> n_2(500L)
            11 -> w8.n_2(v8.d_2.h)
            else -> Any().also {
                Handler(Looper.getMainLooper(), ComposableBlockLambda(this, 0))
            }
        }
    }

    constructor(source: w6.b_2, observer: m6.b_2) {
        kind = 15
        target = observer
    }

    constructor(tag: Any?, requestCode: Int) {
        kind = requestCode
        target = tag
    }

    constructor(factory: t8.b_2) {
        kind = 14
        // Zero core threads, an Int.MAX_VALUE maximum and a SynchronousQueue mean each task goes
        // straight to an idle thread or a new one; idle threads end after 60 seconds.
        target = ThreadPoolExecutor(
            0, 2147483647,
            60, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            factory,
        )
    }

    override fun a(value: o6.b_2) {
        when (kind) {
            15 -> (target as m6.b_2).a(value)
            else -> s6.a_2.e(target as y6.b_2, value)
        }
    }

    /**
     * Kind 13 sorts the list in place with target as comparator and returns that same list. Other
     * kinds pass the element, wrapped in a one-element array, to the j of target, and hand the
     * result with a null-value message to t6.a_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(element: Any?): Any? = when (kind) {
        13 -> element.also {
            Collections.sort(
                element as MutableList<Any?>,
                (target as androidx.compose.ui.node.a_2) as Comparator<Any?>,
            )
        }
        else -> (((target as y6.h_2).j as f4.e_2).apply(arrayOf(element))).also {
            t6.a_2.a(it, "The zipper returned a null value")
        }
    }

    override fun b(child: View): Boolean {
        val sdb = target as SwipeDismissBehavior<*>
        if (!sdb.r(child)) return false
        // layoutDirection 1 is right-to-left. With d 0 in RTL, or d 1 in LTR, the child moves left
        // by its width; otherwise it moves right. For example, width 300 gives an offset of -300
        // or 300.
        val isRtl = child.layoutDirection == 1
        child.offsetLeftAndRight(
            if ((sdb.d == 0 && isRtl) || (sdb.d == 1 && !isRtl)) -child.width else child.width,
        )
        child.setAlpha(0.0f)
        return true
    }

    /**
     * Removes only the callbacks posted with insets as token, which are the ones i posts for that
     * entry.
     */
    override fun c(insets: l.g_2, outInsets: MenuItem) {
        (target as l.d_2).m.removeCallbacksAndMessages(insets)
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data as the Throwable. Every other code goes to
     * debug, and unlisted codes are logged with an empty message. The code is then stored on the
     * receiver.
     */
    override fun g(resultCode: Int, data: Any?) = when (resultCode) {
        1 -> "RESULT_INSTALL_SUCCESS"
        2 -> "RESULT_ALREADY_INSTALLED"
        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
        4 -> "RESULT_NOT_WRITABLE"
        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
        7 -> "RESULT_IO_EXCEPTION"
        8 -> "RESULT_PARSE_EXCEPTION"
        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
        else -> ""
    }.let { msg ->
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Copies the stream into the file through a 65536-byte buffer taken from target's c. The
     * buffer goes back through g in finally, on success and on failure. The input stream is not
     * closed here, so its caller keeps it.
     */
    override fun h(data: Any, file: File, options: c2.j): Boolean {
        val `is` = data as InputStream
        val os: OutputStream?
        val byteArrayPool = target as f_2
        val buffer = byteArrayPool.c(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        try {
            os = FileOutputStream(file)
            fos = os
            var read: Int
            while (`is`.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for the
            // tag; false is returned either way.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (fos != null) try {
                fos.close()
            } catch (_: IOException) {
            }
            byteArrayPool.g(buffer)
        }
        return true
    }

    override fun i(insets: l.g_2, outInsets: l.h_2) {
        val handler = target as l.d_2
        // A null token clears every pending callback of m before the next one is posted. Entries
        // are matched by identity on their b field, and an insets not in o leaves nothing posted.
        handler.m.removeCallbacksAndMessages(null as Any?)
        var index = -1
        val children = handler.o
        val count = children.size
        var i = 0
        while (i < count) {
            if (insets === (children[i] as l.c_2).b) {
                index = i
                break
            }
            i++
        }
        if (index == -1) return
        val next = if (index + 1 < handler.o.size) {
            handler.o[index + 1] as l.c_2
        } else {
            null
        }
        // Posted with insets as token, 200 ms from now, together with the following entry or null
        // for the last one. A c call with the same insets before then cancels it.
        handler.m.postAtTime(a1_2(this, next, outInsets, insets, 5), insets, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Kind 1 wraps its z_2 target, while kind 5 wraps the nested WalletWorker(2).
     */
    override fun j(
        configuration: w_2,
    ): q_2 = when (kind) {
        1 -> i2.c_2(target as z_2, 1)
        else -> j2.a_2(target as WalletWorker)
    }
    override fun onComplete() {
        when (kind) {
            15 -> (target as m6.b_2).onComplete()
            else -> ((target as y6.b_2).i as m6.j).onComplete()
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // Errors are reported downstream as a normal completion.
            15 -> (target as m6.b_2).onComplete()
            else -> ((target as y6.b_2).i as m6.j).onError(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        (target as j8.h_2<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * Kind 8, from the tag constructor with requestCode 8, calls target as a one-argument
     * function; other kinds forward to target's i.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(element: Any?) {
        when (kind) {
            8 -> (target as (Any?) -> Unit).invoke(element)
            else -> ((target as y6.b_2).i as m6.j).onSuccess(element)
        }
    }

    companion object {
        @JvmField
        var sharedInstance: WalletWorker? = null
    }
}
