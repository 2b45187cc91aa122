package app.verse.repository

import android.content.DialogInterface

/**
 * Shared stateless button handler that just closes the dialog it is attached to.
 */
object DismissClickListener  : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
