package app.prayer

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quatatra.R
import com.quatatra.account.AccountActivity
import app.analytics.AnalyticsLogger
import app.home.model.UserProfile
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class ProfileLoadListener(
    private val activity: AccountActivity
  ) : OnSuccessListener<DocumentSnapshot> {
    /**
     * Called with the profile snapshot; a missing profile document is only logged as an analytics
     * event.
     */
    override fun onSuccess(result: DocumentSnapshot?) {
      if (result != null && result.exists()) {

        // Missing fields are written as null, which removes any earlier value for that key.
        activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
          .edit()
          .putString("PREFS_USER_DISPLAY_NAME", result.data?.get("displayName") as String?)
          .apply()

        activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
          .edit()
          .putString("PREFS_USER_EMAIL", result.data?.get("email") as String?)
          .apply()

        activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
          .edit()
          .putString("PREFS_USER_PHONE", result.data?.get("phone") as String?)
          .apply()

        activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
          .edit()
          .putString("PREFS_USER_LOCATION", result.data?.get("location") as String?)
          .apply()


        val img = result.data?.get("user_image") as String?

        activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
          .edit()
          .putString("PREFS_USER_IMAGE", img)
          .apply()

        if (result.data != null) {
          // The notification flags are only stored when the field is present, so an absent field
          // keeps the previous local value.
          if (result.data?.containsKey("post_notification") == true) {

            // The cast throws if the stored field is not a Boolean.
            val notif = result.data?.get("post_notification") as Boolean
            activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("PREFS_USER_NOTIFICATION_POST", notif)
              .apply()

          }
        }

        if (result.data != null) {
          if (result.data?.containsKey("reaction_notification") == true) {

            val notif = result.data?.get("reaction_notification") as Boolean
            activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("PREFS_USER_NOTIFICATION_REACTION", notif)
              .apply()

          }
        }

        // The profile model is rebuilt only when a uid is stored locally; otherwise userProfile
        // keeps whatever it held before.
        if ((activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .getString("PREFS_UID", "") ?: "").length > 0) {
          val loadedProfile = UserProfile(
              uid = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_UID", "") ?: "",
              displayName = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_DISPLAY_NAME", "") ?: "",
              email = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_EMAIL", "") ?: "",
              location = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_LOCATION", "") ?: "",
              phone = activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_PHONE", "") ?: "")


          // The image is kept in note and is read from the same preferences file through the
          // application context.
          loadedProfile.note = activity
            .applicationContext.getSharedPreferences("com_prayerbook_preferences",
                Context.MODE_PRIVATE
              )
            .getString("PREFS_USER_IMAGE", "") ?: ""

          activity.userProfile = loadedProfile
        }



        // Display name and location fall back to placeholder text when empty; email and phone are
        // simply left unchanged.
        if (activity.userProfile != null &&
            activity.userProfile?.displayName != null &&
            activity.userProfile?.displayName!!.isNotEmpty()
        ) {
          activity.findViewById<TextView>(R.id.displayNameTextView)
            .text = activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            ).getString("PREFS_USER_DISPLAY_NAME", "") ?: ""
          activity.findViewById<TextInputEditText>(R.id.fullNameEditText)
            .setText(
              activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_DISPLAY_NAME", "") ?: ""
            )
        } else
          activity.findViewById<TextView>(R.id.displayNameTextView)
            .text = "Your Name"
        if (activity.userProfile != null &&
            activity.userProfile?.location != null &&
            activity.userProfile?.location!!.isNotEmpty()
        ) {
          activity.findViewById<TextView>(R.id.locationTextView)
            .text = activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            )
            .getString("PREFS_USER_LOCATION", "") ?: ""
          activity.findViewById<TextInputEditText>(R.id.locationEditText)
            .setText(
              activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_LOCATION", "") ?: ""
            )
        } else
          activity.findViewById<TextView>(R.id.locationTextView)
            .text = "Your Location"

        if (activity.userProfile != null &&
            activity.userProfile?.email != null &&
            activity.userProfile?.email!!.isNotEmpty()
        ) {
          activity.findViewById<TextView>(R.id.emailTextView)
            .text = activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            )
            .getString("PREFS_USER_EMAIL", "") ?: ""
          activity.findViewById<TextInputEditText>(R.id.emailEditText)
            .setText(
              activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_EMAIL", "") ?: ""
            )
        }

        if (activity.userProfile != null &&
            activity.userProfile?.phone != null &&
            activity.userProfile?.phone!!.isNotEmpty()
        ) {
          activity.findViewById<TextView>(R.id.phoneTextView)
            .text = activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            )
            .getString("PREFS_USER_PHONE", "") ?: ""
          activity.findViewById<TextInputEditText>(R.id.phoneEditText)
            .setText(
              activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
                .getString("PREFS_USER_PHONE", "") ?: ""
            )
        }

        // The profile image is loaded only when a non-empty image value is present.
        if (activity.userProfile != null &&
            activity.userProfile?.note != null &&
            activity.userProfile!!.note?.isNotEmpty() == true
        ) {
          Glide.with(activity.findViewById<ImageView>(R.id.userImageView))
            .load(activity.userProfile?.note)
            .circleCrop()
            .into(activity.findViewById<ImageView>(R.id.userImageView))
        }


        // The rebuilt profile is passed to the view model together with the database handle.
        if (activity.userProfile != null) {
          activity.viewModel
            .loadCounts(activity.db, activity.userProfile!!)
        }
      } else {
        // The reason is fixed because this branch runs only when no profile document exists.
        val bundle = Bundle()
        bundle.putString("profile_not_found_reason", "reg_user_not_found")
        AnalyticsLogger.logEvent("get_profile_not_found", bundle)
      }
    }

  }
