package app.prayer.report

import android.content.DialogInterface

/**
 * Shared listener for dialog buttons that should only dismiss; being an object, one instance
 * serves every dialog.
 */
object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Intentionally does nothing
    }
}
