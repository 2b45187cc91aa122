package app.prayer

import android.content.Context
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.quatatra.R
import com.quatatra.account.AccountActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

class ProfileUpdateListener(
    private val activity: AccountActivity,
    private val userDocument: DocumentReference,
    private val displayName: String,
    private val email: String,
    private val location: String,
    private val phone: String
  ) : OnCompleteListener<DocumentSnapshot> {
    /**
     * The fields are written only if the profile document exists; if it does not, it is created
     * with the user's uid and read again, so the fields are then written to it.
     */
    override fun onComplete(task: Task<DocumentSnapshot>) {
      if (task.isSuccessful) {
        if (task.result.exists()) {
          Log.e("Signed USER ", "exists")
          // Each field is a separate update call on the document, so some may succeed while others
          // fail.
          userDocument.update(
              "displayName",
              displayName
            )
          userDocument.update("email", email)
          userDocument.update("location", location)
          userDocument.update("phone", phone)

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
        } else {
          userDocument.set(hashMapOf("uid" to userDocument.id)).onSuccessTask { userDocument.get() }
            .addOnCompleteListener(this)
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
