package com.quatatra.prayer.worship_month

import android.os.Bundle
import android.view.MenuItem

import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

import app.worship.Worship
import app.worship.WorshipPagerAdapter

/**
 * Pages through the worship list handed over in the extras, opening at the chosen entry.
 */
class WorshipMonthDetailsActivity: PrayerBookBaseActivity() {
    var items = ArrayList<Worship>()
    var selectedPosition = 0
    var pagerAdapter: WorshipPagerAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worship_month_details)
        val toolbar: MaterialToolbar = findViewById(R.id.worshipToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        val extras = intent.extras
        extras?.let{
            // A missing key falls back to the first page.
            selectedPosition = it.getInt("selectedPosition", 0)
            supportActionBar?.title = it.getString("title")
            // A missing list gives an empty pager rather than a crash.
            items = it.getParcelableArrayList("worshipList")?: ArrayList()
            val adapter = WorshipPagerAdapter(supportFragmentManager)
            pagerAdapter = adapter
            adapter.wayOfCrossStations = items
            findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
            // Set after the adapter is attached, so the pager has pages to move to. A position
            // past the end is clamped by ViewPager.
            findViewById<ViewPager>(R.id.pager).currentItem = selectedPosition
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
