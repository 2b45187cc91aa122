package app.prayer

import android.content.Context
import com.quatatra.account.AccountActivity

class NotificationSwitchListener(
    private val activity: AccountActivity
  ) : NotificationSettingsFragment.NotificationToggleCallback {
    /**
     * Type 1 is post notifications, 2 is reaction notifications; other values do nothing.
     */
    override fun onToggle(
      notificationType: Int,
      isEnabled: Boolean
    ) {

      when (notificationType) {
        1 -> {
          // The remote field is updated first and the local flag is written right after, without
          // waiting for the remote result.
          AccountActivity.updateUserField(
            activity,
            "post_notification",
            isEnabled
          )
          activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            )
            .edit()
            .putBoolean("PREFS_USER_NOTIFICATION_POST", isEnabled)
            .apply()
        }
        2 -> {
          AccountActivity.updateUserField(
            activity,
            "reaction_notification",
            isEnabled
          )
          activity.getSharedPreferences("com_prayerbook_preferences",
              Context.MODE_PRIVATE
            )
            .edit()
            .putBoolean("PREFS_USER_NOTIFICATION_REACTION", isEnabled)
            .apply()
        }
      }

    }

}
