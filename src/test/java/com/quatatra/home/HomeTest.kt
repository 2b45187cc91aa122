package com.quatatra.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.provider.Browser
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.slice.Slice
import androidx.slice.SliceManager
import androidx.slice.SliceProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.base.PrayerBookApplication
import com.quatatra.fcm.MyFirebaseMessagingService
import com.quatatra.slice.PrayerBookSliceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * No app store here: its review service cannot be bound. Play Core keeps one update manager
     * per process, bound to the first app it saw; each test is a new app.
     */
    @Before
    fun noStore() {
        // Binding this action now fails, so the review request does not wait on a service.
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        // Clearing this static field lets the next lookup build a manager for this test's app.
        Class.forName("com.google.android.play.core.appupdate.w").getDeclaredField("a")
            .run { isAccessible = true; set(null, null) }
    }

    /**
     * Polls up to 100 times, 50 ms apart, so about five seconds, and returns null if [get] never
     * answers.
     */
    private fun <T> waitFor(get: () -> T?): T? {
        repeat(100) {
            get()?.let { return it }
            Thread.sleep(50)
            Launcher.idle()
        }
        return null
    }

    private fun prefs() = app.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
    /**
     * setClass keeps the given intent's extras and data and only sets the target.
     */
    private fun home(intent: Intent = Intent()) = Launcher.open(intent.setClass(app, HomeActivity::class.java)) as HomeActivity
    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * This is the child index. It matches the adapter position only while the grid sits at its
     * top.
     */
    private fun Activity.tile(i: Int) = findViewById<RecyclerView>(R.id.homeRecycler).getChildAt(i)
    private fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity
    private fun screen(intent: Intent?) = intent?.component?.className?.substringAfterLast('.')
    private fun texts(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun Activity.shows(text: String) = text in texts(window.decorView)

    /** Signs in through the profile card and the stand-in sign-in screen with [name]. */
    private fun signIn(home: HomeActivity, name: String, ok: Boolean = true) {
        home.tap(R.id.profileCard)
        val request = shadowOf(home).nextStartedActivityForResult
        // The profile card asks for a result with request code 22.
        assertEquals(22, request.requestCode)
        assertEquals("SignInActivity", screen(request.intent))
        val form = Launcher.open(request.intent)
        form.findViewById<EditText>(R.id.stubSignInName).setText(name)
        form.findViewById<EditText>(R.id.stubSignInEmail).setText("maria@example.com")
        // Finishing without the button returns the cancelled result code.
        if (ok) form.tap(R.id.stubSignInButton) else form.finish()
        // Hands the form's result code back to home, as onActivityResult would receive it.
        shadowOf(home).receiveResult(request.intent, shadowOf(form).resultCode, null)
        Launcher.idle()
    }

    /**
     * The read finishes on the looper, so idle before taking the result.
     */
    private fun registered() = FirebaseFirestore.getInstance().collection("registered_users").get()
        .also { Launcher.idle() }.result.documents

    /** Delivers a push to the messaging service as FCM does and waits for notification [id]. */
    private fun push(id: Int, vararg data: Pair<String, String>): android.app.Notification? {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { intent.putExtra(it.first, it.second) }
        // The service gets the raw messaging intent, as FCM delivers data pushes.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        return waitFor { manager.getNotification(id) }
    }

    private fun sliceProvider() =
        app.contentResolver.acquireContentProviderClient("com.quatatra.slice")!!.localContentProvider as SliceProvider

    /**
     * Nested slices are flattened in order. An action row shows as "> " and its screen.
     */
    private fun rows(slice: Slice): List<String> = slice.items.flatMap {
        when (it.format) {
            "slice" -> rows(it.slice)
            "text" -> listOf(it.text.toString())
            "action" -> listOf("> " + screen(shadowOf(it.action).savedIntent))
            else -> emptyList()
        }
    }

    /**
     * Moves the recorded install time [days] back from now.
     */
    private fun daysAgo(days: Long) = prefs().edit()
        .putLong("PREFS_VALUE_APP_INSTALLED_ON", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).commit()

    // The start shows six tiles, a hymn line and the user image; the FCM token is kept.
    @Test
    fun startShowsHomeGrid() {
        val home = Launcher.start()
        assertTrue(home is HomeActivity)
        assertEquals(
            listOf("പ്രാർത്ഥനകൾ", "ജപമാല", "നൊവേനകൾ", "ബൈബിൾ", "കുറിപ്പുകൾ", "സ്റ്റിക്കർ"),
            (0 until 6).map { home.tile(it).findViewById<TextView>(R.id.itemText).text.toString() })
        assertNotNull(home.tile(5).findViewById<ImageView>(R.id.itemImage).drawable)
        val lines = home.resources.getStringArray(R.array.good_hymn) +
            home.resources.getStringArray(R.array.worship_jesus_hymn_ml)
        assertTrue(home.findViewById<TextView>(R.id.bottomPrayer).text.toString() in lines)
        val image = home.findViewById<ImageView>(R.id.homeUserImage).drawable
        assertEquals(R.drawable.woman, shadowOf(image).createdFromResId)
        assertFalse(prefs().getString("PREFS_FCM_TOKEN", "").isNullOrEmpty())
        // first use: the verse box button stays hidden
        assertEquals(View.GONE, home.findViewById<View>(R.id.verseBox).visibility)
    }

    // Each tile, the profile card (signed out and in), the verse box and the bottom line.
    @Test
    fun homeOpensEachSection() {
        // Past first use, the verse box shows.
        prefs().edit().putBoolean("PREFERENCE_FIRST_TIME", false).commit()
        val home = Launcher.start()
        val screens = listOf("PrayerTypesActivity", "SolmeliaTypeActivity", "SaintsActivity",
            "BibleIntroActivity", "UserPrayersCardActivity", "EntryActivityStickerSticker")
        screens.forEachIndexed { i, name ->
            assertTrue(home.tile(i).findViewById<View>(R.id.itemImage).performClick())
            assertEquals(name, Launcher.follow(home).javaClass.simpleName)
        }
        home.tap(R.id.profileCard)
        assertEquals("SignInActivity", screen(shadowOf(home).nextStartedActivityForResult.intent))
        // A stored uid counts as signed in, so the card opens the account instead.
        prefs().edit().putString("PREFS_UID", "u1").commit()
        home.tap(R.id.profileCard)
        assertEquals("AccountActivity", Launcher.follow(home).javaClass.simpleName)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.verseBox).visibility)
        home.tap(R.id.verseBox)
        assertEquals("VerseBoxActivity", Launcher.follow(home).javaClass.simpleName)
        home.tap(R.id.bottomPrayer)
        val poster = home.next()!!
        assertEquals("EditImageActivity", screen(poster))
        assertEquals(home.findViewById<TextView>(R.id.bottomPrayer).text.toString(), poster.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("EditImageActivity", Launcher.open(poster).javaClass.simpleName)
    }

    // A push or deep link routes by its tag; a bare id opens that prayer request.
    @Test
    fun intentsRouteByTagOrId() {
        mapOf("account" to "AccountActivity", "wayofcross" to "UserPrayersCardActivity",
            "solmelia" to "SolmeliaTypeActivity", "prayer" to "PrayerTypesActivity",
            "sticker" to "EntryActivityStickerSticker", "saints" to "SaintsActivity",
            "request" to "UserPrayersCardActivity", "karmam" to "KarmangalListActivity"
        ).forEach { (tag, name) -> assertEquals(tag, name, screen(home(Intent().putExtra("tag", tag)).next())) }
        // A browser names itself in the link's extras.
        val link = home(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/posts/abc123"))
            .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")).next()
        assertEquals("UserPrayersCardActivity", screen(link))
        assertEquals("abc123", link!!.getStringExtra("id"))
    }

    // Sign in through the stand-in, registerUser writes registered_users/{uid}, then the account.
    @Test
    fun signInRegistersUserAndOpensAccount() {
        val home = Launcher.start() as HomeActivity
        signIn(home, "Maria")
        val uid = prefs().getString("PREFS_UID", "")!!
        assertTrue(uid.isNotEmpty())
        val user = FirebaseFirestore.getInstance().collection("registered_users").document(uid).get()
            .also { Launcher.idle() }.result.data!!
        assertEquals(uid, user["uid"])
        assertEquals("Maria", user["displayName"])
        assertEquals("maria@example.com", user["email"])
        // Registration stores the FCM token kept at start.
        assertEquals(prefs().getString("PREFS_FCM_TOKEN", ""), user["fcm"])
        assertTrue(home.shows("Welcome Maria"))
        val account = home.next()!!
        // A user who has a name is not asked for details.
        assertFalse(account.getBooleanExtra("showAlert", true))
        assertEquals("AccountActivity", Launcher.open(account).javaClass.simpleName)
    }

    // A data message posts its text or image notification; a new token is kept.
    @Test
    fun pushPostsNotificationsAndKeepsToken() {
        val text = push(121, "tag" to "saints", "title" to "Novena", "message" to "Pray with us")!!
        assertEquals("Novena", text.extras.getCharSequence("android.title").toString())
        assertEquals("Pray with us", text.extras.getCharSequence("android.text").toString())
        val tap = shadowOf(text.contentIntent).savedIntent
        assertEquals("SaintsActivity", screen(home(tap).next()))
        assertEquals("Share", text.actions.single().title)
        // The Share action carries the message text as "verse".
        assertEquals("Pray with us", shadowOf(text.actions.single().actionIntent).savedIntent.getStringExtra("verse"))

        val png = File(app.filesDir, "push.png")
        // A real PNG from the module's resources serves as a local image. The path is relative to
        // the module directory.
        File("src/main/res/drawable/prayer.png").copyTo(png, true)
        val image = push(122, "tag" to "image", "title" to "Feast", "imageDescription" to "Today",
            "imageURL" to Uri.fromFile(png).toString())!!
        assertEquals(R.layout.layout_notification_image_expanded, image.bigContentView.layoutId)
        assertEquals("Feast", image.extras.getCharSequence("android.title").toString())
        assertEquals("image", shadowOf(image.contentIntent).savedIntent.getStringExtra("tag"))
        // An image that cannot be loaded leaves the notification without it.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        assertEquals("Lost", push(122, "tag" to "image", "title" to "Lost", "imageDescription" to "Gone",
            "imageURL" to Uri.fromFile(File(app.filesDir, "missing.png")).toString())!!.extras.getCharSequence("android.title").toString())

        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", prefs().getString("PREFS_FCM_TOKEN", ""))
    }

    // No store offers no update; a downloaded state offers Install, which completes the
    // update; the first tap after five days asks for a review and still opens the section.
    @Test
    fun updateAndReviewPrompts() {
        val home = Launcher.start() as HomeActivity
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertFalse(home.shows("New app is ready!"))
        // Status 11 is Play Core's downloaded state, which shows the install prompt.
        app.sendBroadcast(Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
            .putExtra("package.name", app.packageName).putExtra("install.status", 11))
        Launcher.idle()
        assertTrue(home.shows("New app is ready!"))
        val store = FakeAppUpdateManager(home)
        store.setUpdateAvailable(2)
        store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, home, 11)
        store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes()
        // With the fake manager in place, the Install action's complete call can be checked.
        home.appUpdateManager = store
        assertTrue(home.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick())
        assertTrue(store.isInstallSplashScreenVisible)

        // Six days is more than five, so the next tap asks for a review.
        daysAgo(6)
        assertTrue(home.tile(2).findViewById<View>(R.id.itemImage).performClick())
        assertTrue(prefs().getBoolean("PREFS_VALUE_REVIEW_SHOWN", false))
        // The section opens after the review step, so poll for it.
        assertEquals("SaintsActivity", screen(waitFor { home.next() }))
    }

    // Each slice path gives its rows, each row opening its screen.
    @Test
    fun slicesGiveTheirRows() {
        val provider = sliceProvider()
        fun bind(path: String) = rows(provider.onBindSlice(Uri.parse("content://com.quatatra.slice$path")))
        val header = listOf("Prayer Book", "> HomeActivity")
        assertEquals(header + listOf("Prayers", "100+ Prayers", "> PrayerTypesActivity"), bind("/prayer"))
        assertEquals(header + listOf("Saint's Novena", "50+ Novena", "> SaintsActivity"), bind("/saints"))
        assertEquals(header + listOf("Solmelia", "Bless Mary's Litany", "> SolmeliaActivity"), bind("/solmelia"))
        assertEquals(listOf("Prayer Book App", "Explore WhatsApp Stickers of Jesus Christ",
            "Easily add your favourite bible quotes or amen stickers by simply tapping add to WhatsApp button.",
            "> EntryActivityStickerSticker", "10+ Categories and More to Come", "More than 100 stickers"), bind("/stickers"))
        assertEquals(header + listOf("Prayers", "100+ Prayers", "> PrayerTypesActivity", "Saint's Novena", "50+ Novena",
            "> SaintsActivity", "WhatsApp Stickers", "100+ Stickers", "> EntryActivityStickerSticker"), bind(""))
    }

    // Rules of handleIntent: unknown tags and links without a path stay home; a later intent
    // reaching the running home screen is routed too.
    @Test
    fun unroutableIntentsStayHome() {
        // An unknown tag starts nothing.
        assertNull(home(Intent().putExtra("tag", "unknown")).next())
        assertNull(home(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example"))
            .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")).next())
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // A new intent reaching the running home screen is routed like a fresh start.
        controller.newIntent(Intent(app, HomeActivity::class.java).putExtra("tag", "karmam"))
        assertEquals("KarmangalListActivity", screen(controller.get().next()))
    }

    // Rules of the review prompt: the first tap records the install, five whole days are not
    // enough, and the prompt is asked only once.
    @Test
    fun reviewOnlyOnceAfterFiveDays() {
        val home = Launcher.start()
        assertTrue(home.tile(0).findViewById<View>(R.id.itemImage).performClick())
        assertTrue(prefs().getLong("PREFS_VALUE_APP_INSTALLED_ON", 0) > 0)
        assertEquals("PrayerTypesActivity", screen(home.next()))
        // Exactly five days is not enough.
        daysAgo(5)
        assertTrue(home.tile(1).findViewById<View>(R.id.itemImage).performClick())
        assertFalse(prefs().getBoolean("PREFS_VALUE_REVIEW_SHOWN", false))
        assertEquals("SolmeliaTypeActivity", screen(home.next()))
        daysAgo(9)
        // Once the prompt is marked shown, the tap opens the section directly.
        prefs().edit().putBoolean("PREFS_VALUE_REVIEW_SHOWN", true).commit()
        assertTrue(home.tile(3).findViewById<View>(R.id.itemImage).performClick())
        assertEquals("BibleIntroActivity", screen(home.next()))
    }

    // Rule of the update listener: the installed state detaches it.
    @Test
    fun installedStateDetachesListener() {
        val home = Launcher.start() as HomeActivity
        fun status(s: Int) = app.sendBroadcast(Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
            .putExtra("package.name", app.packageName).putExtra("install.status", s)).also { Launcher.idle() }
        // Status 4, installed, removes the listener, so the following 11 shows no prompt.
        status(4)
        status(11)
        assertFalse(home.shows("New app is ready!"))
    }

    // Rules of sign-in: a cancelled sign-in says so; a user without a name is asked for details;
    // a returning user opens the account and is not registered twice.
    @Test
    fun signInOutcomes() {
        val home = Launcher.start() as HomeActivity
        // Closing the form without its button reports a failed sign-in and keeps no uid.
        signIn(home, "", ok = false)
        assertTrue(home.shows(home.getString(R.string.login_failed)))
        assertTrue(prefs().getString("PREFS_UID", "")!!.isEmpty())
        // A blank name is sent to the account with showAlert true.
        signIn(home, "")
        assertTrue(home.next()!!.getBooleanExtra("showAlert", false))
        // Dropping the stored uid makes the same user sign in again.
        prefs().edit().remove("PREFS_UID").commit()
        signIn(home, "")
        assertFalse(home.next()!!.getBooleanExtra("showAlert", true))
        // The second sign-in adds no second registered_users document.
        assertEquals(1, registered().size)
    }

    // Rules of push messages: an empty text posts nothing; a link push opens its address; a
    // notification payload alone gives title and text.
    @Test
    fun pushPayloadRules() {
        // An empty message posts nothing, so the wait ends in null.
        assertNull(push(121, "tag" to "prayer", "title" to "Empty", "message" to ""))
        val link = push(121, "tag" to "link", "title" to "Site", "message" to "Read", "imageURL" to "https://app.example/a")!!
        val open = shadowOf(link.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://app.example/a", open.dataString)
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // Keys starting with gcm.n. form an FCM notification payload, with no data fields.
        val plain = push(121, "gcm.n.title" to "Hello", "gcm.n.body" to "Peace")!!
        assertEquals("Hello", plain.extras.getCharSequence("android.title").toString())
        assertEquals("Peace", plain.extras.getCharSequence("android.text").toString())
    }

    // Rules of registerSlice: the voice assistant is granted the manifest's slice authority, the
    // one the provider answers; assistant links reach the provider and map to its paths.
    @Test
    fun sliceGrantMatchesProvider() {
        val pm = shadowOf(app.packageManager)
        pm.addResolveInfoForIntent(Intent("android.service.voice.VoiceInteractionService"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.voice"; name = "Voice" } })
        // The assistant package gets uid 4242, which the permission check below uses.
        pm.setPackagesForUid(4242, "com.example.voice")
        (app as PrayerBookApplication).registerSlice()
        val provider = sliceProvider()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/prayer/saints")).addCategory("android.app.slice.category.SLICE")
        assertEquals(PrayerBookSliceProvider::class.java.name, app.packageManager.queryIntentContentProviders(link, 0).single().providerInfo.name)
        val mapped = provider.onMapIntentToUri(link)
        assertEquals("com.quatatra.slice", mapped.authority)
        assertEquals("/saints", mapped.path)
        assertEquals("Saint's Novena", rows(provider.onBindSlice(mapped))[2])
        val granted = Uri.parse("content://" + mapped.authority)
        // The grant covers the whole authority, so it also holds for the mapped /saints path.
        assertEquals(PackageManager.PERMISSION_GRANTED, SliceManager.getInstance(app).checkSlicePermission(granted, 0, 4242))
        assertEquals(PrayerBookSliceProvider::class.java.name, app.packageManager.resolveContentProvider(mapped.authority!!, 0)!!.name)
    }
}
