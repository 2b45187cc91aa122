package app.verse.repository

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R
import com.quatatra.bible.domain.entities.VerseDisplayEntity

/**
 * Verses of one chapter in the chosen language (and the other one under it when multi-language
 * is on), in the chosen font size. A tap goes to selectedTextToCopy; the row shows selection,
 * bookmark and colour tag.
 */
class VerseAdapter(
    private val bibleLanguage: String,
    private val isMultiLanguage: Boolean,
    private val selectedTextToCopy: (VerseDisplayEntity) -> Unit,
    defaultFontSize: Int
) : RecyclerView.Adapter<VerseAdapter.VerseViewHolder>() {

    /**
     * Callers fill items directly. The adapter reads it only at bind time, so a change shows only
     * after the adapter is notified.
     */
    val items = mutableListOf<VerseDisplayEntity>()
    /**
     * A new fontSize, in sp, applies only to rows bound after the change.
     */
    var fontSize = defaultFontSize
    var longClickListener: LongClickListener? = null

    interface LongClickListener {
        fun onVerseLongClick(entity: VerseDisplayEntity)
    }

    class VerseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseViewHolder {
        return VerseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_verse_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VerseViewHolder, position: Int) {
        val entity = items[position]
        with(holder.itemView) {
            val heading = findViewById<TextView>(R.id.tvHeading)
            heading.text = entity.heading
            // A heading shows only when it is not blank and the Bible language is not English.
            heading.visibility = if (entity.heading.isNullOrBlank() || bibleLanguage == "English") View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvVerseNo).text = entity.verse_no.toString()
            findViewById<TextView>(R.id.tvVerse).apply {
                // The language must equal "English" exactly; any other value shows verse as the
                // main text.
                text = if (bibleLanguage == "English") entity.verseEng else entity.verse
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            }
            // With multi-language on, the other language's text follows.
            findViewById<TextView>(R.id.tvSecondVerse).apply {
                text = if (bibleLanguage == "English") entity.verse else entity.verseEng
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                visibility = if (isMultiLanguage) View.VISIBLE else View.GONE
            }
            findViewById<ImageView>(R.id.ivBookmark).visibility = if (entity.bookMarked) View.VISIBLE else View.GONE
            findViewById<View>(R.id.tagStrip).setBackgroundColor(
                when (entity.colorTag) {
                    1 -> ContextCompat.getColor(context, R.color.tag_green)
                    2 -> ContextCompat.getColor(context, R.color.tag_red)
                    3 -> ContextCompat.getColor(context, R.color.tag_blue)
                    4 -> ContextCompat.getColor(context, R.color.tag_yellow)
                    else -> Color.TRANSPARENT
                }
            )
            // Both branches set a colour, so a recycled row never keeps the previous item's
            // highlight.
            setBackgroundColor(
                if (entity.selected) ContextCompat.getColor(context, R.color.TransLightGreen) else Color.TRANSPARENT
            )
            // Listeners are replaced on every bind so that they hold this row's entity, not one
            // from an earlier binding.
            setOnClickListener(VerseClickListener(entity, selectedTextToCopy))
            // longClickListener is read at bind time, so setting it later affects only rows bound
            // afterwards.
            setOnLongClickListener(VerseLongClickListener(entity, selectedTextToCopy, longClickListener))
        }
    }
}
