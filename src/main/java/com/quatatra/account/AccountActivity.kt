package com.quatatra.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import app.prayer.ImageUploadSuccessListener
import app.prayer.ProfileFailureListener
import app.prayer.ProfileLoadListener
import app.prayer.count.PrayerCountViewModel
import app.home.model.UserProfile
import unnamed.ObserverCallback
import unnamed.UploadCallback

/**
 * Account screen: shows and edits the stored profile, uploads a profile photo, shows prayer counts
 * and offers logout, share, rate and feedback actions.
 */
class AccountActivity : PrayerBookBaseActivity() {

    /**
     * Stays null until it is set from outside this class; while null, onResume loads no counts.
     */
    var userProfile: UserProfile? = null
    /**
     * Lazily created by findCachedView so each id is looked up in the layout only once.
     */
    private var viewCache: HashMap<Int, View>? = null

    companion object {
        const val BASE_VALUE = 0

        /**
         * Hides all five profile inputs together, so the edit-image toggle can test one of them
         * for all.
         */
        @JvmStatic
        fun hideInputFields(activity: AccountActivity) {
            (activity.findCachedView(R.id.fullNameTextInputLayout) as TextInputLayout).visibility =
                View.GONE
            (activity.findCachedView(R.id.locationTextInputLayout) as TextInputLayout).visibility =
                View.GONE
            (activity.findCachedView(R.id.updateButton) as MaterialButton).visibility = View.GONE
            (activity.findCachedView(R.id.phoneTextInputLayout) as TextInputLayout).visibility =
                View.GONE
            (activity.findCachedView(R.id.emailTextInputLayout) as TextInputLayout).visibility =
                View.GONE
        }

        // Writes a single field of the current user's document
        @JvmStatic
        fun updateUserField(activity: AccountActivity, field: String, value: Boolean) {
            // Uses the activity's database handle, so it needs a live activity.
            val db = activity.db
            // An absent id becomes an empty string, and that empty string is used as the document
            // id.
            val currentUserId = activity.getSharedPreferences(
                "com_prayerbook_preferences",
                Context.MODE_PRIVATE
            )
                .getString("PREFS_UID", "")

            val userRef = db.collection("registered_users").document(currentUserId ?: "")
            userRef.update(field, value)
        }

    }

    /**
     * Name, location and the update button always show; phone and email show only when nothing is
     * stored for them.
     */
    fun showInputFields() {
        (findCachedView(R.id.fullNameTextInputLayout) as TextInputLayout).visibility =
            View.VISIBLE
        (findCachedView(R.id.locationTextInputLayout) as TextInputLayout).visibility =
            View.VISIBLE
        (findCachedView(R.id.updateButton) as MaterialButton).visibility = View.VISIBLE
        // A missing preference and an empty string are treated the same: the phone field shows.
        val phoneNumber = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_USER_PHONE", "") ?: ""
        // A stored phone number keeps its field hidden.
        if (phoneNumber.isEmpty()) {
            (findCachedView(R.id.phoneTextInputLayout) as TextInputLayout).visibility =
                View.VISIBLE
        }
        val emailAddress = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_USER_EMAIL", "") ?: ""
        // A stored email keeps its field hidden.
        if (emailAddress.isEmpty()) {
            (findCachedView(R.id.emailTextInputLayout) as TextInputLayout).visibility =
                View.VISIBLE
        }
    }

