package com.quatatra.prayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import app.analytics.AnalyticsLogger
import app.prayer.list.CategoryNameWatcher
import app.prayer.list.CloseDialogListener
import app.prayer.list.GoHomeDialogListener
import app.prayer.list.PrayerCategoriesLoadListener
import app.prayer.list.PrayerNameWatcher
import app.prayer.list.PrayerTextWatcher
import app.prayer.list.PrayerTypeItemClickListener
import app.prayer.model.PostType
import com.bumptech.glide.Glide
import java.util.Random
import unnamed.SubmitPrayerClickListener

class AddPrayerActivity : PrayerBookBaseActivity() {

    val selectedTypes: MutableList<PostType> = mutableListOf()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("MagicNumber")
    fun savePrayer(url: String?) {

        // Only enabled types are sent; a type with no id is written as -1 rather than dropped,
        // so the list length still matches the enabled count.
        val postTypeIds = mutableListOf<Long>()
        selectedTypes.forEach { postType ->
            if (postType.enabled) {
                postTypeIds.add(postType.id ?: -1L)
            }
        }
        val random = Random()
        // The document key is a random Int, so it can be negative and two posts could share an id;
        // set() on an existing id overwrites that document.
        val id = random.nextInt()
        val newPrayer = HashMap<String, Any>()
        newPrayer["id"] = id
        newPrayer["post_types"] = postTypeIds
        newPrayer["prayer_name"] = findViewById<TextInputEditText>(R.id.prayerNameEditText).text.toString()
        newPrayer["prayer"] = findViewById<TextInputEditText>(R.id.prayerTextEditText).text.toString().trim()
        newPrayer["isVerified"] = false
        // Each preference is read with an empty-string default and the elvis also maps null to "",
        // so every user field is always a non-null String.
        newPrayer["fcm"] = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_FCM_TOKEN", "") ?: ""
        newPrayer["username"] = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_USER_DISPLAY_NAME", "") ?: ""
        newPrayer["uid"] = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_UID", "") ?: ""
        newPrayer["user_image"] = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_USER_IMAGE", "") ?: ""
        newPrayer["amen_count"] = 0
        // New posts start unverified, with zero amens and status 1.
        newPrayer["status"] = 1
        // With no uploaded image the field is stored as an empty string, not omitted.
        newPrayer["imageUrl"] = url ?: ""
        newPrayer["date_time"] = System.currentTimeMillis()
        newPrayer["location"] = getSharedPreferences(
            "com_prayerbook_preferences",
            Context.MODE_PRIVATE
        ).getString("PREFS_USER_LOCATION", "") ?: ""

        // The progress bar is shown before the write and hidden in both the success and failure
        // callbacks.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        db.collection("user_prayers")
            .document(id.toString()).set(newPrayer).addOnSuccessListener {
                // The dialog cannot be dismissed by back or outside taps; its OK button is the
                // only way out and goes through GoHomeDialogListener.
                MaterialAlertDialogBuilder(this@AddPrayerActivity)
                    .setTitle(getString(R.string.title_thanks_for_your_contribution))
                    .setMessage(
                        getString(R.string.message_prayer_recorded)

                    )
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.ok, GoHomeDialogListener(
                            this@AddPrayerActivity
                        )
                    )
                    .show()
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                // The analytics event is logged only after the write has succeeded.
                AnalyticsLogger.logSimpleEvent("new_prayer_Request")
            }.addOnFailureListener {
                MaterialAlertDialogBuilder(this@AddPrayerActivity)
                    .setTitle(getString(R.string.message_something_wrong))
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.ok, CloseDialogListener
                    )
                    .show()
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

    }

    @SuppressWarnings("MagicNumber", "ReturnCount", "MaxLineLength")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK with no data throws here, because of the non-null assertion.
                val fileUri = data?.data!!
                Glide.with(findViewById<ImageView>(R.id.ivPost)).asBitmap().load(fileUri)
                    .into(findViewById<ImageView>(R.id.ivPost))
                // The chosen image's Uri is kept in the view tag so later code can read it from
                // the view.
                findViewById<ImageView>(R.id.ivPost).tag = fileUri
            }
            // Error result reported by the image picker
            64 -> {
                Snackbar.make(
                    findViewById<View>(R.id.recyclerView),
                    data?.getStringExtra("extra.error") ?: "Unknown Error!", Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {
                // Every result other than OK and 64 is reported as a cancellation, whatever the
                // request code.
                Snackbar.make(findViewById<View>(R.id.recyclerView), "Task Cancelled", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "NewLineAtEndOfFile")
    @SuppressWarnings(
        "MagicNumber",
        "LongMethod",
        "MaxLineLength"
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_prayer)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))

        supportActionBar?.title = "Create Post"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Categories load asynchronously and reach this activity through
        // PrayerCategoriesLoadListener.
        db.collection("post_types")
            .get()
            .addOnCompleteListener(PrayerCategoriesLoadListener(this@AddPrayerActivity))

        // This fixed list fills the type dropdown and is also passed to
        // PrayerTypeItemClickListener, so both see the same order.
        val list = arrayListOf(
            "Prayers to Mother Mary",
            "Prayers to Jesus",
            "Prayers to Holy Spirit",
            "Prayers to Holy Saints",
            "General Prayers",
            "Family Prayers",
            "Catechism",
            "Good Hymns",
            "Christian Songs",
            "Other"
        )
        val adapter =
            ArrayAdapter(this@AddPrayerActivity, R.layout.list_item, list)
        (findViewById<TextInputLayout>(R.id.prayerTypeTextInputLayout).editText as? AutoCompleteTextView)?.setAdapter(adapter)
        // One listener class serves two buttons; 0 selects submit and 1, on the image, selects the
        // other action.
        findViewById<View>(R.id.addPrayerButton).setOnClickListener(SubmitPrayerClickListener(0, this))

        findViewById<TextInputEditText>(R.id.prayerNameEditText).addTextChangedListener(PrayerNameWatcher(this@AddPrayerActivity))
        findViewById<TextInputEditText>(R.id.prayerCategoryNameEditText).addTextChangedListener(
            CategoryNameWatcher(
                this@AddPrayerActivity
            )
        )
        findViewById<TextInputEditText>(R.id.prayerTextEditText).addTextChangedListener(PrayerTextWatcher(this@AddPrayerActivity))
        findViewById<AutoCompleteTextView>(R.id.prayerTypeAutoCompleteTextView).onItemClickListener =
            PrayerTypeItemClickListener(
                this@AddPrayerActivity,
                list
            )
        findViewById<ImageView>(R.id.ivPost).setOnClickListener(SubmitPrayerClickListener(1, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only Up, goes back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
