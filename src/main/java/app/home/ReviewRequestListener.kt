package app.home

import app.home.model.HomeItem
import com.google.android.play.core.review.ReviewInfo
import com.quatatra.home.HomeActivity
import d.k.b.d.a.g.c
import d.k.b.d.a.i.a
import d.k.b.d.a.i.r

/**
 * Listener called when the review request is completed
 */
@Suppress("ClassName", "LocalVariableName")
class ReviewRequestListener<ResultT>(val activity: HomeActivity, val reviewManager: c, val homeItem: HomeItem) : a<ReviewInfo> {
    override fun a(task: r<ReviewInfo>) {
        // Either branch opens the section, so the user always gets to the module they chose.
        if (task.g()) {
            // We got the ReviewInfo object
            val reviewInfo = task.f()
            // This listener is passed in so the flow listener can reach the activity and the
            // selected item.
            reviewManager.a(activity, reviewInfo).b(ReviewFlowListener<Void>(this))
        } else {
            // There was some problem, continue regardless of the result.
            activity.openSection(homeItem.code)

        }

    }

}
