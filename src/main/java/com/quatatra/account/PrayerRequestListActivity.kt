package com.quatatra.account

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.main.tabs.TabPagerAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

class PrayerRequestListActivity : PrayerBookBaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prayer_list)
        val toolbar = findViewById<View>(R.id.toolbar) as MaterialToolbar
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setTitle("Prayer Requests")
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowTitleEnabled(true)
        // Callers pick the opening tab with the "tabPos" extra; when it is absent the first tab
        // opens.
        var currentItem = getIntent().getIntExtra("tabPos", 0)
        val tabPagerAdapter = TabPagerAdapter(getSupportFragmentManager())
        tabPagerAdapter.titles = arrayListOf(getString(R.string.im_praying_for),getString(R.string.my_requests))
        findViewById<ViewPager>(R.id.viewPager).setAdapter(tabPagerAdapter)
        // Must run after setAdapter, because the pager needs an adapter before it can select a
        // page.
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(currentItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }


}
