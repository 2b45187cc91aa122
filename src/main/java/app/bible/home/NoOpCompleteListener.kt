package app.bible.home

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Ignores the task result, whether it succeeded or failed.
 */
object NoOpCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {}
}
