package app.prayer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewmodel.AutoClearedValueFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatatra.databinding.FragmentUserNotificationSettingsBinding

class NotificationSettingsFragment : BottomSheetDialogFragment() {

    /**
     * The binding is cleared automatically with the view lifecycle, so it must not be used after
     * onDestroyView.
     */
    private var binding by AutoClearedValueFactory.create<FragmentUserNotificationSettingsBinding>(this)

    var listener: NotificationToggleCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both switches default to on when no preference has been stored.
        val isPostNotificationEnable = requireContext().getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .getBoolean("PREFS_USER_NOTIFICATION_POST", true)
        // The initial state is set before the listeners are attached, so restoring the saved value
        // does not fire onToggle.
        binding.postNotificationsSwitch.isChecked = isPostNotificationEnable


        val isReactionNotificationEnable = requireContext().getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
            .getBoolean("PREFS_USER_NOTIFICATION_REACTION", true)
        binding.postReactionNotificationsSwitch.isChecked = isReactionNotificationEnable

        // The index passed here is 0-based; the listener maps it to the 1-based type that
        // callbacks receive.
        binding.postNotificationsSwitch.setOnCheckedChangeListener(NotificationToggleListener(0, this))
        binding.postReactionNotificationsSwitch.setOnCheckedChangeListener(NotificationToggleListener(1, this))
    }

    override  fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * type is 1 for post notifications and 2 for reaction notifications.
     */
    interface NotificationToggleCallback {
        fun onToggle(type: Int, isEnable: Boolean)
    }

}
