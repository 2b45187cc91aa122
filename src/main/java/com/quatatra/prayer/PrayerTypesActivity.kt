package com.quatatra.prayer

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ListUtils
import app.databinding.ActivityPrayerTypesBinding
import app.prayer.list.BibleThought
import app.prayer.list.Prayer
import app.prayer.list.PrayerCountsListener
import app.prayer.list.PrayerSelectionHandler
import app.prayer.list.PrayerType
import app.prayer.list.PrayerTypeAdapter
import app.prayer.list.SearchAnimationListener
import app.prayer.list.SearchQueryListener
import app.prayer.search.PrayerSearchAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

/**
 * The prayer book: one card per prayer type with its view and share counts from
 * `prayers_counts`, and a search over every prayer. The prayers themselves are the app's own list
 * in arrays_prayers.xml.
 */
class PrayerTypesActivity : PrayerBookBaseActivity() {

    lateinit var binding: ActivityPrayerTypesBinding

    var prayers: List<Prayer> = emptyList()

    var prayerTypes = ArrayList<PrayerType>()

    lateinit var adapter: PrayerTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrayerTypesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "പ്രാർത്ഥനകൾ - Prayers"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Ads are initialised before the banner sends its first request.
        MobileAds.initialize(this)
        binding.adView.loadAd(AdRequest.Builder().build())

        prayers = loadPrayers()
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.searchView.setOnSearchViewListener(SearchAnimationListener(this))
        binding.extendedFloatingActionButton.setOnClickListener { binding.searchView.showSearch() }

        binding.swipeRefreshPrayerType.setOnRefreshListener { loadCounts() }
        loadCounts()
    }

    /**
     * The cards are built by PrayerCountsListener once the counts have been read.
     */
    private fun loadCounts() {
        // The spinner shows at the start of every read, including the first one from onCreate.
        binding.swipeRefreshPrayerType.isRefreshing = true
        db.collection("prayers_counts").get().addOnCompleteListener(PrayerCountsListener(this))
    }

    private fun loadPrayers(): List<Prayer> {
        // These arrays are read side by side by index. ids sets the count, so every other array
        // needs at least as many entries, or the map throws ArrayIndexOutOfBoundsException.
        val ids = resources.getIntArray(R.array.prayer_ids)
        val types = resources.getIntArray(R.array.prayer_types)
        val namesMl = resources.getStringArray(R.array.prayer_names_ml)
        val namesEn = resources.getStringArray(R.array.prayer_names_en)
        val descriptionsMl = resources.getStringArray(R.array.prayer_descriptions_ml)
        val descriptionsEn = resources.getStringArray(R.array.prayer_descriptions_en)
        // "book,bookNo,verseNo,chapter" for a bible thought, empty for other prayers
        val thoughts = resources.getStringArray(R.array.prayer_bible_thoughts)
        return ids.indices.map { i ->
            val verse = thoughts[i].split(",").takeIf { it.size == 4 }?.let {
                BibleThought(it[0], it[1].toLong(), it[2].toLong(), it[3].toLong())
            }
            // Each prayer gets a new random color every time the list is loaded.
            Prayer(
                ids[i].toLong(), namesMl[i], namesEn[i], descriptionsMl[i], descriptionsEn[i],
                ListUtils.randomColor(), type = types[i], bibleThought = verse
            )
        }
    }

    /**
     * Lists the prayers whose Malayalam or English name holds the text; an empty text lists all.
     */
    fun search(query: String) {
        // Matching ignores case. An empty query matches every prayer, since every string contains
        // "".
        val results = prayers.filter {
            it.itemNameMl.contains(query, true) || it.itemNameEn.contains(query, true)
        }
        // Every query sets a new adapter instead of updating the old one.
        binding.secondRecyclerView.adapter = PrayerSearchAdapter(results, PrayerSelectionHandler(this))
    }

    /**
     * Back first closes an open search.
     */
    override fun onBackPressed() {
        // Only a press that the search view does not use goes on to leave the screen.
        if (!binding.searchView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the home button included, acts as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
