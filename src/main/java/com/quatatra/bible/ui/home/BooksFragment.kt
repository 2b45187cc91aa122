package com.quatatra.bible.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.books2.BookListAdapter
import app.bible.books2.BooksHost
import app.bible.books2.BooksViewModel
import app.bible.books2.BooksViewModelFactory
import app.speech.SpeechFragment
import app.viewmodel.ViewModelFactory
import com.quatatra.R

/**
 * The Bible home's first screen: the books as a grid; a book opens its chapters.
 */
class BooksFragment : SpeechFragment(), BooksHost {

    /**
     * Scoped to this fragment rather than to the hosting activity.
     */
    private val viewModel: BooksViewModel by lazy {
        ViewModelProviders
            .of(this, ViewModelFactory(BooksViewModelFactory(this)))
            .get(BooksViewModel::class.java)
    }

    /**
     * Gives BooksHost this fragment's activity, which is null while the fragment is detached.
     */
    override fun activity(): Activity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_books, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(getString(R.string.label_bible))
        val bookAdapter = BookListAdapter(bibleLanguage) { book ->
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_books_to_chapters, bundleOf("book" to book))
        }
        view.findViewById<RecyclerView>(R.id.recyclerBooks).apply {
            // Two books per row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = bookAdapter
        }
        // Tied to the view's lifecycle, so a recreated view does not stack observers on the old
        // one.
        viewModel.booksLiveData.observe(viewLifecycleOwner, Observer { bookAdapter.setBooks(it) })
        // Loads on every view creation. The result arrives through the observer above.
        viewModel.loadBooks()
    }
}
