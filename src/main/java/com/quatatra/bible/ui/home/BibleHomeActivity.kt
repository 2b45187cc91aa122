package com.quatatra.bible.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.chapter.ActionChapterToPager
import app.bible.chapter.getChapters
import app.bible.home.ApplicationOwner
import app.bible.home.HomeViewModelInitializer
import app.bible.home.SearchResultsAdapter
import app.bible.home.SearchViewModel
import app.listener.AppSettings
import app.viewmodel.ViewModelFactory
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookApplication
import com.quatatra.base.PrayerBookBaseActivity
import kotlinx.coroutines.launch

/**
 * Hosts the Bible screens (books, chapters, chapter pager, bookmarks, settings) and the verse
 * search. Opened from a daily verse notification, it opens that verse.
 */
class BibleHomeActivity : PrayerBookBaseActivity(), AppSettings, ApplicationOwner {

    /**
     * Answers ApplicationOwner with this activity itself.
     */
    override val host: Activity
        get() = this

    /**
     * Built on first use, which is in onCreate when the results are observed.
     */
    private val searchViewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(HomeViewModelInitializer(this)))
            .get(SearchViewModel::class.java)
    }

    private var searchItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bible_home)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))

        // Tapping a result collapses the search first, which hides the results list, then opens
        // that verse.
        val searchAdapter = SearchResultsAdapter(getBibleLanguage()) { verse ->
            searchItem?.collapseActionView()
            openVerse(verse.book_no, verse.actual_chapter_no, verse.verse_no)
        }
        findViewById<RecyclerView>(R.id.searchRecycler).apply {
            layoutManager = LinearLayoutManager(this@BibleHomeActivity)
            adapter = searchAdapter
        }
        searchViewModel.verses.observe(this, Observer { searchAdapter.setItems(it) })

        // Runs only on a fresh start, so a recreated activity does not navigate to the verse
        // again. Missing extras fall back to 0.
        if (savedInstanceState == null && intent.getBooleanExtra("notification", false)) {
            openVerse(
                intent.getIntExtra("bookNo", 0),
                intent.getIntExtra("actualChapter", 0),
                intent.getIntExtra("verseNo", 0)
            )
        }
    }

    /**
     * Opens the chapter pager of the book at the chapter whose actual number is given, scrolled to
     * the verse.
     */
    fun openVerse(bookNo: Int, actualChapter: Int, verseNo: Int) = lifecycleScope.launch {
        val application = application as PrayerBookApplication
        // If no book has this number, the coroutine ends without navigating.
        val book = application.lazyBooksRepository.value.getBooks().firstOrNull { it._id == bookNo } ?: return@launch
        val chapters = application.lazyChaptersRepository.value.getChapters(book)
        // The pager position is one above the list index. Index 2 gives 3, and no matching chapter
        // (-1) gives 0.
        val position = chapters.indexOfFirst { it.actualChapterNo == actualChapter }
        Navigation.findNavController(this@BibleHomeActivity, R.id.nav_host_fragment)
            .navigate(R.id.chaptersPagerFragment, ActionChapterToPager(book, position + 1, verseNo).arguments)
    }

    /**
     * Items 1 (copy), 2 (share) and 5 (font size) start hidden; the verse screen shows them.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bible_home, menu)
        searchItem = menu.findItem(R.id.action_search)
        (searchItem?.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchViewModel.searchVerse(query)
                return true
            }

            // Returning false leaves the change to the SearchView's default handling.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // The results list is visible only while search is expanded. Returning true lets the
            // expand go ahead.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                findViewById<RecyclerView>(R.id.searchRecycler).visibility = View.VISIBLE
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                findViewById<RecyclerView>(R.id.searchRecycler).visibility = View.GONE
                return true
            }
        })
        return true
    }

    /**
     * Only the bookmark and settings items navigate, and they use their own item IDs as
     * destinations. Everything else goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.bookmarkListFragment, R.id.settingsFragment -> {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(item.itemId)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
