package com.quatatra.account

import android.content.DialogInterface

/**
 * Closes the dialog it is attached to; one shared instance is used.
 */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    companion object {
        val instance =
            DismissClickListener()
    }
}
