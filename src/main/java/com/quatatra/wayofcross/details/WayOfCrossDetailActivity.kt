package com.quatatra.wayofcross.details

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.station.Station
import app.station.ui.StationPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

/**
 * Pages through the stations handed over in "wayOfCrossList", opening at "selectedPosition".
 */
class WayOfCrossDetailActivity : PrayerBookBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_way_of_cross_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = "കുരിശിന്റെ വഴി"
        // A missing isOld extra counts as the new version.
        supportActionBar?.subtitle =
            if (intent.getBooleanExtra("isOld", false)) "പഴയ പതിപ്പ്" else "പുതിയ പതിപ്പ്"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val adapter = StationPagerAdapter(supportFragmentManager)
        adapter.wayOfCrossStations =
            intent.getParcelableArrayListExtra<Station>("wayOfCrossList") ?: ArrayList()
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
        // Set after the adapter is attached; page 0 when the extra is absent.
        pager.currentItem = intent.getIntExtra("selectedPosition", 0)
    }

    /**
     * Every menu item, not only Up, is treated as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
