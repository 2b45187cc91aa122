package com.quatatra.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quatatra.R
import app.prayer.ProfileUpdateListener
import app.analytics.AnalyticsLogger
import app.prayer.NotificationSettingsFragment
import app.prayer.NotificationSwitchListener
import com.github.dhaval2404.imagepicker.ImagePicker

// Click handlers of the account screen, chosen by code
class ActionClickListener(private val code: Int, private val target: Any) : View.OnClickListener {

    /**
     * Codes 0 to 8 match the values passed in AccountActivity, and target must be that activity
     * for every code except 2.
     */
    override fun onClick(view: View?) {
        when (code) {
            // Sends feedback by email; a failure to start the activity is printed and shown in a toast.
            0 -> {
                with(target as AccountActivity) {
                    try {
                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        val uri = Uri.parse("mailto:contact@app-mail.example")
                        sendIntent.data = uri
                        sendIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("contact@app-mail.example")
                        )
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Prayer Book Feedback")
                        startActivity(sendIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            "Impossible to find an application for email",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // The invite text is the stored display name followed by the fixed message and the
            // short link; with no stored name it begins with a space.
            1 -> {
                (target as AccountActivity).shareText(
                    ((target as AccountActivity)
                        .getSharedPreferences(
                            "com_prayerbook_preferences",
                            Context.MODE_PRIVATE
                        ).getString("PREFS_USER_DISPLAY_NAME", "") ?: "")
                        .plus(" is inviting you to QuataTra. Join your family and friends and be part of the QuataTra community. ")
                        .plus((target as AccountActivity).getString(R.string.url_short_link_to_ps))
                )
            }
            // Opens the store page for this package; the toast shows when no activity can handle
            // the link.
            2 -> {
                val appPackageName = (target as Activity).packageName
                try {
                    target.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        target,
                        "Impossible to find an application for the market",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // tabPos 0 opens the first tab of the request list.
            3 -> {
                AnalyticsLogger.logSimpleEvent("i_pray_for")
                (target as Activity).startActivity(
                    Intent(
                        target as AccountActivity,
                        PrayerRequestListActivity::class.java
                    ).apply { putExtra("tabPos", 0) })
            }
            // tabPos 1 opens the second tab of the request list.
            4 -> {
                AnalyticsLogger.logSimpleEvent("my_requests")
                (target as Activity).startActivity(
                    Intent(
                        target as AccountActivity,
                        PrayerRequestListActivity::class.java
                    ).apply { putExtra("tabPos", 1) })
            }
            // The listener is assigned after the fragment is shown.
            5 -> {
                ((target as AccountActivity)).let {
                    val fragment = NotificationSettingsFragment()
                    fragment.show(it.supportFragmentManager, fragment.tag)
                    fragment.listener = NotificationSwitchListener(it)
                }
            }
            // The name field's visibility decides whether all the inputs are hidden or shown.
            6 -> {
                if ((target as AccountActivity).findCachedView(R.id.fullNameTextInputLayout)!!.isShown) {
                    AccountActivity.hideInputFields(target)
                } else {
                    target.showInputFields()
                }
            }
            // Opens the profile photo picker.
            7 -> {
                target as AccountActivity
                // Opens the image picker for the profile photo
                val imagePicker = ImagePicker.with(target)
                imagePicker.crop(1.0F, 1.0F)
                // 512 KB = 512 * 1024 = 524288 bytes.
                imagePicker.compress(512)
                imagePicker.maxResultSize(720, 720)
                imagePicker.start()
            }
            // Checks name, email, email pattern, phone, then phone length, in that order; only the
            // first failure is shown.
            8 -> {
                target as AccountActivity

                val phoneNumber = String.format(
                    "%s",
                    (target.findCachedView(R.id.phoneEditText) as TextInputEditText).text
                )
                val emailAddress = String.format(
                    "%s",
                    (target.findCachedView(R.id.emailEditText) as TextInputEditText).text
                )
                val displayName = String.format(
                    "%s",
                    (target.findCachedView(R.id.fullNameEditText) as TextInputEditText).text
                )

                // A name made only of spaces counts as empty.
                if (displayName.trim().isEmpty()) {
                    (target.findCachedView(R.id.fullNameTextInputLayout) as TextInputLayout).error =
                        target.getString(
                            R.string.message_pls_add_your_name
                        )
                    return
                }

                if (emailAddress.trim().isEmpty()) {
                    (target.findCachedView(R.id.emailTextInputLayout) as TextInputLayout).error =
                        target.getString(
                            R.string.message_pls_add_your_email_address
                        )
                    return
                }

                // The untrimmed text is matched, so spaces around the email fail this check.
                if ((Patterns.EMAIL_ADDRESS.matcher(emailAddress)).matches() != true) {
                    (target.findCachedView(R.id.emailTextInputLayout) as TextInputLayout).error =
                        target.getString(
                            R.string.message_pls_enter_valid_email_address
                        )
                    return
                }

                if (phoneNumber.trim().isEmpty()) {
                    (target.findCachedView(R.id.phoneTextInputLayout) as TextInputLayout).error =
                        target.getString(
                            R.string.message_pls_add_your_phone_number
                        )
                    return
                }

                // The trimmed length is checked, so no 9-digit number with a trailing space
                // passes.
                if (phoneNumber.trim().length < 10) {
                    (target.findCachedView(R.id.phoneTextInputLayout) as TextInputLayout).error =
                        target.getString(
                            R.string.message_pls_enter_a_phone_number
                        )
                    return
                }

                (target.findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing =
                    true

                // The fields are read again so the values sent are exactly what passed the checks.
                val desiredPhone = String.format(
                    "%s",
                    (target.findCachedView(R.id.phoneEditText) as TextInputEditText).text
                )
                val desiredEmail = String.format(
                    "%s",
                    (target.findCachedView(R.id.emailEditText) as TextInputEditText).text
                )
                val desiredLoc = String.format(
                    "%s",
                    (target.findCachedView(R.id.locationEditText) as TextInputEditText).text
                )
                val desiredName = String.format(
                    "%s",
                    (target.findCachedView(R.id.fullNameEditText) as TextInputEditText).text
                )
                val bundle =
                    Bundle().apply {
                        putString(
                            "location",
                            desiredLoc
                        )
                        putString(
                            "display_name",
                            desiredName
                        )
                    }
                // Only location and name are logged; email and phone are left out.
                AnalyticsLogger.logEvent("profile_update", bundle)

                val db =
                    target.db

                // The document is read first, and ProfileUpdateListener receives both that read
                // and the new values.
                db.collection("registered_users")
                    .document(
                        target.getSharedPreferences(
                            "com_prayerbook_preferences",
                            Context.MODE_PRIVATE
                        )
                            .getString("PREFS_UID", "") ?: ""
                    )
                    .let { userRef ->
                        userRef.get().addOnCompleteListener(
                            ProfileUpdateListener(
                                target,
                                userRef,
                                desiredName,
                                desiredEmail,
                                desiredLoc,
                                desiredPhone
                            )
                        )
                    }
            }


        }
    }
}
