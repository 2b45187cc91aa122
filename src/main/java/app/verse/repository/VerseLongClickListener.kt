package app.verse.repository

import android.view.View
import com.quatatra.bible.domain.entities.VerseDisplayEntity

class VerseLongClickListener(
    private val entity: VerseDisplayEntity,
    private val callback: (VerseDisplayEntity) -> Unit,
    private val listener: VerseAdapter.LongClickListener?
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener?.onVerseLongClick(entity)
        // Returning true consumes the event so no click fires afterwards, even when the listener
        // is null.
        return true
    }
}
