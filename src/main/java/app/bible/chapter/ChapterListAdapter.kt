package app.bible.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quatatra.R
import com.quatatra.bible.domain.entities.ChapterDisplayEntity

/**
 * Adapter class for Chapter List
 *
 */
class ChapterListAdapter(private val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder>() {

    // Replacing this list does not notify the adapter; update does both.
    var chapters: List<ChapterDisplayEntity> = ArrayList()

    fun update(chapters: List<ChapterDisplayEntity>) {
        this.chapters = chapters
        notifyDataSetChanged()
    }

    override fun getItemCount() = chapters.size

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        with(holder.itemView) {
            val heading = findViewById<TextView>(R.id.heading)
            val verseCount = findViewById<TextView>(R.id.verseCount)
            val chapterCard = findViewById<MaterialCardView>(R.id.chapterCard)
            val entity = chapters[position]
            heading.text = entity.chapterNo.toString()
            // Verse range always starts at 1, e.g. verseCount 31 shows "(1 - 31)".
            verseCount.text = "(1 - " + entity.verseCount + ")"
            // The default colour is set on every bind so a recycled card from a "NEW" book does
            // not keep the green stroke.
            chapterCard.strokeColor = ContextCompat.getColor(this.context, R.color.DarkSalmon)
            if (entity.bookCategory == "NEW")
                chapterCard.strokeColor = ContextCompat.getColor(this.context, R.color.DarkOliveGreen)
            // A new listener is attached on each bind, replacing the one from the view's previous
            // item.
            chapterCard.setOnClickListener(
                ChapterClickListener(holder, entity, clickListener)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_chapter_item, parent, false)
        )
    }

    class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
