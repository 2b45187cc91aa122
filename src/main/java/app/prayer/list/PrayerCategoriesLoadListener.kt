package app.prayer.list

import android.util.Log
import android.widget.CompoundButton
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.R
import com.quatatra.prayer.AddPrayerActivity
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import app.prayer.model.PostType

/**
 * Fills the category chip group from the query result and keeps the list of types in the activity
 * in sync.
 */
class PrayerCategoriesLoadListener(val activity: AddPrayerActivity) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(complete: Task<QuerySnapshot>) {

        if (complete.isSuccessful) {
            // Clearing first keeps a repeated load from duplicating entries in the list.
            if (!activity.selectedTypes.isEmpty()) {
                activity.selectedTypes.clear()
            }
            for (document in complete.result) {
                // A missing "type" field becomes an empty name rather than a null.
                val postType = PostType(document.getLong("id"), document.getString("type") ?: "")
                activity.selectedTypes.add(postType)
                val chip = Chip(activity, null)
                chip.setPadding(10, 10, 10, 10)
                chip.text = document.getString("type") ?: ""
                // The tag ties the chip to the same PostType stored in the list, so checking the
                // chip updates that entry.
                chip.tag = postType
                chip.isCheckable = true
                chip.setOnCheckedChangeListener(CheckedChangeListener)
                activity.findViewById<ChipGroup>(R.id.chipGroup).addView(chip)
            }
        } else {
            // On failure no chips are added and the error is only logged.
            Log.d(
                UserPrayersCardActivity.TAG,
                "Error getting prayer requests:"
                        + complete.exception
            )
        }
    }

    /**
     * Mirrors each chip's checked state into the enabled flag of the PostType in its tag.
     */
    object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            (buttonView!!.tag as PostType).enabled = isChecked
        }
    }
}
