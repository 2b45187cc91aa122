package app.home

import app.home.model.HomeItem
import com.google.android.play.core.review.ReviewInfo
import com.quatatra.home.HomeActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Listener called when the review request is completed
 */
@Suppress("ClassName", "LocalVariableName")
class ReviewRequestListener(val activity: HomeActivity, val reviewManager: ReviewManager, val homeItem: HomeItem) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // Either branch opens the section, so the user always gets to the module they chose.
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = task.result
            // This listener is passed in so the flow listener can reach the activity and the
            // selected item.
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(ReviewFlowListener(this))
        } else {
            // There was some problem, continue regardless of the result.
            activity.openSection(homeItem.code)

        }

    }

}
