package app.bible.chapter

import android.view.View
import com.quatatra.bible.domain.entities.ChapterDisplayEntity

class ChapterClickListener(
    private val holder: ChapterListAdapter.ChapterViewHolder,
    entity: ChapterDisplayEntity,
    private val onChapterClick: (Int) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is read at click time rather than bind time, so it stays correct after
        // items move; the entity argument is not kept.
        onChapterClick(holder.adapterPosition)
    }
}
