package app.home

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Listener triggered when Play Store review is closed
 */
@Suppress("ClassName", "LocalVariableName")
class ReviewFlowListener(val owner: ReviewRequestListener) : OnCompleteListener<Void> {
    /**
     * Runs on success and on failure alike, so the section always opens once the flow ends.
     */
    override fun onComplete(task: Task<Void>) {
        // The flow has finished. The API does not indicate whether the user
        // reviewed or not. Therefore continue to the selected section.
        owner.activity.openSection(owner.homeItem.code)
    }

}
