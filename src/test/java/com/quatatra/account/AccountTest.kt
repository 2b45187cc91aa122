package com.quatatra.account

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.prayer.NotificationSettingsFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.Launcher
import com.quatatra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Signs in through the home profile card and the sign-in stand-in; returns the home screen. */
internal fun signIn(): Activity = Launcher.start().apply {
    // Signed out, the profile card starts sign-in for a result. That request is taken here and
    // answered.
    click(R.id.profileCard)
    completeSignIn(this, shadowOf(this).nextStartedActivityForResult.intent)
}

/** Fills the sign-in screen that [from] asked for with [request] and hands its result back. */
internal fun completeSignIn(from: Activity, request: Intent) {
    val screen = Launcher.open(request)
    screen.type(R.id.stubSignInName, "Maria")
    screen.type(R.id.stubSignInEmail, "maria@example.com")
    screen.click(R.id.stubSignInButton)
    // Hands back the sign-in screen's result code with no data. idle then runs what the home
    // screen does with it.
    shadowOf(from).receiveResult(request, shadowOf(screen).resultCode, null)
    Launcher.idle()
}

/**
 * Fails when no click listener ran, since performClick returns false then.
 */
internal fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
internal fun prefs(): android.content.SharedPreferences = org.robolectric.RuntimeEnvironment.getApplication()
    .getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
/**
 * Empty when no user is stored, as after logout.
 */
internal fun uid() = prefs().getString("PREFS_UID", "")!!
/**
 * Moves the main looper's clock on by 600 ms by default and runs what falls due, for delayed
 * posts.
 */
internal fun waitFor(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** A document by its path ("a/b/c/d"), as the app's Firestore API reaches it. */
internal fun ref(path: String): DocumentReference {
    // Collections and documents alternate, so the path needs an even number of parts. An odd count
    // throws at parts[i + 1]. For example "user_prayers/5/praying_users/john" gives collection
    // user_prayers, document 5, collection praying_users, document john.
    val parts = path.split("/")
    var ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1])
    for (i in 2 until parts.size step 2) ref = ref.collection(parts[i]).document(parts[i + 1])
    return ref
}
/**
 * set() replaces the whole document with just these fields. The write is not awaited here.
 */
internal fun put(path: String, vararg fields: Pair<String, Any>) = ref(path).set(hashMapOf(*fields))
/**
 * Null when the document does not exist. idle lets the get complete before result is read.
 */
internal fun doc(path: String): Map<String, Any>? = ref(path).get().also { Launcher.idle() }.result.data

/**
 * The dialog shown most recently, whichever screen showed it.
 */
internal fun dialog(): Dialog = ShadowDialog.getLatestDialog()
internal fun positive() {
    // Only for AppCompat dialogs: a framework AlertDialog fails this cast.
    assertTrue((dialog() as androidx.appcompat.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick())
    Launcher.idle()
}
/**
 * Only rows attached as children, so only those laid out. Each row must have a descItem text.
 */
internal fun rows(recycler: androidx.recyclerview.widget.RecyclerView) =
    (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.descItem).text.toString() }
