package app.prayer.list

import android.content.DialogInterface

/**
 * Shared stateless listener that only dismisses the dialog.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
