/*
 * Turns the Firebase Messaging token request into a suspending call that resumes with the token or
 * throws the task's exception; also holds a positive-number check.
 */
package app.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object FcmTokenFetcher {
    suspend fun fetchToken(): String = suspendCancellableCoroutine { cont ->
        val task: Task<String> = FirebaseMessaging.getInstance().token
        // Exactly one of the listeners resumes the continuation.
        task
            .addOnSuccessListener { token -> cont.resume(token) }
            .addOnFailureListener { exception -> cont.resumeWithException(exception) }
    }

    fun isPositive(value: Int): Boolean {
        return value > 0
    }

}
