package app.prayer.list

import android.view.View
import android.widget.AdapterView
import com.quatatra.R
import com.quatatra.prayer.AddPrayerActivity

/**
 * Clears the type error when a type is picked; positions index prayerTypeNames, so the list must
 * match the dropdown order.
 */
class PrayerTypeItemClickListener(val activity: AddPrayerActivity, val prayerTypeNames: List<String>) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.prayerTypeTextInputLayout).error = null
        // Only the exact "Other" entry shows the free-text category field.
        if (prayerTypeNames.get(position) == "Other") {
            activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.prayerCategoryNameTextInputLayout).visibility = View.VISIBLE
        } else {
            // Any other type hides the category field and removes its space from the layout.
            activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.prayerCategoryNameTextInputLayout).visibility = View.GONE
        }
    }
}
