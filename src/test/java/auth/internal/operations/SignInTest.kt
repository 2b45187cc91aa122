package auth.internal.operations

import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Email-and-password sign-in through UserLoader, AuthServiceProxy and the stand-in auth service. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context = RuntimeEnvironment.getApplication()
    private val app = FirebaseApp.initializeApp(context)
    private val loader = UserLoader(context, ApiKeyOptions("test-api-key", null))

    /** Runs the main looper (where the retry continuation runs) until [task] is complete. */
    private fun <T> await(task: Task<T>): Task<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return task
    }

    @Test
    fun signInGivesTheUserAndTellsTheCallback() {
        var told: FirebaseUser? = null
        val user = await(loader.signIn(app, "ann@example.com", "secret1", null) { _, u -> told = u }).result.user!!
        assertEquals("ann@example.com", user.email)
        assertSame(user, told)
        // The next sign-in finds the same account; a wrong password fails in the service.
        val again = await(loader.signIn(app, "ann@example.com", "secret1", null) { _, _ -> }).result.user!!
        assertEquals(user.uid, again.uid)
        val wrong = await(loader.signIn(app, "ann@example.com", "other", null) { _, _ -> }).exception
        assertEquals(17009, (wrong as ApiException).statusCode)
    }

    @Test
    fun emptyEmailFailsInTheClient() {
        assertThrows(IllegalArgumentException::class.java) { loader.signIn(app, "", "secret1", null) { _, _ -> } }
    }
}
