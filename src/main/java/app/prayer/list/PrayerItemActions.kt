package app.prayer.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import app.analytics.AnalyticsLogger
import app.common.ScreenshotHelper
import app.viewmodel.ActivityUtils
import com.quatatra.R
import com.quatatra.bible.ui.daily_verse.DailyVerseActivity
import com.quatatra.bible.ui.home.BibleIntroActivity
import com.quatatra.prayer.PrayerActivity
import com.quatatra.prayer.worship_month.WorshipMonthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PrayerItemActions(private val activity: PrayerActivity) :
    PrayerListAdapter.OnPrayerItemClickListener {
    override fun onBibleThoughtClicked(prayer: Prayer) {
        AnalyticsLogger.logSimpleEvent("bible_thought")
        val sharedPref = activity.prefs

        // A null prefs object counts as a first visit, so the intro screen is shown whenever
        // preferences are unavailable.
        if (sharedPref?.getBoolean("PREFERENCE_FIRST_TIME", true) != false) {
            val intent = Intent(activity, BibleIntroActivity::class.java)
            activity.startActivity(intent)
            // The flag is cleared only after the intro is started, so every later tap goes
            // straight to the daily verse.
            activity.prefs?.edit {
                putBoolean("PREFERENCE_FIRST_TIME", false)
            }
        } else {
            val intent = Intent(activity, DailyVerseActivity::class.java)
            // With no bibleThought on the prayer, these extras are stored as null and the
            // receiving screen gets no values.
            intent.putExtra("book", prayer.bibleThought?.book)
            intent.putExtra("bookNo", prayer.bibleThought?.bookNo?.toInt())
            intent.putExtra("verseNo", prayer.bibleThought?.verseNo?.toInt())
            intent.putExtra("actualChapter", prayer.bibleThought?.actualChapter?.toInt())
            intent.putExtra("notification", true)
            activity.startActivity(intent)
        }
    }

    override fun onPrayerClicked(prayer: Prayer, position: Int) {
        // Type 7 rows open their own screen and skip the view count, analytics and scroll that
        // other rows get.
        if (prayer.type == 7) {
            val intent = Intent(
                activity,
                WorshipMonthActivity::class.java
            )
            intent.putExtra(
                "prayer",
                prayer
            )
            activity.startActivity(intent)
        } else {
            activity.updatePrayerCount(prayer, false)
            val params = Bundle()
            params.putString(
                "specific_prayer_name",
                prayer.itemNameEn
            )
            AnalyticsLogger.logEvent(
                "specific_prayer",
                params
            )
            // Posted so the offset is read after the recycler has laid out the newly expanded row.
            // The target is the recycler's top plus the child's top inside it.
            PrayerActivity.getBinding(activity).prayerRecycler.post {
                val y = PrayerActivity.getBinding(activity)
                    .prayerRecycler.y + (PrayerActivity.getBinding(activity)
                    .prayerRecycler.getChildAt(position).y)
                val prayerScroll = activity.findViewById(R.id.prayerScroll) as NestedScrollView?
                prayerScroll!!.smoothScrollTo(
                    0, y.toInt()
                )
            }
        }
    }

    override fun onPrayerShareClicked(prayer: Prayer, view: View) {
        activity.scope.launch {
            try {
                // Do heavy work on IO dispatcher
                // Call the screenshot capture and saving in a background thread
                val file: File? = withContext(Dispatchers.IO) {
                    val bitmap = ScreenshotHelper.captureScreen(view)
                    ScreenshotHelper.saveScreenshot(activity, bitmap)
                }
                val urlShortLinkToPs: String = activity.getString(
                    R.string.url_short_link_to_ps
                )
                // A null file means nothing was saved, and then nothing is shared and no text
                // fallback runs.
                if (file != null) {
                    ActivityUtils.shareImage(
                        activity,
                        file, urlShortLinkToPs,
                        activity.getString(R.string.app_name)
                    )
                }
            } catch (ignored: Exception) {
                // Any failure while capturing or sharing falls back to sharing the prayer's names
                // and descriptions as plain text.
                val urlShortLinkToPs: String = activity.getString(
                    R.string.url_short_link_to_ps
                )
                val msg: String =
                    "${prayer.itemNameMl}(${prayer.itemNameEn})\n${prayer.itemDescriptionMl}\n${prayer.itemDescriptionEn}\n$urlShortLinkToPs"
                activity.shareText(msg)
            }
        }
        // This runs as soon as the coroutine is launched, before the share finishes, and whether
        // or not it succeeds.
        activity.updatePrayerCount(prayer, true)
    }
}
