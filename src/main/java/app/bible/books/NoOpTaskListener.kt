package app.bible.books

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Listener that accepts a task and discards its result.
 */
object NoOpTaskListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The result of the task is ignored.
    }
}