    /**
     * Builds the screen, starts loading the profile and wires every click handler and counter
     * observer.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any findCachedView call, or the lookups find
        // nothing.
        setContentView(R.layout.activity_account)
        // Keep the account screen out of screenshots and recents previews
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isEnabled = false
        // The toolbar must be the support action bar before supportActionBar is read below.
        setSupportActionBar(findCachedView(R.id.toolbar) as MaterialToolbar)
        supportActionBar?.let {
            it.setTitle("My Account")
        }
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
        }
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = true
        // The same stored id picks the profile document here and tags crash reports below.
        val userRef = db.collection("registered_users").document(
            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).getString(
                "PREFS_UID", ""
            ) ?: ""
        )
        FirebaseCrashlytics.getInstance().setUserId(
            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).getString(
                "PREFS_UID", ""
            ) ?: ""
        )
        // Load the stored profile of the current user
        val profileTask = userRef.get()
        // Both listeners run on the main thread, so they may touch views directly.
        profileTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ProfileLoadListener(this))
        profileTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, ProfileFailureListener)
        // Callers can pass showAlert to show a dialog asking for the profile name; it cannot be
        // cancelled.
        intent.extras?.let {
            if (it.getBoolean("showAlert")) {
                val builder = MaterialAlertDialogBuilder(this@AccountActivity)
                builder.setTitle(getString(R.string.profile_update))
                builder.setMessage(getString(R.string.pls_complete_profile_with_name))
                builder.setCancelable(false)
                builder.setPositiveButton(
                    R.string.ok,
                    DismissClickListener.instance
                )
                builder.show()
            }
        }
        (findCachedView(R.id.fullNameEditText) as TextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                (findCachedView(R.id.fullNameTextInputLayout) as TextInputLayout).error = null
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        (findCachedView(R.id.locationEditText) as TextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                (findCachedView(R.id.locationTextInputLayout) as TextInputLayout).error = null
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        (findCachedView(R.id.emailEditText) as TextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                (findCachedView(R.id.emailTextInputLayout) as TextInputLayout).error = null
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        (findCachedView(R.id.phoneEditText) as TextInputEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                (findCachedView(R.id.phoneTextInputLayout) as TextInputLayout).error = null
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // Runs after the watchers are attached, so the initial visibility follows the stored phone
        // and email.
        showInputFields()
        (findCachedView(R.id.editImage) as ImageView).setOnClickListener(
            ActionClickListener(
                6,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.userImageView) as ImageView).setOnClickListener(
            ActionClickListener(
                7,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.updateButton) as MaterialButton).setOnClickListener(
            ActionClickListener(
                8,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.textView8) as TextView).setOnClickListener {
            // Logout asks first; the stored user data is cleared only after sign-out completes.
            val builder = MaterialAlertDialogBuilder(this@AccountActivity)
            builder.setTitle(getString(R.string.logout))
            builder.setMessage("Proceed to logout?")
            builder.setCancelable(true)
            builder.setNegativeButton(
                R.string.cancel,
                LogoutCancelClickListener.instance
            )
            builder.setPositiveButton(
                R.string.ok,
                DialogInterface.OnClickListener { di: DialogInterface, which: Int ->
                    di.dismiss()
                    // Each key is reset, with PREFS_GUID set to -1, before the screen finishes.
                    AuthUI.getInstance().signOut(this@AccountActivity)
                        .addOnCompleteListener {
                            // Clear the stored user data once signed out
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_USER_DISPLAY_NAME", "").apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_USER_EMAIL", "").apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_USER_PHONE", "").apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_USER_LOCATION", "").apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putInt("PREFS_GUID", -1).apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_UID", "").apply()
                            getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE).edit()
                                .putString("PREFS_USER_IMAGE", "").apply()
                            // Finishing only after the writes keeps the next screen from reading
                            // the old user.
                            finish()
                        }

                }
            ).show()
        }
        ((findCachedView(R.id.textView9) as TextView)).setOnClickListener(
            ActionClickListener(
                0,
                this@AccountActivity
            )
        )
        ((findCachedView(R.id.tvShare) as TextView)).setOnClickListener(
            ActionClickListener(
                1,
                this@AccountActivity
            )
        )
        ((findCachedView(R.id.tvRate) as TextView)).setOnClickListener(
            ActionClickListener(
                2,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.iPrayForImageView) as ImageView).setOnClickListener(
            ActionClickListener(
                3,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.myPrayersImageView) as ImageView).setOnClickListener(
            ActionClickListener(
                4,
                this@AccountActivity
            )
        )
        (findCachedView(R.id.tvNotificationSettings) as TextView).setOnClickListener(
            ActionClickListener(
                5,
                this@AccountActivity
            )
        )
        // Observer codes 0 and 1 pick which count each callback updates.
        viewModel.prayingForCount.observe(this@AccountActivity, ObserverCallback(0, this@AccountActivity))
        viewModel.prayerCount.observe(this@AccountActivity, ObserverCallback(1, this@AccountActivity))
    }

    /**
     * Result 64 shows the error extra, or "Unknown Error!" when it is absent; any other result
     * that is not OK shows "Task Cancelled".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 64) {
            Snackbar.make(
                findCachedView(R.id.userImageView) as ImageView,
                data?.getStringExtra("extra.error") ?: "Unknown Error!", Snackbar.LENGTH_SHORT
            ).show()
        } else if (resultCode == Activity.RESULT_OK) {
            // On OK the returned URI is shown at once, then uploaded under the user's id.
            data?.data!!.let {
                Glide.with(findCachedView(R.id.userImageView) as ImageView)
                    .asBitmap().load(it).circleCrop()
                    .into(findCachedView(R.id.userImageView) as ImageView)
                (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = true
                // The path is "user_profile_images/" plus the stored id, so each new upload
                // replaces the same object.
                val imagesRef = storage.reference.child(
                    "user_profile_images/" + (getSharedPreferences(
                        "com_prayerbook_preferences",
                        Context.MODE_PRIVATE
                    ).getString("PREFS_UID", "") ?: "")
                )
                // Three callbacks are attached to one upload task; codes 0 and 1 choose what each
                // UploadCallback does.
                val uploadTask = imagesRef.putFile(it)
                uploadTask.addOnFailureListener(UploadCallback(0, this@AccountActivity))
                uploadTask.addOnSuccessListener(ImageUploadSuccessListener(this@AccountActivity, imagesRef, it))
                uploadTask.addOnFailureListener(UploadCallback(1, this@AccountActivity))
            }
        } else {
            Snackbar.make(
                findCachedView(R.id.userImageView) as ImageView,
                "Task Cancelled", Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Any menu item, including the home arrow, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Counts reload on every resume, but only once a profile is set.
     */
    override fun onResume() {
        super.onResume()
        userProfile?.let {
            viewModel.loadCounts(db, it)
        }
    }

    /**
     * Caches null results too, so an id that is missing from the layout is never searched again.
     */
    public fun findCachedView(resId: Int): View? {
        viewCache ?: kotlin.run {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(resId) { findViewById(resId) }
    }

    /**
     * Scoped to this activity's store, so the counts survive configuration changes.
     */
    val viewModel: PrayerCountViewModel by ViewModelLazy(
        PrayerCountViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this))
}
