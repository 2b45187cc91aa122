package app.bible.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.VerseDisplayEntity

/**
 * Binds search hits as rows; the language string decides whether English or Malayalam reference
 * and text are shown.
 */
class SearchResultsAdapter(val language: String, val clickListener: (VerseDisplayEntity) -> Unit) :
    RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {
    private val items = mutableListOf<VerseDisplayEntity>()

    class ViewHolder(itemView: View, val language: String) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * English values are always set first, then overwritten when the language is "Malayalam", so a
     * recycled row never keeps text from another language.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            val verseEntity = items[position]
            val listener = clickListener
            // Reference is built as book, space, chapter, colon, verse, e.g. book "John", chapter
            // 3, verse 16 gives "John 3:16".
            itemView.findViewById<MaterialTextView>(R.id.author).text = StringBuilder().apply {
                append(verseEntity.bookNameEng).append(" ").append(verseEntity.chapter).append(":")
                    .append(verseEntity.verse_no)
            }.toString()
            itemView.findViewById<TextView>(R.id.verse).text = verseEntity.verseEng
            language.let { language ->
                if (language == "Malayalam") {
                    itemView.findViewById<MaterialTextView>(R.id.author).text = StringBuilder().apply {
                        append(verseEntity.book).append(" ").append(verseEntity.chapter).append(":")
                            .append(verseEntity.verse_no)
                    }.toString()
                    itemView.findViewById<TextView>(R.id.verse).text = verseEntity.verse
                }
            }
            // The listener is reset on every bind so a recycled card reports the verse now in this
            // position, not the one it held before.
            itemView.findViewById<MaterialCardView>(R.id.searchCard).setOnClickListener {
                listener(verseEntity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_search_item, parent, false)
        return ViewHolder(root, language)
    }

    /**
     * Replaces the results; an empty list clears them.
     */
    fun setItems(list: List<VerseDisplayEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
