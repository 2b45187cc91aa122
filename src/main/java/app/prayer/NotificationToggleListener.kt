package app.prayer

import android.widget.CompoundButton

/**
 * Forwards switch changes to the fragment's current listener; nothing is sent if no listener is
 * set.
 */
class NotificationToggleListener internal constructor(private val index: Int, fragment: NotificationSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    private val fragment: NotificationSettingsFragment
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // type 1: post notifications, type 2: reaction notifications
        when (index) {
            0 -> {
                fragment.listener?.onToggle(1, isChecked)
            }
            1 -> {
                fragment.listener?.onToggle(2, isChecked)
            }
        }
    }

    init {
        this.fragment = fragment
    }
}
