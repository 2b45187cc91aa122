package app.bible.books2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.BookDisplayEntity

class BookListAdapter(
    private val language: String,
    private val clickListener: (BookDisplayEntity) -> Unit
) :
    RecyclerView.Adapter<BookListAdapter.BookViewHolder>() {

    private val books = mutableListOf<BookDisplayEntity>()

    class BookViewHolder(view: View, val language: String) : RecyclerView.ViewHolder(
        view
    )

    fun setBooks(books: List<BookDisplayEntity>) {
        // An empty list is ignored, so the previous books stay on screen rather than clearing.
        if (books.isNotEmpty()) {
            this.books.clear()
            this.books.addAll(books)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = books.size

    override fun onBindViewHolder(
        holder: BookViewHolder,
        position: Int
    ) {
        val book = books[position]
        with(holder.itemView){
            this.findViewById<MaterialTextView>(R.id.heading).text =
                if(holder.language == "English") book.bookEngName else book.bookMalName
            this.findViewById<MaterialTextView>(R.id.chapterCount).text =
                "(1 - ${book.chapterCount.toString()})"
            this.findViewById<MaterialCardView>(R.id.bookCard).apply {
                // The stroke is reset on every bind because recycled cards keep the colour of
                // their previous book.
                strokeColor = ContextCompat.getColor(this@with.context, R.color.DarkSalmon)
                // Only category "NEW" gets the green stroke; every other category stays salmon.
                if (book.bookCategory == "NEW") {
                    strokeColor = ContextCompat.getColor(this@with.context, R.color.DarkOliveGreen)
                }
            }
            // A new listener is set on each bind so a recycled card never reports the book it
            // showed before.
            this.findViewById<MaterialCardView>(R.id.bookCard)
                .setOnClickListener(BookClickListener(clickListener, book))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_book_item, parent, false)
        return BookViewHolder(view, language)
    }
}
