package app.home

import d.k.b.d.a.i.a
import d.k.b.d.a.i.r

/**
 * Listener triggered when Play Store review is closed
 */
@Suppress("ClassName", "LocalVariableName")
class ReviewFlowListener<ResultT>(val owner: ReviewRequestListener<*>) : a<Void> {
    /**
     * Runs on success and on failure alike, so the section always opens once the flow ends.
     */
    override fun a(task: r<Void>) {
        // The flow has finished. The API does not indicate whether the user
        // reviewed or not. Therefore continue to the selected section.
        owner.activity.openSection(owner.homeItem.code)
    }

}
