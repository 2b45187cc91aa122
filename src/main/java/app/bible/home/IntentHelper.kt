package app.bible.home

import android.content.Intent
import com.quatatra.base.PrayerBookBaseActivity

/**
 * Stateless; applyFlags changes the given intent in place and returns nothing.
 */
object IntentHelper {
    /**
     * The Bible home opens as a plain new screen, the same way the intro opens it after
     * extracting the data.
     */
    fun applyFlags(intent: Intent) {
        intent.addFlags(PrayerBookBaseActivity.NO_FLAGS)
    }
}
