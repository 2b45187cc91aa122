package com.quatatra.prayer.aldaren

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.quatatra.R
import app.common.ListUtils
import app.aldaren.AldaRenActionHandler
import app.aldaren.PrayerTypeAdapter
import app.aldaren.PrayerVote
import app.prayer.list.PrayerType
import com.quatatra.base.PrayerBookBaseActivity

class GoodHymnsActivity : PrayerBookBaseActivity() {
    private val hymns = ArrayList<PrayerVote>()
    companion object {
        const val REFRESH_ID = 0
    }

    /**
     * Called only from the fetch callback, once the list is filled; it builds a new adapter over
     * the same list each time rather than notifying the old one.
     */
    private fun setupRecycler(activity: GoodHymnsActivity) {
        // Initialize SwipeRefreshLayout
        val swipeRefreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAldaRen)
        // Stop the refresh indicator once the hymns are loaded
        swipeRefreshLayout.isRefreshing = false

        // Initialize RecyclerView
        activity.findViewById<RecyclerView>(R.id.aldaRenRecycler).layoutManager = LinearLayoutManager(this@GoodHymnsActivity, LinearLayoutManager.VERTICAL, false)

        // Set up adapter
        val adapter = PrayerTypeAdapter(activity.hymns, AldaRenActionHandler(activity))
        activity.findViewById<RecyclerView>(R.id.aldaRenRecycler).adapter = adapter
    }

    private fun loadHymns() {
        // Clearing first keeps a pull-to-refresh from appending a second copy of every entry.
        hymns.clear()

        // Firestore fetch
        val jesusHymns = resources.getStringArray(R.array.worship_jesus_hymn_ml)
        // Results arrive ordered by the numeric "id" field, so Firestore entries keep that order
        // ahead of the local array entries.
        db.collection("good_hymn").orderBy("id")
            .get()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    for (document in task.result) {
                        // A document without a numeric "id" makes the non-null assertion below
                        // throw inside the callback.
                        val id = document.getLong("id")
                        val descMl = document.get("desc_ml", String::class.java)
                        val descEn = document.get("desc_en", String::class.java)
                        // Colors are picked again on every load, so a refresh recolors every row.
                        val color = ListUtils.randomColor()
                        val prayerVote = PrayerVote(
                            id!!,
                            descMl,
                            descEn,
                            color
                        )
                        hymns.add(prayerVote)
                    }
                    // Local array entries are always appended after the fetched ones; their ids
                    // restart at 0, so they can repeat ids from Firestore.
                    for (i in jesusHymns.indices) {
                        val unique = jesusHymns[i]
                        val color = ListUtils.randomColor()
                        val prayerVote = PrayerVote(
                            i.toLong(),
                            unique,
                            "",
                            color
                        )
                        hymns.add(prayerVote)
                    }
                    setupRecycler(this@GoodHymnsActivity)
                } else {
                    // On failure the list falls back to the local good_hymn array followed by the
                    // same local array as on success, so the screen is never left empty.
                    Log.e("GoodHymnsActivity", "Error getting hymns: ", task.exception)
                        // Ids here are array positions, so both local arrays produce ids starting
                        // at 0; with three entries in each, ids read 0, 1, 2, 0, 1, 2.
                        val good_hymn = resources.getStringArray(R.array.good_hymn)
                       for (i in good_hymn.indices) {
                            val unique = good_hymn[i]
                            val color = ListUtils.randomColor()
                            val prayerVote = PrayerVote(
                                i.toLong(),
                                unique,
                                "",
                                color
                            )
                            hymns.add(prayerVote)
                        }
                    for (i in jesusHymns.indices) {
                        val unique = jesusHymns[i]
                        val color = ListUtils.randomColor()
                        val prayerVote = PrayerVote(
                            i.toLong(),
                            unique,
                            "",
                            color
                        )
                        hymns.add(prayerVote)
                    }

                    setupRecycler(this@GoodHymnsActivity)
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_good_hymns)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "സുകൃതജപങ്ങൾ"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Show the image of the selected prayer type
        val selectedKarmam = intent.getParcelableExtra<PrayerType>("prayerType")
        // Without a prayerType extra the header image keeps its layout default.
        if (selectedKarmam != null) {
            val prayerImage: ImageView = findViewById(R.id.itemImage)
            prayerImage.setImageResource(selectedKarmam.itemImage)
        }

        // Initialize SwipeRefreshLayout
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAldaRen)
        // The indicator is shown before the first load and cleared in setupRecycler whether the
        // fetch succeeded or failed.
        swipeRefreshLayout.isRefreshing = true
        // Set up SwipeRefreshLayout listener
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAldaRen).setOnRefreshListener {
            loadHymns()
        }

        // Initialize RecyclerView
        loadHymns()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
