package app.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.home.model.HomeItem
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.quatatra.home.HomeActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

@Suppress("LocalVariableName")
class HomeItemSelectListener(val activity: HomeActivity) : HomeAdapter.OnItemClickListener {

    override fun onItemClick(homeItem: HomeItem) {
        val code = homeItem.code

        // index the opened module
        val recentBuilder = Indexable.Builder()
        recentBuilder.put("name", homeItem.subtitle)
        recentBuilder.setUrl("https://app.example/images/header-mobile.png")
        recentBuilder.put("image", "https://app.example/images/progress-phone.png")
        recentBuilder.put("description", "Prayer Book App")
        val name = recentBuilder.build()
        FirebaseAppIndex.getInstance().update(name)

        val userActions = FirebaseUserActions.getInstance()
        val viewAction = Actions.newView(homeItem.subtitle, "https://app.example/images/progress-phone.png")
        userActions.start(viewAction)

        val params = Bundle()
        params.putString("selected_module", homeItem.title)
        AnalyticsLogger.logEvent("module", params)

        // inappReview logic

        val sharedPreferences: SharedPreferences =
                activity.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        // Zero means the install time was never recorded, which starts the first-launch branch.
        val installedOn = sharedPreferences.getLong("PREFS_VALUE_APP_INSTALLED_ON", 0)
        val reviewShow = if (installedOn > 0) {
            val calendar = Calendar.getInstance()
            val currentTime = calendar.timeInMillis
            // The count is in whole days, rounded down; for example 5 days and 23 hours gives 5,
            // which still does not pass the check.
            val differenceInDays = TimeUnit.MILLISECONDS.toDays(currentTime - installedOn)
            // ask for a review only once, more than five days after the first launch
            if (differenceInDays > 5 &&
                    !sharedPreferences.getBoolean("PREFS_VALUE_REVIEW_SHOWN", false)) {
                // The flag is stored before the review is requested, so a failed request is never
                // tried again.
                sharedPreferences.edit().putBoolean("PREFS_VALUE_REVIEW_SHOWN", true).apply()
                true
            } else {
                false
            }
        } else {
            // first launch: remember when the app was installed
            val currentTime = System.currentTimeMillis()
            sharedPreferences.edit().
                    putLong("PREFS_VALUE_APP_INSTALLED_ON", currentTime).
                    apply()
            // A review is never offered on the same tap that records the install time.
            false

        }

        if (reviewShow) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()

            request.addOnCompleteListener(ReviewRequestListener(activity, manager, homeItem))
            // When a review is shown, opening the section waits for the review listeners, so this
            // return stops it from opening twice.
            return
        }

        activity.openSection(code)
    }
}
