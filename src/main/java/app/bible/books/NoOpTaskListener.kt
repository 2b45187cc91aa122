package app.bible.books

import d.k.b.d.a.i.a
import d.k.b.d.a.i.r

/**
 * Listener that accepts a task and discards its result.
 */
object NoOpTaskListener : a<Void> {
    override fun a(task: r<Void>) {
        // The result of the task is ignored.
    }
}
