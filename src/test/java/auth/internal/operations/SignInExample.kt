package auth.internal.operations

import android.os.Looper
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * README example: signs in with an email and password through UserLoader, against the stand-in
 * auth service, and prints the user it returns.
 */
@RunWith(RobolectricTestRunner::class)
class SignInExample {
    @Test
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val task = UserLoader(context, ApiKeyOptions("example-api-key", null))
            .signIn(FirebaseApp.initializeApp(context), "ann@example.com", "secret1", null) { _, _ -> }
        while (!task.isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val user = task.result.user!!
        println("Signed in: uid=${user.uid} email=${user.email}")
    }
}
