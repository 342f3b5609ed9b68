package app.ui.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.ui.trips.UriStateUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The onSubmit the forgot-password route hands ForgotPasswordScreen (CartItemLambda's default
// branch: message state, error state, kind 3). The screen itself is still left out of the build.
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordCheckTest {
    @Test
    fun addressWithoutAtGetsTheCheckMessageAndAValidOneTheGenericSuccess() {
        // A snapshot that is never applied: global state writes outside a composition left the
        // next test's compose rule unable to go idle.
        val snapshot = Snapshot.takeMutableSnapshot()
        try {
            snapshot.enter {
                val message = mutableStateOf<String?>(null)
                val error = mutableStateOf<String?>(null)
                val onSubmit = UriStateUpdater(message, error, 3)
                onSubmit.invoke("driver.example.test")
                assertEquals("Enter a valid email address.", error.value)
                assertNull(message.value)
                onSubmit.invoke("driver@example.test")
                assertEquals("If that email exists, a reset link has been sent.", message.value)
                assertNull(error.value)
            }
        } finally {
            snapshot.dispose()
        }
    }
}
