package app.bible.books

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.books2.BooksViewModel
import app.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R
import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.data.entity.VersePreferenceEntity

/**
 * Bottom sheet that lists books with a switch each; Save writes one verse preference per selected
 * book and deletes it for each unselected one.
 */
class VerseBoxSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.ModalBottomSheetDialog

    private var bookAdapter: BookListAdapter? = null

    private val booksViewModel: BooksViewModel by lazy {
        // Kept by the activity, so the writes Save starts outlive the closed sheet.
        ViewModelProviders.of(requireActivity(), ViewModelFactory {
            BooksViewModel((activity?.application as PrayerBookApplication).dao)
        }).get(BooksViewModel::class.java)
    }

    var preferences: SharedPreferences? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferences = context.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verse_box_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A missing preference falls back to an empty string, which the adapter treats as
        // non-English.
        val language = preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "") ?: ""
        // Each row click toggles its own book, so only that row is rebound.
        bookAdapter = BookListAdapter(language) { position ->
            bookAdapter?.notifyItemChanged(position)
        }

        view.findViewById<RecyclerView>(R.id.booksRecycler).apply {
            layoutManager = LinearLayoutManager(this@VerseBoxSheet.context, LinearLayoutManager.VERTICAL, false)
            adapter = bookAdapter
        }
        booksViewModel.loadPreferenceBooks()
        booksViewModel.preferenceBooks.observe(viewLifecycleOwner, Observer { books ->
            val language = preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "")
            // Both branches need at least 73 books, or subList throws IndexOutOfBoundsException.
            if (language == "English") {
                // The English list skips some of the first 46 books
                val otBooks = books.subList(0, 16)
                val ntBooks = books.subList(18, 19)
                val otTripitaka = books.subList(21, 26)
                val ntTripitaka = books.subList(28, 31)
                val intro = books.subList(32, 46)
                // Indices 46 to 72 are shown in both languages.
                val saintBooks = books.subList(46, 73)

                // The slices are views over the observed list and are flattened into one list
                // before reaching the adapter.
                bookAdapter?.setBooks(listOf(otBooks, ntBooks, otTripitaka, ntTripitaka, intro, saintBooks).flatten())
            } else {
                val intro = books.subList(0, 46)
                val saintBooks = books.subList(46, 73)
                bookAdapter?.setBooks(listOf(intro, saintBooks).flatten())
            }
        })

        view.findViewById<MaterialTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<MaterialTextView>(R.id.tvSave).setOnClickListener {

            // The sheet is closed before writing; the writes go through the view model captured by
            // the lazy property.
            dismiss()
            bookAdapter?.books?.let { books ->
                for(book in books) {
                    if(book.selected) {
                        booksViewModel.insertVersePreference(VersePreferenceEntity(book._id))
                    } else {
                        booksViewModel.deleteVersePreference(book._id)
                    }
                }
            }

            // Reloading republishes preferenceBooks, so any still-attached observer sees the saved
            // state.
            booksViewModel.loadPreferenceBooks()
        }
    }
}
