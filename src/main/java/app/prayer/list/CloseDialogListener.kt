package app.prayer.list

import android.content.DialogInterface

/**
 * Shared stateless listener that only dismisses the dialog.
 */
object CloseDialogListener : DialogInterface.OnClickListener {
    @JvmField
    val instance: CloseDialogListener = this

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
