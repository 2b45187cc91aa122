package app.bible.books

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.bible.domain.entities.BookDisplayEntity

/**
 * Adapter whose list is replaced wholesale by setBooks; selection state is kept on the entities,
 * not the views.
 */
class BookListAdapter(
    private val language: String,
    private val clickListener: (Int) -> Unit): RecyclerView.Adapter<BookListAdapter.BookViewHolder>() {

    @JvmField var books: MutableList<BookDisplayEntity> = mutableListOf()

    class BookViewHolder(itemView: View, val language: String) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = books.size

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val currentBook = books[position]

        holder.itemView.apply {
            // The switch only mirrors state; clicks are handled on the whole row.
            findViewById<SwitchMaterial>(R.id.bookSelectSwitch).isEnabled = false
            val book = if(holder.language == "English") currentBook.bookEngName else currentBook.bookMalName
            findViewById<MaterialTextView>(R.id.tvBook).text = book
            // Reset before setting because recycled views keep the previous row's checked state.
            findViewById<SwitchMaterial>(R.id.bookSelectSwitch).isChecked = false
            if(currentBook.selected) {
                findViewById<SwitchMaterial>(R.id.bookSelectSwitch).isChecked = true
            }
            // A new listener is set on every bind so it holds the book now at this position.
            findViewById<LinearLayout>(R.id.mainLayout).setOnClickListener(
                BookRowClickListener(holder, currentBook, clickListener)
            )
        }
    }

    fun setBooks(items: List<BookDisplayEntity>) {
        // An empty list is ignored, so the previous books stay on screen.
        if (items.isNotEmpty()) {
            books.clear()
            books.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_select_book_item, parent, false)
        return view.run {
            BookViewHolder(this, language)
        }
    }
}
