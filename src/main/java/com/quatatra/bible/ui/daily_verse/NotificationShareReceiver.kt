package com.quatatra.bible.ui.daily_verse

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quatatra.R
import com.quatatra.photoeditor.ui.EditImageActivity

/**
 * Runs the actions of a verse notification on its extra "verse": type "edit" opens the poster
 * editor with it, any other type shares it as text.
 */
class NotificationShareReceiver : BroadcastReceiver() {

    /**
     * Does nothing when the extra "verse" is absent, so no editor or share sheet opens without
     * text.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val verse = intent.getStringExtra("verse") ?: return
        val target = if (intent.getStringExtra("type") == "edit") {
            Intent(context, EditImageActivity::class.java).putExtra(Intent.EXTRA_TEXT, verse)
        } else {
            val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, verse).setType("text/plain")
            Intent.createChooser(share, context.getString(R.string.label_share))
        }
        // The receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }
}
