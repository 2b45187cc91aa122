package auth.internal.operations

import android.net.Uri
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.api.internal.PhoneVerificationRequest
import com.google.firebase.auth.api.internal.VerifyAssertionRequest
import com.google.firebase.auth.internal.DefaultActionCodeResult
import com.google.firebase.auth.internal.DefaultFirebaseUser
import com.google.firebase.auth.internal.UserUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The sign-in client's operations, each run through its own class, UserLoader and
 * AuthServiceProxy against the stand-in auth service. The service keeps its accounts for the
 * whole run, so each test uses its own emails and numbers.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Each test gets a new application, so the app is initialized again for each test instance.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val app = FirebaseApp.initializeApp(context)
    private val loader = UserLoader(context, ApiKeyOptions("test-api-key", null))

    /** Runs the main looper (where the retry continuation runs) until [task] is complete. */
    private fun <T> await(task: Task<T>): Task<T> {
        // The ten-second cap means an unfinished task is handed back as it is. Reading its result
        // then fails the test rather than hanging it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return task
    }

    /** Runs [operation] for the signed-in [user], as FirebaseAuth would, and waits for it. */
    private fun <T> run(operation: AuthOperationTask<T, UserUpdateCallback>, user: FirebaseUser? = null,
                        response: UserUpdateCallback = UserUpdateCallback { _, _ -> }): Task<T> {
        operation.setFirebaseApp(app)
        operation.setResponse(response)
        // Null leaves no signed-in user on the operation. Any FirebaseUser that is not a
        // DefaultFirebaseUser fails this cast.
        operation.user = user as DefaultFirebaseUser?
        return await(loader.runTask(operation))
    }

    private fun signUp(email: String, password: String) = run(CreateUserCall(email, password, null)).result.user!!

    /**
     * Only for failed tasks: a success has a null exception and the cast throws, and so does an
     * exception of another type.
     */
    private fun status(task: Task<*>) = (task.exception as ApiException).statusCode

    @Test
    fun signInGivesTheUserAndTellsTheCallback() {
        val made = signUp("ann@example.org", "secret1")
        var told: FirebaseUser? = null
        val user = await(loader.signIn(app, "ann@example.org", "secret1", null) { _, u -> told = u }).result.user!!
        assertEquals(made.uid, user.uid)
        assertSame(user, told)
        // A wrong password and an email with no account fail in the service; the latter makes none.
        assertEquals(17009, status(await(loader.signIn(app, "ann@example.org", "other", null) { _, _ -> })))
        repeat(2) { assertEquals(17011, status(await(loader.signIn(app, "nobody@example.org", "secret1", null) { _, _ -> }))) }
        // The FirebaseUI version is accepted.
        assertTrue(run(SetUiVersionCall("8.0.0")).isSuccessful)
    }

    @Test
    fun emptyEmailFailsInTheClient() {
        // The empty email is rejected before any task is made, so signIn throws instead of
        // returning a failed task.
        assertThrows(IllegalArgumentException::class.java) { loader.signIn(app, "", "secret1", null) { _, _ -> } }
    }

    @Test
    fun reauthenticateChecksThePasswordAndTheAccount() {
        val amy = signUp("amy@example.org", "amy-pw")
        signUp("bob@example.org", "bob-pw")
        assertEquals(amy.uid, run(ReauthenticateEmailPasswordTask("amy@example.org", "amy-pw", null), amy).result.user!!.uid)
        assertEquals(amy.uid, run(ReauthenticateTask(EmailAuthCredential("amy@example.org", "amy-pw", null), null), amy).result.user!!.uid)
        assertEquals(17009, status(run(ReauthenticateEmailPasswordTask("amy@example.org", "bob-pw", null), amy)))
        // Another account's right password is refused by the client: it is not the signed-in user.
        assertEquals(17024, status(run(ReauthenticateEmailPasswordTask("bob@example.org", "bob-pw", null), amy)))
    }

    @Test
    fun linkAttachesAnEmailAndPasswordToTheSignedInAccount() {
        // The anonymous account is the link target, and linking keeps its uid.
        val guest = run(SignInAnonymouslyCall(null)).result.user!!
        val linked = run(LinkEmailCredentialTask(EmailAuthCredential("cy@example.org", "cy-pw", null)), guest).result.user!!
        assertEquals(guest.uid, linked.uid)
        assertEquals("cy@example.org", linked.email)
        // A later sign-in with the linked email gives the anonymous account's uid, so the link
        // went onto that account and made no new one.
        assertEquals(guest.uid, await(loader.signIn(app, "cy@example.org", "cy-pw", null) { _, _ -> }).result.user!!.uid)
        // An email link with a code the service did not make is refused.
        val forged = VerifyAssertionRequest(EmailAuthCredential("di@example.org", null, "forged"), null)
        assertEquals(17030, status(run(LinkCredentialTask(forged), linked)))
    }

    @Test
    fun updateProfileStoresTheNameAndPhoto() {
        val eve = signUp("eve@example.org", "eve-pw")
        var told: FirebaseUser? = null
        // The new name shows both in the callback and, after a fresh sign-in, in the stored
        // account.
        run(UpdateProfileTask(UserProfileChangeRequest("Eve", Uri.parse("file:///eve.png"))), eve) { _, u -> told = u }
        assertEquals("Eve", told!!.displayName)
        val again = await(loader.signIn(app, "eve@example.org", "eve-pw", null) { _, _ -> }).result.user!!
        assertEquals("Eve", again.displayName)
        assertEquals(Uri.parse("file:///eve.png"), again.photoUrl)
    }

    @Test
    fun actionCodesAreMadeForAnEmailAndOnlyTheyAreAccepted() {
        val fay = signUp("fay@example.org", "fay-pw") as DefaultFirebaseUser
        assertTrue(run(SendEmailVerificationCall("fay@example.org", ActionCodeSettings(), fay.idToken, "sendEmailVerification")).isSuccessful)
        // The service sends no mail: it writes the code to logcat.
        val code = ShadowLog.getLogsForTag("LocalFirebaseAuth").last().msg.substringAfterLast(' ')
        assertEquals("fay@example.org", (run(CheckActionCodeCall(code, null)).result as DefaultActionCodeResult).email)
        assertEquals(17030, status(run(CheckActionCodeCall("forged", null))))
        // The code, as an email link, reauthenticates; a forged one does not.
        assertEquals(fay.uid, run(ReauthenticateEmailLinkTask(EmailAuthCredential("fay@example.org", null, code)), fay).result.user!!.uid)
        assertEquals(17030, status(run(ReauthenticateEmailLinkTask(EmailAuthCredential("fay@example.org", null, "forged")), fay)))
    }

    @Test
    fun phoneCodesAreMadeForTheNumberAndOnlyTheyAreAccepted() {
        val gus = signUp("gus@example.org", "gus-pw")
        var code: String? = null
        // The code reaches the test only through onCodeSent, and stays null if it is never sent.
        val verify = VerifyPhoneNumberTask(PhoneVerificationRequest("+15550101"))
        verify.setFirebaseApp(app)
        verify.setResponse(object : OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(sent: String) { code = sent }
        })
        assertTrue(await(loader.runTask(verify)).isSuccessful)
        assertEquals(17044, status(run(LinkPhoneCredentialTask(PhoneAuthCredential("+15550101", "forged")), gus)))
        // The code captured in onCodeSent; if none arrived, the credential carries null.
        val linked = run(LinkPhoneCredentialTask(PhoneAuthCredential("+15550101", code)), gus).result.user!!
        assertEquals("+15550101", linked.phoneNumber)
        // The same code is used again after linking, so it still holds after its first use.
        assertEquals(gus.uid, run(ReauthenticatePhoneTask(PhoneAuthCredential("+15550101", code), null), gus).result.user!!.uid)
    }
}
