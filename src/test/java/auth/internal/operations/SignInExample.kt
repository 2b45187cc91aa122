package auth.internal.operations

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * README example: creates an account, then signs in with its email and password through
 * UserLoader, against the stand-in auth service, and prints the user it returns.
 */
@RunWith(RobolectricTestRunner::class)
class SignInExample {
    /**
     * Spins the main looper until the task completes, since the continuation that completes it
     * runs there. There is no deadline, so a task that never completes hangs the example.
     */
    private fun <T> await(task: Task<T>): Task<T> {
        while (!task.isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return task
    }

    @Test
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val app = FirebaseApp.initializeApp(context)
        val loader = UserLoader(context, ApiKeyOptions("example-api-key", null))
        val signUp = CreateUserCall("ann@example.com", "secret1", null)
        signUp.setFirebaseApp(app)
        signUp.setResponse { _, _ -> }
        // The account must exist before signing in, so the sign-up task is awaited first.
        await(loader.runTask(signUp))
        val task = loader.signIn(app, "ann@example.com", "secret1", null) { _, _ -> }
        // result throws if the task failed, so a failed sign-in ends the example here.
        val user = await(task).result.user!!
        println("Signed in: uid=${user.uid} email=${user.email}")
    }
}
