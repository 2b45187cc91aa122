package app.aldaren

import android.content.Intent
import android.os.Bundle
import com.quatatra.R
import app.analytics.AnalyticsLogger
import com.quatatra.photoeditor.ui.EditImageActivity
import com.quatatra.prayer.aldaren.GoodHymnsActivity

class AldaRenActionHandler(private val hymnsActivity: GoodHymnsActivity) :
    (PrayerVote, Int) -> Unit {

    // 1 shares the hymn text, 2 opens it in the poster editor
    override fun invoke(aldaRen: PrayerVote, type: Int) {
        if (type == 1) {
            // The short-link string resource is appended directly after the sentence with no
            // separator, so any spacing must come from the resource itself.
            val text = "Hey, I'm using this Prayer Book app for a while.${hymnsActivity.getString(
                R.string.url_short_link_to_ps
            )}".trimIndent()
            hymnsActivity.shareText("${aldaRen.itemDescriptionMl} $text".trimIndent())
        } else if (type == 2) {
            // The poster editor receives only the hymn text as EXTRA_TEXT; the analytics event is
            // logged after the activity is started.
            val intent = Intent(hymnsActivity, EditImageActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, aldaRen.itemDescriptionMl)
            hymnsActivity.startActivity(intent)
            val bundle = Bundle()
            bundle.putString("from", "hymn")
            AnalyticsLogger.logEvent("poster_from", bundle)
        }
    }

}
