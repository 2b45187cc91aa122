package com.quatatra.base

import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.analytics.AnalyticsLogger
import app.common.ThemedContext
import app.media.item.MediaItem
import app.speech.WriteFailureListener
import app.speech.WriteSuccessListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.quatatra.R
import com.quatatra.account.AccountActivity
import com.quatatra.prayer.AddPrayerActivity
import com.quatatra.prayer.songs.MediaTypeActivity
import com.quatatra.prayer.songs.VideoActivity
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import com.quatatra.sabha.SabhaActivity
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class PrayerBookBaseActivity : AppCompatActivity() {
    var prefs: SharedPreferences? = null

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var db: FirebaseFirestore
    lateinit var storage: FirebaseStorage

    /**
     * Subclasses return a view to anchor snackbars. Null means none are shown.
     */
    open fun getRootView(): View? {
        return null
    }

    fun openAccount(showAlert: Boolean = false) {
        val intent = Intent(this, AccountActivity::class.java)
        intent.putExtra("showAlert", showAlert)
        startActivity(intent)
    }

    fun openUserPrayers(id: String? = null) {
        val intent = Intent(this, UserPrayersCardActivity::class.java)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    fun openAddPrayer() {
        val intent = Intent(this, AddPrayerActivity::class.java)
        startActivity(intent)
    }

    open fun shareText(text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * This hook is called on every slider change, so implementations should be cheap.
     */
    open fun onFontSizeChanged(fontSize: Int) {

    }

    fun getBibleLanguage(): String {
        prefs?.let {
            return prefs!!.getString("PREFERENCE_BIBLE_LANGUAGE", "Malayalam")
                ?: "Malayalam"
        }

        return "Malayalam"
    }

    open fun registerUser(firebaseUser: FirebaseUser) {
        val uid = firebaseUser.uid
        // The uid is saved before the lookup, so it stays stored even if the query below fails.
        getSharedPreferences(
            "com_prayerbook_preferences", Context.MODE_PRIVATE
        ).edit().putString("PREFS_UID", uid).apply()
        val displayName = firebaseUser.displayName
        val email = firebaseUser.email
        val phone = firebaseUser.phoneNumber
        val photoURI = firebaseUser.photoUrl

        val prefs = getSharedPreferences("com_prayerbook_preferences", MODE_PRIVATE)
        // This is empty when no messaging token has been stored yet.
        val fcm = prefs.getString("PREFS_FCM_TOKEN", "") ?: ""

        val newUser = HashMap<String, Any?>()
        newUser.put("uid", uid)
        newUser.put("displayName", displayName ?: "")
        newUser.put("email", email ?: "")
        newUser.put("phone", phone ?: "")
        newUser.put("user_image", photoURI?.toString() ?: "")
        newUser.put("fcm", fcm)

        // Registration is detected by matching the uid field. The new document's id is also the
        // uid, so a later sign-in finds it and takes the existing-user path.
        val query = db.collection("registered_users")
            .whereEqualTo("uid", firebaseUser.uid)
        query.get()
            .addOnSuccessListener { document ->
                if (document.getDocuments().isEmpty()) {
                    try {
                        //new user
                        AnalyticsLogger.logSimpleEvent("new_user_sign_up")

                        val dbRef = db.collection("registered_users")
                        val docRef = dbRef.document(firebaseUser.uid)
                        val updateTask = docRef.set(newUser)
                        updateTask.addOnSuccessListener(WriteSuccessListener.instance)
                        updateTask.addOnFailureListener(WriteFailureListener.instance)

                        var name = firebaseUser.displayName
                        // Phone sign-in has no display name, so the welcome falls back to the
                        // phone number.
                        if (name == null) name = firebaseUser.phoneNumber
                        // Subclasses that return no root view get no welcome message.
                        getRootView()?.let {
                            Snackbar.make(
                                it, "Welcome $name", Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        // A blank display name, as with phone sign-in, makes the account screen
                        // prompt for details.
                        val showAlert = firebaseUser.displayName.isNullOrBlank()
                        val accountIntent = Intent(this, AccountActivity::class.java)
                        accountIntent.putExtra("showAlert", showAlert)
                        startActivity(accountIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    //existing user
                    AnalyticsLogger.logSimpleEvent("login_existing_user")

                    openAccount()
                }
            }.addOnFailureListener(SignUpFailureListener)
    }

    /**
     * This runs before onCreate, so db and storage are set here to be ready before any subclass
     * touches them. It also sets prefs; until then getBibleLanguage returns "Malayalam".
     */
    override fun attachBaseContext(newBase: Context?) {
        db = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        if (newBase != null) {
            prefs = newBase.getSharedPreferences(
                "com_prayerbook_preferences", Context.MODE_PRIVATE
            )

            // Only the exact stored value "Malayalam" selects "ml". Any other value, such as
            // "English", falls back to "en".
            val language =
                if (getBibleLanguage() == "Malayalam") "ml" else "en"

            val resources = newBase.resources
            val configuration = resources.configuration

            var wrappedContext: Context = newBase
            // language is always "ml" or "en" at this point, so this branch always runs and the
            // wrapped context always carries the chosen locale.
            if (language != "") {
                val locale = Locale(language)
                // This changes the default locale for the whole process, not just this activity,
                // so formatting elsewhere follows the Bible language too.
                Locale.setDefault(locale)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.setLocale(locale)
                } else {
                    configuration.locale = locale
                }
                configuration.setLayoutDirection(locale)
                // Resources looked up through this context resolve strings for the chosen locale,
                // not the device locale.
                wrappedContext = newBase.createConfigurationContext(configuration)
            }

            // ThemedContext wraps the localized context, so theming sits on top of the locale
            // override.
            super.attachBaseContext(ThemedContext(wrappedContext))
        }
    }

    fun showFontSizeDialog() {
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.layout_font_size, null)

        // Font size in sp
        var fontSize = 20

        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .setTitle(getString(R.string.label_set_font_size))
            .setPositiveButton(R.string.ok, DismissListener)
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                // This reports whatever fontSize holds now, which is the last slider value, or 20
                // if the slider was never moved.
                override fun onClick(di: DialogInterface?, i: Int) {
                    dialogView.findViewById<TextView>(R.id.tvProgress)?.let { tv ->
                        tv.setText("font size " + fontSize + " sp")
                    }
                    onFontSizeChanged(fontSize)
                    di?.dismiss()
                }

            })
        alertDialogBuilder.show()
        dialogView.findViewById<SeekBar>(R.id.seekBar)?.let { sb ->
            sb.progress = fontSize
        }

        dialogView.findViewById<SeekBar>(R.id.seekBar)?.let { sb ->
            sb.progress = fontSize
        }

        dialogView.findViewById<TextView>(R.id.tvProgress)?.let { tv ->
            tv.setText("font size " + dialogView.findViewById<SeekBar>(R.id.seekBar).progress + " sp")
        }

        // The listener is attached after the initial progress is set, so the starting value of 20
        // does not fire onFontSizeChanged.
        dialogView.findViewById<SeekBar>(R.id.seekBar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Each slider move applies the size at once, so the positive button only needs to
                // dismiss.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    fontSize = progress
                    dialogView.findViewById<TextView>(R.id.tvProgress)?.let { tv ->
                        tv.setText("font size " + fontSize + " sp")
                    }
                    onFontSizeChanged(fontSize)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
    }

    fun openVideo(mediaItem: MediaItem) {
        val bundle = Bundle()
        // The title is logged as empty text when it is null.
        bundle.putString("selected_video", mediaItem.title ?: "")
        AnalyticsLogger.logEvent("video_view", bundle)

        val videoIntent = Intent(this, VideoActivity::class.java)
        videoIntent.putExtra("media", mediaItem)
        startActivity(videoIntent)
    }

    open fun openMediaTypes(showSearch: Boolean) {
        val mediaTypeIntent = Intent(this, MediaTypeActivity::class.java)
        mediaTypeIntent.putExtra("showSearch", showSearch)
        // Scene transition animations need API 21. Older devices start the screen without one.
        if (Build.VERSION.SDK_INT >= 21) {
            val options = ActivityOptions.makeSceneTransitionAnimation(this)
            startActivity(mediaTypeIntent, options.toBundle())
        } else {
            startActivity(mediaTypeIntent)
        }
    }

    fun openSabha() {
        val mediaTypeIntent = Intent(this, SabhaActivity::class.java)
        if (Build.VERSION.SDK_INT >= 21) {
            val options = ActivityOptions
                .makeSceneTransitionAnimation(this)
            startActivity(mediaTypeIntent, options.toBundle())
        } else {
            startActivity(mediaTypeIntent)
        }
    }

    /**
     * Shared by every sign-up lookup. It records the failure in analytics only.
     */
    object SignUpFailureListener : OnFailureListener {
        override fun onFailure(exception: java.lang.Exception) {
            AnalyticsLogger.logSimpleEvent("sign_up_failure")
        }
    }

    object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
