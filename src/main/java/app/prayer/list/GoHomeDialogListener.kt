package app.prayer.list

import android.content.DialogInterface
import android.content.Intent
import com.quatatra.home.HomeActivity
import com.quatatra.prayer.AddPrayerActivity

/**
 * Returns to the home screen and closes the add-prayer screen.
 */
class GoHomeDialogListener(val activity: AddPrayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val backAct = Intent(activity.applicationContext, HomeActivity::class.java)
        // CLEAR_TOP reuses an existing home activity in the task and removes the activities above
        // it.
        backAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(backAct)
        activity.finish()
    }
}
