package app.bookmark

import android.content.DialogInterface

/**
 * Holds no state, so one shared instance serves every dialog.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
