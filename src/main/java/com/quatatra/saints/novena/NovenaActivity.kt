package com.quatatra.saints.novena

import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import app.saints.SaintItem
import app.saints.novena.NovenaPageChangeListener
import app.saints.novena.NovenaPagerAdapter

/**
 * One page per novena of the saint passed under "saint". St Antony's opens at the page kept in
 * prefs by NovenaPageChangeListener, or at "selectedPosition" when none is kept; the others open
 * at "selectedPosition".
 */
class NovenaActivity : PrayerBookBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_novena)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A missing extra gives null: the title is then null and the pager gets no pages.
        val saint = intent.getParcelableExtra<SaintItem>("saint")
        supportActionBar?.title = saint?.nameMl
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // The 20 is passed as it stands.
        val adapter = NovenaPagerAdapter(supportFragmentManager, 20)
        adapter.novenas = saint?.novenas ?: ArrayList()
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
        // Page 0 when the extra is absent.
        val selectedPosition = intent.getIntExtra("selectedPosition", 0)
        // Only St Antony's novena (built from R.array.st_antony) keeps its page.
        if (saint?.novenas?.firstOrNull()?.prayerText == resources.getStringArray(R.array.st_antony).first()) {
            // A kept page wins over selectedPosition; selectedPosition is used only when prefs is
            // null or holds no such key.
            pager.currentItem = prefs?.getInt("PREFERENCE_LAST_ST_ANTONY_POS", selectedPosition) ?: selectedPosition
            // Added after currentItem is set, so the opening jump is not reported to the listener.
            pager.addOnPageChangeListener(NovenaPageChangeListener(this))
        } else {
            pager.currentItem = selectedPosition
        }
    }

    /**
     * Every menu item, not only Up, is treated as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
