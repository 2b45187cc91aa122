package com.quatatra.prayer.user_prayers

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.prayer.PrayerDateComparator
import app.prayer.model.PrayerRequest
import app.prayer.report.NoOpDialogListener
import app.prayer.report.PrayerClickFunction
import app.prayer.report.PrayerRequestAdapter
import app.prayer.report.ReportClickListener
import app.prayer.report.ShareClickListener
import app.prayer2.PrayerMapper
import com.firebase.ui.auth.AuthUI
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.auth.FirebaseAuth
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import unnamed.PrayerActionClickListener

/**
 * Prayer requests of all users as a stack of cards: pray, amen, details, report and share act on
 * the card on top. An "id" extra puts that request on top.
 */
class UserPrayersCardActivity : PrayerBookBaseActivity(), CardStackListener {

    companion object {
        const val TAG = "UserPrayersCardActivity"
        const val DEFAULT_VALUE = 0

        // Report action of the card on top
        @JvmStatic
        fun handlePrayerRequest(activity: UserPrayersCardActivity, prayerRequest: PrayerRequest) {
            activity.reportPrayer(prayerRequest)
        }
    }

    @JvmField
    var prayerList = ArrayList<PrayerRequest>()

    /**
     * Index in prayerList of the card on top; it follows the stack as each card appears.
     */
    @JvmField
    var viewPosition = 0

    lateinit var cardLayoutManager: CardStackLayoutManager
    lateinit var cardStackView: CardStackView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_prayers_card)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.title = "Prayer Requests"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        cardStackView = findViewById(R.id.card_stack_view)
        cardLayoutManager = CardStackLayoutManager(this, this)
        cardStackView.layoutManager = cardLayoutManager
        // The adapter is given prayerList itself, so the fetch adds to that list and notifies
        // instead of setting a new adapter.
        cardStackView.adapter = PrayerRequestAdapter(prayerList, PrayerClickFunction(this))
        // The number passed picks the action each button runs; it must stay paired with its
        // button.
        findViewById<View>(R.id.likeButton).setOnClickListener(PrayerActionClickListener(0, this))
        findViewById<View>(R.id.amenButton).setOnClickListener(PrayerActionClickListener(1, this))
        findViewById<View>(R.id.addPrayerButton).setOnClickListener(PrayerActionClickListener(2, this))
        findViewById<View>(R.id.reportButton).setOnClickListener(PrayerActionClickListener(3, this))
        findViewById<View>(R.id.detailsButton).setOnClickListener(PrayerActionClickListener(4, this))
        findViewById<View>(R.id.shareButton).setOnClickListener(ShareClickListener(this))

        // This is null when there is no "id" extra; then no request is moved to the top.
        val id = intent.getStringExtra("id")
        db.collection("user_prayers").get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The documents are read only on success; each one is mapped into a new
                // PrayerRequest.
                for (document in task.result) {
                    val prayer = PrayerRequest()
                    PrayerMapper.populatePrayer(prayer, document)
                    prayerList.add(prayer)
                }
                // The list is sorted first and the requested card is moved afterwards, so the
                // other cards keep their date order. Example: [a, b, c] with the id of c gives
                // index 2 and [c, a, b].
                prayerList.sortWith(PrayerDateComparator())
                val index = prayerList.indexOfFirst { it.id.toString() == id }
                // An index of 0 is already on top, and -1 means no match; in both cases nothing
                // moves.
                if (index > 0) prayerList.add(0, prayerList.removeAt(index))
                cardStackView.adapter?.notifyDataSetChanged()
            } else {
                // On failure the stack stays empty and only a log line is written.
                Log.e(TAG, "Error getting prayer requests: ", task.exception)
            }
        }
    }

    // Signing in goes through the sign-in screen; its result registers the user.
    fun requestLogin() {
        val providers = listOf(
            AuthUI.IdpConfig.GoogleBuilder().build(),
            AuthUI.IdpConfig.PhoneBuilder().build()
        )
        val signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setTheme(R.style.LoginTheme)
            .build()
        // 22 must match the request code checked in onActivityResult.
        startActivityForResult(signInIntent, 22)
    }

    // A signed-in user may add a request of their own.
    fun handleSignedInUser() {
        openAddPrayer()
    }

    /**
     * Asks for a note; ReportClickListener stores it and closes the dialog only when it is not
     * blank.
     */
    fun reportPrayer(prayerRequest: PrayerRequest) {
        val noteField = EditText(this)
        noteField.hint = getString(R.string.hint_report_note)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.report_post)
            .setView(noteField)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, NoOpDialogListener)
            .create()
        dialog.show()
        // getButton returns the button only after show. The listener is replaced so that a press
        // does not close the dialog by default.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ReportClickListener(this, noteField, prayerRequest, dialog))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // Only a sign-in that returns RESULT_OK and leaves a current user registers that user.
            FirebaseAuth.getInstance().currentUser?.let { registerUser(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onCardAppeared(view: View?, position: Int) {
        // Each card reports its adapter position as it appears, so the action buttons act on the
        // right request.
        viewPosition = position
    }

    /**
     * A swipe needs no action here; the next card's onCardAppeared moves viewPosition.
     */
    override fun onCardSwiped(direction: Direction?) {}
}
