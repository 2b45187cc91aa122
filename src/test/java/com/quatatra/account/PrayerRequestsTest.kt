package com.quatatra.account

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prayer.PrayerCleanupListener
import app.prayer.PrayerListFragment
import app.prayer.PrayerLoadListener
import app.prayer.PrayerRequestOptionsFragment
import app.prayer.PrayerRequestsFragment
import app.prayer.PrayingForFragment
import app.prayer.model.PrayerRequest
import app.prayer.report.PrayerDetailsFragment
import app.user.model.PrayingUser
import com.firebase.ui.auth.SignInActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.home.HomeActivity
import com.quatatra.prayer.AddPrayerActivity
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrayerRequestsTest {
    /**
     * Writes a request with the fields the lists and cards read. The uid is also used as the
     * username.
     */
    private fun request(id: Int, uid: String, prayer: String, date: Long) = put(
        "user_prayers/$id", "id" to id, "uid" to uid, "username" to uid, "prayer" to prayer,
        "date_time" to date, "imageUrl" to "", "status" to 1, "isVerified" to false
    )

    /** The "Posts" tile of the home grid. */
    private fun cards(home: Activity): UserPrayersCardActivity {
        val grid = home.findViewById<RecyclerView>(R.id.homeRecycler)
        // A view holder exists only for laid-out positions, so tile 4 is scrolled into view first.
        // Otherwise findViewHolderForAdapterPosition returns null and the !! fails.
        grid.scrollToPosition(4)
        // 50 ms of looper time lets the scroll lay out the tile.
        waitFor(50)
        grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.itemImage).performClick()
        return (Launcher.follow(home) as UserPrayersCardActivity).also { waitFor(50) }
    }

    /** The request lists, opened from the account's "My requests". */
    private fun lists(account: Activity): Pair<PrayingForFragment, PrayerRequestsFragment> {
        account.click(R.id.myPrayersImageView)
        // waitFor lets both fragments finish their first queries.
        val fragments = Launcher.follow(account).also { waitFor() }.let { (it as PrayerRequestListActivity).supportFragmentManager.fragments }
        // single() throws unless exactly one of each fragment is attached.
        return fragments.filterIsInstance<PrayingForFragment>().single() to fragments.filterIsInstance<PrayerRequestsFragment>().single()
    }

    /**
     * All posts by the signed-in user, read straight from Firestore.
     */
    private fun myPosts(): List<DocumentSnapshot> = FirebaseFirestore.getInstance().collection("user_prayers")
        .whereEqualTo("uid", uid()).get().also { Launcher.idle() }.result.documents

    @Test
    fun listsShowWhatIPrayForAndMyRequestsWithSupportersAndAMyRequestCanBeDeleted() {
        val home = signIn()
        val me = uid()
        request(5, me, "Heal my mother", 2000)
        put("user_prayers/5/praying_users/john", "userId" to "john", "displayName" to "John", "userImage" to "")
        put("registered_users/john/praying_for/5", "prayerId" to "5")
        request(6, "john", "Pray for our exams", 1000)
        put("registered_users/$me/praying_for/6", "prayerId" to "6")
        val account = Launcher.follow(home)
        assertEquals("1", account.text(R.id.iPrayForCountText))
        assertEquals("1", account.text(R.id.myPrayersCountText))

        val (praying, mine) = lists(account)
        assertEquals(listOf("Pray for our exams"), rows(praying.binding.prayerRequestRecycler))
        assertEquals(listOf("Heal my mother"), rows(mine.binding.prayerRequestRecycler))
        val row = mine.binding.prayerRequestRecycler.getChildAt(0)
        // The supporter avatar shows the first letter of the name: John gives J.
        assertEquals("J", row.findViewById<TextView>(R.id.tvFirst).text.toString())
        row.findViewById<View>(R.id.prayingUsersLayout).performClick()
        waitFor(50)
        // The count in "1 Praying for you" is the number of praying_users entries, one here.
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("1 Praying for you", "John")))
        dialog().dismiss()

        // Deleting my request also removes the supporter's praying_for entry for it, and the list
        // turns empty.
        row.findViewById<View>(R.id.prayerCardView).performClick()
        positive()
        assertNull(doc("user_prayers/5"))
        assertNull(doc("registered_users/john/praying_for/5"))
        assertEquals(View.VISIBLE, mine.binding.emptyText.visibility)
    }

    @Test
    fun aPostWithCategoryAndImageIsUploadedSavedAndShownInMyRequests() {
        val home = signIn()
        // The chips are built from post_types, so this one type is the chip at index 0.
        put("post_types/1", "id" to 1, "type" to "Healing")
        val (_, mine) = lists(Launcher.follow(home))
        mine.binding.addPrayerFAB.performClick()
        val add = Launcher.follow(mine.requireActivity()) as AddPrayerActivity
        val chip = add.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(0) as Chip
        assertEquals("Healing", chip.text.toString())
        chip.performClick()
        add.type(R.id.prayerNameEditText, "Family")
        add.type(R.id.prayerTextEditText, "Please pray for my family")
        add.click(R.id.ivPost)
        val picked = pickImage(add)
        add.click(R.id.addPrayerButton)
        // Confirms the post. The second positive below closes the dialog shown after the save and
        // goes home.
        positive()

        val post = myPosts().single()
        assertEquals("Please pray for my family", post.getString("prayer"))
        // Chosen types are stored as a list of ids, which Firestore hands back as Long.
        assertEquals(listOf(1L), post.get("post_types"))
        assertEquals("Maria", post.getString("username"))
        val url = post.getString("imageUrl")!!
        // The image path ends in the uid alone, with no post id.
        assertTrue(url.endsWith("user_post_images/${uid()}"))
        assertTrue(picked.contentEquals(File(Uri.parse(url).path!!).readBytes()))
        positive()
        assertEquals(HomeActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        assertTrue(add.isFinishing)
        // Clicking the profile card again starts the account screen, which follow opens.
        home.click(R.id.profileCard)
        assertEquals(listOf("Please pray for my family"), rows(lists(Launcher.follow(home)).second.binding.prayerRequestRecycler))
    }

    @Test
    fun aPostWhoseImageLinkCannotBeReadIsNotSaved() {
        val (_, mine) = lists(Launcher.follow(signIn()))
        mine.binding.addPrayerFAB.performClick()
        val add = Launcher.follow(mine.requireActivity()) as AddPrayerActivity
        add.type(R.id.prayerTextEditText, "Please pray for my family")
        add.click(R.id.ivPost)
        pickImage(add)
        add.click(R.id.addPrayerButton)
        Launcher.idle()
        assertTrue((dialog() as androidx.appcompat.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick())
        // The confirm runs and uploads; the object is gone before its link is read.
        shadowOf(Looper.getMainLooper()).runOneTask()
        // The uploaded object is a file under filesDir/storage at the same path. Deleting it makes
        // reading the link fail.
        assertTrue(File(add.filesDir, "storage/user_post_images/${uid()}").delete())
        Launcher.idle()
        assertTrue(myPosts().isEmpty())
        assertTrue(texts(add.window.decorView).contains(add.getString(R.string.post_image_cannot_be_uploaded_now)))
    }

    /** A request's body fields cross a parcel, as the details sheet's arguments do when kept. */
    @Test
    fun aRequestKeepsItsBodyFieldsThroughAParcel() {
        val request = PrayerRequest(id = 5, prayer = "Heal").apply {
            shareCount = 2; reportCount = 1; category = "Healing"; answered = true
            comments = mutableListOf(PrayingUser("john", "John", ""))
        }
        // setDataPosition(0) rewinds the parcel so createFromParcel reads from the start.
        val parcel = Parcel.obtain().apply { request.writeToParcel(this, 0); setDataPosition(0) }
        val copy = PrayerRequest.CREATOR.createFromParcel(parcel)
        // Ids and counts come back as Long, hence 5L, 2L and 1L.
        assertEquals(listOf(5L, "Heal", 2L, 1L, "Healing", true, listOf(PrayingUser("john", "John", ""))),
            listOf(copy.id, copy.prayer, copy.shareCount, copy.reportCount, copy.category, copy.answered, copy.comments))
    }

    /** The options sheet, restored by the system without its listener, closes. */
    @Test
    fun aRestoredOptionsSheetCloses() {
        signIn()
        val screen = Robolectric.buildActivity(PrayerRequestListActivity::class.java).setup()
        // The listener is passed only to the constructor, so the restored sheet has none.
        PrayerRequestOptionsFragment(object : PrayerRequestOptionsFragment.PrayerRequestOptionsListener {
            override fun onHappyClicked() {}
            override fun remove() {}
        }).show(screen.get().supportFragmentManager, "options")
        Launcher.idle()
        // recreate destroys and rebuilds the activity, and the rebuilt one restores its fragments.
        screen.recreate()
        Launcher.idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("options"))
    }

    /** A failed query ends in the empty state and deletes nothing. */
    @Test
    fun failedQueriesEndInTheEmptyState() {
        val home = signIn()
        request(6, "john", "Pray for our exams", 1000)
        put("registered_users/${uid()}/praying_for/6", "prayerId" to "6")
        val (praying, _) = lists(Launcher.follow(home))
        // There is a row at first, so a visible empty text afterwards can only come from the
        // failure.
        assertEquals(View.GONE, praying.binding.emptyText.visibility)
        val failed = Tasks.forException<QuerySnapshot>(FirebaseFirestoreException("UNAVAILABLE"))
        // Called directly with a failed task, not through Firestore.
        PrayerLoadListener(praying, ArrayList()).onComplete(failed)
        waitFor()
        assertEquals(View.VISIBLE, praying.binding.emptyText.visibility)
        PrayerCleanupListener(PrayerListFragment(), PrayerRequest(id = 6)).onComplete(failed)
        assertEquals("6", doc("registered_users/${uid()}/praying_for/6")!!["prayerId"])
    }

    /** Lists left before they are shown do not fail. */
    @Test
    fun listsLeftBeforeTheyShowDoNotFail() {
        signIn()
        // Destroyed right after setup, so pending queries complete on a screen that is gone.
        // waitFor runs them.
        Robolectric.buildActivity(PrayerRequestListActivity::class.java).setup().pause().stop().destroy()
        waitFor()
    }

    /** A recycled row of My requests shows only its own request's status. */
    @Test
    fun aRecycledRowShowsOnlyItsOwnStatus() {
        val home = signIn()
        request(5, uid(), "Heal my mother", 2000)
        // Request 6 has a different status from request 5 and no username or image fields.
        put("user_prayers/6", "id" to 6, "uid" to uid(), "prayer" to "Thanks", "date_time" to 1000, "status" to 3)
        val (_, mine) = lists(Launcher.follow(home))
        val list = mine.binding.prayerRequestRecycler
        val holder = list.findViewHolderForAdapterPosition(0)!!
        assertEquals("Requesting more prayers from QuataTra users.", holder.itemView.findViewById<TextView>(R.id.statusTextView).text.toString())
        // Rebinding the first holder to position 1 must replace the status text, not keep it.
        // Request 6 shows an empty text.
        list.adapter!!.bindViewHolder(holder, 1)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.statusTextView).text.toString())
    }

    @Test
    fun cardsPrayAndAmenCountForOthersOnlyAndDetailsShowTheCardOnTop() {
        val home = signIn()
        Launcher.follow(home)
        val me = uid()
        // Cards run newest first: 6, 7, then my own 8. Each pray or amen moves on to the next
        // card, so the like hits 6, the amen hits 7 and the details open on 8.
        request(6, "john", "Pray for our exams", 3000)
        request(7, "anna", "Peace in the family", 2000)
        request(8, me, "My own request", 1000)
        val cards = cards(home)

        cards.click(R.id.likeButton)
        waitFor(300)
        assertEquals(mapOf("prayerId" to "6"), doc("registered_users/$me/praying_for/6"))
        // Praying adds a praying_for entry, takes prayee_count from absent to 1 and stores my name
        // under praying_users.
        assertEquals(1L, doc("user_prayers/6")!!["prayee_count"])
        assertEquals("Maria", doc("user_prayers/6/praying_users/$me")!!["displayName"])
        cards.click(R.id.amenButton)
        waitFor(300)
        assertEquals(1L, doc("user_prayers/7")!!["amen_count"])
        // Amen changes only amen_count.
        assertNull(doc("user_prayers/7")!!["prayee_count"])

        cards.click(R.id.detailsButton)
        Launcher.idle()
        val details = cards.supportFragmentManager.fragments.filterIsInstance<PrayerDetailsFragment>().single()
        assertEquals("My own request", details.requireView().findViewById<TextView>(R.id.itemPrayer).text.toString())
        // Praying for my own request writes nothing.
        cards.click(R.id.likeButton)
        waitFor(300)
        assertNull(doc("registered_users/$me/praying_for/8"))
        assertNull(doc("user_prayers/8")!!["prayee_count"])
    }

    @Test
    fun reportStoresOnlyANonBlankNoteAndShareSendsTheCardWithItsLink() {
        val home = signIn()
        request(6, "john", "Pray for our exams", 3000)
        request(7, "anna", "Peace in the family", 2000)
        val cards = cards(home)
        cards.click(R.id.amenButton)
        waitFor(300)
        cards.click(R.id.reportButton)
        val report = dialog() as AlertDialog
        // The report dialog holds exactly one EditText, the note.
        val note = all(report.window!!.decorView).filterIsInstance<EditText>().single()
        note.setText("  ")
        report.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A blank note keeps the dialog open and stores nothing.
        assertTrue(report.isShowing)
        note.setText(" Not a prayer ")
        report.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertFalse(report.isShowing)
        val stored = doc("reported_posts/7/users/${uid()}")!!
        // The note is stored trimmed, and under request 7 because the amen moved on to it.
        assertEquals("Not a prayer", stored["note"])
        assertEquals("7", stored["prayerId"])

        // Cleared so the poll below sees only the share intent.
        shadowOf(cards).clearNextStartedActivities()
        cards.click(R.id.shareButton)
        var started: Intent? = null
        // Polls up to 3000 times at 10 ms, about 30 seconds, sleeping so that work off the main
        // looper can finish.
        for (i in 0 until 3000) if (started == null) {
            Thread.sleep(10)
            Launcher.idle()
            started = shadowOf(cards).nextStartedActivity
        }
        val share = started!!
        assertEquals("com.whatsapp", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/7"))
        // The card image goes out through the app's FileProvider, whose authority is the package
        // name plus ".provider".
        assertEquals("${cards.packageName}.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun signedOutTheCardActionsAskForSignInAndSignedInAPostNeedsItsText() {
        val home = Launcher.start()
        request(6, "john", "Pray for our exams", 3000)
        val cards = cards(home)
        var signIn: Intent? = null
        // Signed out, each button asks for sign-in with request code 22 instead of acting.
        for (button in listOf(R.id.likeButton, R.id.amenButton, R.id.addPrayerButton)) {
            cards.click(button)
            val asked = shadowOf(cards).nextStartedActivityForResult
            assertEquals(22, asked.requestCode)
            assertEquals(SignInActivity::class.java.name, asked.intent.component!!.className)
            signIn = asked.intent
        }
        // After 300 ms of looper time, nothing has been written for the card.
        waitFor(300)
        val untouched = doc("user_prayers/6")!!
        assertNull(untouched["prayee_count"])
        assertNull(untouched["amen_count"])

        // The last sign-in request is answered, and after that a uid is stored.
        completeSignIn(cards, signIn!!)
        assertTrue(uid().isNotEmpty())
        cards.click(R.id.addPrayerButton)
        val add = Launcher.follow(cards)
        // An empty text is refused with an error under the text field.
        add.click(R.id.addPrayerButton)
        assertEquals(add.getString(R.string.message_pls_write_something),
            add.findViewById<TextInputLayout>(R.id.prayerTextTextInputLayout).error.toString())
        add.type(R.id.prayerTextEditText, "Pray for rain")
        add.click(R.id.addPrayerButton)
        positive()
        val post = myPosts().single()
        assertEquals("Pray for rain", post.getString("prayer"))
        // With no image picked, imageUrl is empty.
        assertEquals("", post.getString("imageUrl"))
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
