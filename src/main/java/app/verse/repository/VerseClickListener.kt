package app.verse.repository

import android.view.View
import com.quatatra.bible.domain.entities.VerseDisplayEntity

class VerseClickListener(val entity: VerseDisplayEntity, val callback: (VerseDisplayEntity) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Every tap forwards the bound entity, whatever view was clicked.
        callback(entity)
    }
}
