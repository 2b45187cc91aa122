package com.quatatra.bible.ui.bookmark

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.BookmarkViewModelFactory
import app.bookmark.BookmarkAdapter
import app.bookmark.BookmarkViewModel
import app.bookmark.DeleteBookmarkClickListener
import app.bookmark.DismissClickListener
import app.speech.SpeechFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatatra.R
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity
import com.quatatra.bible.ui.home.BibleHomeActivity
import unnamed.BookmarkSortDialogListener

/**
 * The bookmarked verses in the chosen sort; a tap opens the verse, the bin deletes the bookmark.
 */
class BookmarkListFragment : SpeechFragment() {

    /**
     * Looked up on first use. The provider gives back the same model across configuration changes.
     */
    val viewModel: BookmarkViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(BookmarkViewModelFactory(this))).get(BookmarkViewModel::class.java)
    }

    var adapter: BookmarkAdapter? = null

    /**
     * Option picked in the sort dialog; options 0 to 3 are sorts 1 to 4, and 1 is the default order.
     */
    @JvmField
    var selectedSortIndex = 1

    /**
     * Handed to every sort; the queries do not filter by it.
     */
    @JvmField
    var currentFilter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and the sort item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookmark_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = BookmarkAdapter(bibleLanguage) { bookmark -> openVerse(bookmark) }
        adapter?.deleteListener = object : BookmarkAdapter.OnBookmarkDeleteListener {
            override fun onDelete(bookmark: BookmarkDisplayEntity, pos: Int) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.message_delete_bookmark)
                    .setPositiveButton(R.string.ok, DeleteBookmarkClickListener(this@BookmarkListFragment, bookmark, pos))
                    .setNegativeButton(R.string.cancel, DismissClickListener)
                    .show()
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerBookmarks).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BookmarkListFragment.adapter
        }
        // Tied to the view's lifecycle, so the observer goes away with the view and is not added
        // twice when the view is rebuilt.
        viewModel.bookmarks.observe(viewLifecycleOwner, Observer { bookmarks ->
            adapter?.bookmarks = bookmarks.toMutableList()
            adapter?.notifyDataSetChanged()
        })
        // Dialog options count from 0 and sorts from 1, so the default option 1 asks for sort 2.
        viewModel.sortBookmarks(selectedSortIndex + 1, currentFilter)
    }

    /**
     * Opens the Bible home at the bookmarked verse, with the extras the daily verse uses.
     */
    private fun openVerse(bookmark: BookmarkDisplayEntity) {
        val intent = Intent(activity, BibleHomeActivity::class.java)
        // The home screen gets the book name in the reading language: the Malayalam name, or the
        // English one for any other language.
        intent.putExtra("book", if (bibleLanguage == "Malayalam") bookmark.book else bookmark.book_eng_name)
        intent.putExtra("bookNo", bookmark.book_no)
        intent.putExtra("verseNo", bookmark.verse_no)
        intent.putExtra("actualChapter", bookmark.chapterId)
        intent.putExtra("notification", true)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bookmark_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_sort -> {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.label_sort)
                .setSingleChoiceItems(R.array.bookmark_sort_options, selectedSortIndex, BookmarkSortDialogListener(0, this))
                .setPositiveButton(R.string.ok, BookmarkSortDialogListener(1, this))
                .show()
            // Returning true marks the item as handled.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
