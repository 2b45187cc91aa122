package app.bible.home

import android.view.View
import com.quatatra.bible.domain.entities.VerseDisplayEntity

/**
 * Reports the entity bound when the listener was built, so each row passes its own verse.
 */
class VerseClickListener(holder: SearchResultsAdapter.ViewHolder, private val entity: VerseDisplayEntity, private val clickHandler: (VerseDisplayEntity) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickHandler(entity)
    }
}
