package com.quatatra.prayer.songs

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMediaTypeBinding
import app.media.item.MediaItem
import app.media.model.LyricListFragment
import app.media.model.MediaItemClickHandler
import app.media.model.PrayerSearchListener
import app.media.model.SearchQueryListener
import app.media.model.SongPrayerOpener
import app.media.model.YoutubeDetailsFragment
import app.media.viewmodel.MediaViewModel
import app.media.viewmodel.SongsLoadListener
import app.prayer.search.SongSearchAdapter
import app.prayer.songs.list.LatestSongsAdapter
import com.google.android.gms.ads.AdRequest
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

/**
 * Media from the "media" collection above the song categories from the "songs" collection. A
 * media item opens its videos in place of the categories; search filters the songs.
 */
class MediaTypeActivity : PrayerBookBaseActivity() {

    lateinit var binding: ActivityMediaTypeBinding

    private lateinit var viewModel: MediaViewModel

    var songs: MutableList<Song> = ArrayList()

    private val searchResults = ArrayList<Song>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "ഗാനങ്ങൾ - Songs"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.adView.loadAd(AdRequest.Builder().build())

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        // This adapter is built once over searchResults. filterSongs changes that list in place
        // and notifies, so the list must stay the same object.
        binding.secondRecyclerView.adapter = SongSearchAdapter(searchResults, SongPrayerOpener(this))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.searchView.setOnSearchViewListener(PrayerSearchListener(this))

        // The view model is scoped to the activity, so the observers below get its current values
        // again after the activity is recreated.
        viewModel = ViewModelProvider(this).get(MediaViewModel::class.java)
        viewModel.mediaItems.observe(this) { items ->
            binding.refreshLayout.isRefreshing = false
            // A null list shows an empty row.
            binding.recyclerView.adapter = LatestSongsAdapter(items ?: ArrayList(), MediaItemClickHandler(this))
        }
        viewModel.songs.observe(this) { list ->
            binding.refreshLayout.isRefreshing = false
            // A null list is treated as no songs, and search then finds nothing.
            songs = list ?: ArrayList()
            // Each new songs value puts a fresh category list into frameLayout, built from a copy
            // of songs.
            val fragment = LyricListFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList("songsList", ArrayList(songs)) }
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit()
        }
        binding.refreshLayout.setOnRefreshListener { loadMedia() }
        loadMedia()

        // The search opens at start only when "showSearch" is true.
        if (intent.getBooleanExtra("showSearch", false)) {
            binding.searchView.showSearch()
        }
    }

    private fun loadMedia() {
        // Both loads start together: media through the view model, and songs through
        // SongsLoadListener into the same view model.
        viewModel.loadMediaItems(db)
        db.collection("songs").get().addOnCompleteListener(SongsLoadListener(viewModel))
    }

    /**
     * Shows the videos of a media item in place of the song categories; back returns to them.
     */
    fun openPrayerMedia(mediaType: Int, mediaItem: MediaItem) {
        val fragment = YoutubeDetailsFragment()
        fragment.arguments = Bundle().apply { putParcelable("media", mediaItem) }
        // This page goes on the back stack, so back pops it and the categories show again.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment)
            .addToBackStack("media_$mediaType").commit()
    }

    /**
     * Songs whose title or search key holds the query; an empty query clears the results.
     */
    fun filterSongs(query: String) {
        searchResults.clear()
        // A query of only spaces counts as blank and leaves the results empty. Matching ignores
        // case.
        if (query.isNotBlank()) {
            songs.filterTo(searchResults) {
                it.title.contains(query, true) || it.subtitle.contains(query, true)
            }
        }
        binding.secondRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_media_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            binding.searchView.showSearch()
            return true
        }
        // Other items, home included, act as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
