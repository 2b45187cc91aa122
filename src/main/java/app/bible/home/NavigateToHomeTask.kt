package app.bible.home

import android.content.Intent
import com.quatatra.bible.ui.home.BibleHomeActivity
import com.quatatra.bible.ui.home.BibleIntroActivity

class NavigateToHomeTask(private val activity: BibleIntroActivity) : Runnable {
    override fun run() {
        val intent = Intent(activity, BibleHomeActivity::class.java)
        IntentHelper.applyFlags(intent)
        // A negative request code means no result comes back. The finish call keeps the intro
        // screen off the back stack.
        activity.startActivityForResult(intent, -1, null)
        activity.finish()
    }
}