/**
 * Unlike the one in StartApp, this keeps hidden views and blank texts.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
/** A picked image, handed back to [activity] as the image picker's result. */
internal fun pickImage(activity: Activity): ByteArray {
    val request = shadowOf(activity).nextStartedActivityForResult
    // Fails unless the last activity started for a result is an ACTION_GET_CONTENT picker.
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
    // A 4x4 PNG in the cache directory, whose bytes are returned so the upload can be compared
    // with them.
    val file = File(activity.cacheDir, "picked.png")
    file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    Launcher.idle()
    return file.readBytes()
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * With no home given, signs in first. follow opens what the home started last, which must be
     * the account screen.
     */
    private fun account(home: Activity = signIn()) = Launcher.follow(home) as AccountActivity

    @Test
    fun signedInTheProfileLoadsAndAGoodEditIsSaved() {
        val home = signIn()
        val account = account(home)
        assertEquals("Maria", account.text(R.id.displayNameTextView))
        assertEquals("maria@example.com", account.text(R.id.emailTextView))
        account.type(R.id.locationEditText, "Kochi")
        account.type(R.id.phoneEditText, "9876543210")
        account.click(R.id.updateButton)
        Launcher.idle()
        val user = doc("registered_users/${uid()}")!!
        assertEquals("Kochi", user["location"])
        assertEquals("9876543210", user["phone"])
        assertEquals(View.GONE, account.findViewById<View>(R.id.updateButton).visibility)
        account.click(R.id.editImage)
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.updateButton).visibility)
        // Opened again from the home profile card, the account shows the saved profile.
        val again = account(home.apply { click(R.id.profileCard) })
        assertEquals("Kochi", again.text(R.id.locationTextView))
        assertEquals("9876543210", again.text(R.id.phoneTextView))
    }

    @Test
    fun aProfileWhoseDocumentIsMissingIsCreatedOnSave() {
        val account = account()
        // Deleted after the screen loaded, so the save has to create the document rather than
        // update it.
        ref("registered_users/${uid()}").delete()
        account.type(R.id.phoneEditText, "9876543210")
        account.click(R.id.updateButton)
        Launcher.idle()
        val user = doc("registered_users/${uid()}")!!
        // Fields left unedited, uid and name, still come from the signed-in profile.
        assertEquals(listOf(uid(), "Maria", "9876543210"), listOf(user["uid"], user["displayName"], user["phone"]))
        assertFalse(account.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }

    @Test
    fun anEditIsCheckedInOrderAndOnlyTheFirstFailureShows() {
        val account = account()
        fun step(name: String, email: String, phone: String, layout: Int, message: Int) {
            account.type(R.id.fullNameEditText, name)
            account.type(R.id.emailEditText, email)
            account.type(R.id.phoneEditText, phone)
            account.click(R.id.updateButton)
            Launcher.idle()
            val layouts = listOf(R.id.fullNameTextInputLayout, R.id.emailTextInputLayout, R.id.phoneTextInputLayout)
            // Every layout but the expected one must show no error, so each step proves the checks
            // stop at the first failure.
            layouts.forEach {
                val error = account.findViewById<TextInputLayout>(it).error?.toString()
                assertEquals(if (it == layout) account.getString(message) else null, error)
            }
        }
        // A name that is only a space counts as empty.
        step(" ", "", "", R.id.fullNameTextInputLayout, R.string.message_pls_add_your_name)
        step("Maria", "", "", R.id.emailTextInputLayout, R.string.message_pls_add_your_email_address)
        step("Maria", "maria@", "", R.id.emailTextInputLayout, R.string.message_pls_enter_valid_email_address)
        step("Maria", "m@example.com", "", R.id.phoneTextInputLayout, R.string.message_pls_add_your_phone_number)
        // Five digits are refused, while the ten-digit number in the save test was accepted.
        step("Maria", "m@example.com", "98765", R.id.phoneTextInputLayout, R.string.message_pls_enter_a_phone_number)
        // No failed step wrote the profile: the email is still the one from sign-in.
        assertEquals("maria@example.com", doc("registered_users/${uid()}")!!["email"])
    }

    @Test
    fun aPickedPhotoIsUploadedAndStoredWithTheProfile() {
        val account = account()
        account.click(R.id.userImageView)
        val picked = pickImage(account)
        val url = doc("registered_users/${uid()}")!!["user_image"] as String
        // The same URL is kept in preferences and in the profile document.
        assertEquals(url, prefs().getString("PREFS_USER_IMAGE", ""))
        assertTrue(url.endsWith("user_profile_images/${uid()}"))
        // The URL is a file URL, and the file at its path holds the picked bytes exactly.
        assertTrue(picked.contentEquals(File(Uri.parse(url).path!!).readBytes()))
        assertFalse(account.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }

    @Test
    fun feedbackInviteRateThenLogoutClearsTheStoredUser() {
        val account = account()
        account.click(R.id.textView9)
        assertEquals("mailto", shadowOf(account).nextStartedActivity.data!!.scheme)
        account.click(R.id.tvShare)
        // The started intent carries the invite inside EXTRA_INTENT.
        val invite = shadowOf(account).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Maria is inviting you"))
        account.click(R.id.tvRate)
        assertEquals("market://details?id=${account.packageName}", shadowOf(account).nextStartedActivity.dataString)

        account.click(R.id.iPrayForImageView)
        // -1 marks a missing extra, so this checks that tabPos 0 was sent.
        assertEquals(0, shadowOf(account).nextStartedActivity.getIntExtra("tabPos", -1))

        account.click(R.id.textView8)
        // Logout asks first, and only the positive button signs out.
        positive()
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The stored name is left empty rather than removed, since the null default would show
        // otherwise.
        assertEquals("", uid())
        assertEquals("", prefs().getString("PREFS_USER_DISPLAY_NAME", null))
        assertTrue(account.isFinishing)
    }

    @Test
    fun eachNotificationSwitchIsStored() {
        val account = account()
        fun sheet(): View {
            account.click(R.id.tvNotificationSettings)
            Launcher.idle()
            // Takes the newest sheet, in case earlier ones are still attached.
            return account.supportFragmentManager.fragments.filterIsInstance<NotificationSettingsFragment>().last().requireView()
        }
        val switches = sheet()
        // With no stored choice, the switch starts on.
        assertTrue(switches.findViewById<CompoundButton>(R.id.postNotificationsSwitch).isChecked)
        switches.findViewById<CompoundButton>(R.id.postNotificationsSwitch).performClick()
        Launcher.idle()
        val user = doc("registered_users/${uid()}")!!
        assertEquals(false, user["post_notification"])
        // Toggling one switch writes only its own field.
        assertNull(user["reaction_notification"])
        // The default is true, so false proves the choice was stored.
        assertFalse(prefs().getBoolean("PREFS_USER_NOTIFICATION_POST", true))
        val reopened = sheet()
        assertFalse(reopened.findViewById<CompoundButton>(R.id.postNotificationsSwitch).isChecked)
        reopened.findViewById<CompoundButton>(R.id.postReactionNotificationsSwitch).performClick()
        Launcher.idle()
        assertEquals(false, doc("registered_users/${uid()}")!!["reaction_notification"])
        assertFalse(prefs().getBoolean("PREFS_USER_NOTIFICATION_REACTION", true))
    }
}
