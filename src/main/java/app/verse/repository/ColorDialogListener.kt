package app.verse.repository

import android.content.DialogInterface

/**
 * Buttons of the colour dialog: 0 (OK) closes the dialog and the sheet, 1 (Cancel) closes only the
 * dialog and goes back to the sheet. A colour itself is applied by tapping it.
 */
class ColorDialogListener(private val mode: Int, private val sheet: VerseBottomSheet) : DialogInterface.OnClickListener {
    /**
     * The dialog is dismissed for every button; any mode other than 0 leaves the sheet open.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (mode == 0) {
            sheet.dismiss()
        }
    }
}
