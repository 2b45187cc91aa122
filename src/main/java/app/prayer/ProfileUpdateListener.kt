package app.prayer

import android.content.Context
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.quatatra.R
import com.quatatra.account.AccountActivity
import d.k.b.b.o.e
import d.k.b.b.o.j
import d.k.d.z.f
import d.k.d.z.g

class ProfileUpdateListener(
    private val activity: AccountActivity,
    private val userDocument: f,
    private val displayName: String,
    private val email: String,
    private val location: String,
    private val phone: String
  ) : e<g> {
    /**
     * The fields are written only if the profile document exists; if it does not, nothing happens
     * and the refresh spinner keeps running.
     */
    override fun a(task: j<g>) {
      if (task.q()) {
        if (task.m().a()) {
          Log.e("Signed USER ", "exists")
          // Each field is a separate update call on the document, so some may succeed while others
          // fail.
          userDocument.e(
              "displayName",
              displayName
            )
          userDocument.e("email", email)
          userDocument.e("location", location)
          userDocument.e("phone", phone)

          // Local preferences are updated right after the update calls are issued, not after they
          // are confirmed.
          activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREFS_USER_DISPLAY_NAME", displayName)
            .apply()

          activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREFS_USER_EMAIL", email)
            .apply()

          activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREFS_USER_PHONE", phone)
            .apply()

          activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREFS_USER_LOCATION", location)
            .apply()

          AccountActivity.hideInputFields(activity)
          activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

          Snackbar.make(
            activity.findViewById<TextInputLayout>(R.id.fullNameTextInputLayout),
            activity.getString(R.string.profile_updated),
            Snackbar.LENGTH_SHORT
          ).show()
        }
      } else {
        // A failed read of the document ends the refresh and shows a failure message.
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

        Snackbar.make(
          activity.findViewById<TextInputLayout>(R.id.fullNameTextInputLayout),
          activity.getString(R.string.profile_update_failed),
          Snackbar.LENGTH_SHORT
        ).show()
      }
    }
}
