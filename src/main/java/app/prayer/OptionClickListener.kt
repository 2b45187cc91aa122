package app.prayer

import android.view.View

/**
 * Calls the listener before dismissing the sheet, so the action runs even if the dismissal then
 * fails.
 */
class OptionClickListener internal constructor(private val index: Int, fragment: PrayerRequestOptionsFragment) : View.OnClickListener {

    private val fragment: PrayerRequestOptionsFragment
    override fun onClick(v: View?) {
        // Any index other than 0 or 1 neither acts nor dismisses.
        when (index) {
            0 -> {
                fragment.listener.onHappyClicked()
                fragment.dismiss()
            }
            1 -> {
                fragment.listener.remove()
                fragment.dismiss()
            }
        }
    }

    init {
        this.fragment = fragment
    }

}
