package app.prayer.list

import android.content.DialogInterface

/**
 * Shared stateless listener that only dismisses the dialog.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    @JvmField
    val instance: DismissDialogListener = this

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
