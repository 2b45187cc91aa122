package app.prayer

import android.content.DialogInterface

/**
 * Used as the negative button: only closes the dialog and changes nothing.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
