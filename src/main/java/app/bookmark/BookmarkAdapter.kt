package app.bookmark

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import unnamed.BookmarkItemClickListener
import java.util.Calendar

class BookmarkAdapter (
    val language: String,
    private val clickListener: (BookmarkDisplayEntity) -> Unit,
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder>() {

    var deleteListener: OnBookmarkDeleteListener? = null


    var bookmarks: MutableList<BookmarkDisplayEntity> = mutableListOf<BookmarkDisplayEntity>()

    override fun getItemCount() = bookmarks.size

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmark = bookmarks[position]
        // Copied into a local once so both click listeners of this row get the same deleteListener
        // reference.
        val deleteListener = deleteListener
        holder.itemView.findViewById<MaterialTextView>(R.id.verse).apply {
            text = bookmark.verseEn

        }
        holder.itemView.findViewById<MaterialTextView>(R.id.author).apply {
            text = buildString {
                append(bookmark.book_eng_name)
                append(" ")
                append(bookmark.chapter)
                append(":")
                append(bookmark.verse_no)
            }
        }
        // English text is bound first, and Malayalam rows then overwrite both the reference and
        // the verse text.
        if (holder.language == "Malayalam") {
            holder.itemView.findViewById<MaterialTextView>(R.id.author).apply {
                text = buildString {
                    append(bookmark.book)
                    append(" ")
                    append(bookmark.chapter)
                    append(":")
                    append(bookmark.verse_no)
                }
            }
            holder.itemView.findViewById<MaterialTextView>(R.id.verse).apply {
                text = bookmark.verse
            }

        }




        holder.itemView.findViewById<MaterialTextView>(R.id.folderName).apply {

            text = buildString {

                // Taken as epoch milliseconds.
                val date = bookmark.addedon

                val cal = Calendar.getInstance()
                cal.timeInMillis = date

                // Compared by year and day of year, so 23:59 yesterday counts as Yesterday even a
                // minute later.
                val calendar = Calendar.getInstance()

                // Set one day back from now, which also crosses year boundaries, e.g. January 1
                // gives December 31 of the previous year.
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DATE, -1)

                val isToday = calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
                val isYesterday = yesterday.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                        yesterday.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
                if (isToday) {
                    append("Today ")
                    append(DateFormat.format("h:mm aa", cal))
                } else if (isYesterday) {
                    append("Yesterday ")
                    append(DateFormat.format("h:mm aa", cal))
                } else if (calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    append(DateFormat.format("EEEE, MMMM d, h:mm aa", cal))
                } else {
                    append(DateFormat.format("MMMM dd yyyy, h:mm aa", cal))
                }

            }


        }

        // Action 0 opens the bookmark through clickListener
        holder.itemView.findViewById<MaterialCardView>(R.id.bookmarkCard).setOnClickListener(
            BookmarkItemClickListener(
                0,
                holder,
                bookmarks[position],
                clickListener

                )
        )

        // Action 1 hands the bookmark to deleteListener
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener(
            BookmarkItemClickListener(
                1,
                holder,
                deleteListener,
                bookmarks[position])
        )

    }

    /**
     * Every row uses the adapter's language, so changing it takes a new adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        return BookmarkViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_bookmark_item, parent, false
            ), language
        )

    }


    interface OnBookmarkDeleteListener {
        /**
         * pos is meant to be the adapter position, so the caller can remove that row.
         */
        fun onDelete(bookmark: BookmarkDisplayEntity, pos: Int)
    }


    class BookmarkViewHolder(itemView: View, val language: String) :
        RecyclerView.ViewHolder(itemView)


}
