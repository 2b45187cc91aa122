package com.quatatra.account

import android.content.DialogInterface

/**
 * Cancel on the logout dialog: closes it and leaves the user signed in.
 */
class LogoutCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    companion object {
        val instance =
            LogoutCancelClickListener()
    }
}
