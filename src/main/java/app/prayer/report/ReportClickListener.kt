package app.prayer.report

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText

import app.prayer.model.PrayerRequest

import com.quatatra.prayer.user_prayers.UserPrayersCardActivity

import java.text.SimpleDateFormat
import java.util.Date

class ReportClickListener(
    val activity: UserPrayersCardActivity,
    val noteField: EditText,
    val prayerRequest: PrayerRequest,
    val dialog: AlertDialog
): View.OnClickListener {
    /**
     * Writes one report for the current prayer and closes the dialog; blank or whitespace-only
     * input does nothing and leaves the dialog open.
     */
    override fun onClick(v: View?) {
        val reportNote: String = noteField.text.toString()
        // Only the trimmed note is tested and stored, so surrounding spaces never reach the
        // record.
        if (reportNote.trim().isNotEmpty()) {
            // Stores the report under reported_posts/<post id>/users/<reporting user id>
            activity.db
                .collection("reported_posts")
                .document(this.prayerRequest.id.toString())
                .collection("users")
                .document(
                    activity.getSharedPreferences(
                        "com_prayerbook_preferences",
                        Context.MODE_PRIVATE
                    ).getString(
                        "PREFS_UID", ""
                    ) ?: ""
                )
                .set(
                    hashMapOf(
                        "prayerId" to activity.prayerList.get(activity.viewPosition).id.toString(),
                        "userId" to (activity.getSharedPreferences(
                            "com_prayerbook_preferences",
                            Context.MODE_PRIVATE
                        ).getString(
                            "PREFS_UID", ""
                        ) ?: ""),
                        "note" to reportNote.trim(),
                        "reportedDate" to SimpleDateFormat("dd/MM/yyyy").format(Date())
                    )
                )

            // Runs right after the write is issued, without waiting for it to finish, so the
            // dialog closes even if the write later fails.
            dialog.dismiss()
        }
    }
}
