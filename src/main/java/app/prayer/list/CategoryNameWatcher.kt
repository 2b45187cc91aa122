package app.prayer.list

import android.text.Editable
import android.text.TextWatcher
import com.quatatra.R
import com.quatatra.prayer.AddPrayerActivity

/**
 * Clears the category name field's error as soon as the user edits it, so a stale validation
 * message disappears.
 */
class CategoryNameWatcher(val activity: AddPrayerActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.prayerCategoryNameEditText).error = null
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
