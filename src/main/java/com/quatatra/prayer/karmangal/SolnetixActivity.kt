package com.quatatra.prayer.karmangal

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.databinding.ActivitySolnetixBinding
import app.model.section.SectionTab
import app.prayer.list.Prayer
import app.solnetix.SolnetixDocumentListener
import app.solnetix.SolnetixFailureListener
import app.solnetix.SolnetixFragment
import app.solnetix.SolnetixPagerAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayoutMediator
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

/**
 * Shows one church rite ("prayer" extra) as tabs. The rite's document `karmangal/{prayer id}` is
 * read from the cloud store; pull to refresh reads it again.
 */
class SolnetixActivity : PrayerBookBaseActivity() {

    lateinit var binding: ActivitySolnetixBinding

    private lateinit var pagerAdapter: SolnetixPagerAdapter

    private val tabs = ArrayList<SectionTab>()

    private var prayer: Prayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySolnetixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prayer = intent.getParcelableExtra("prayer")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = prayer?.itemNameMl
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        MobileAds.initialize(this)
        binding.adView.loadAd(AdRequest.Builder().build())

        pagerAdapter = SolnetixPagerAdapter(20, this)
        // tabs is the list given to the pager adapter and to the tab titles, so setTabs refills it
        // rather than replacing it.
        pagerAdapter.sections = tabs
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(tabs)).attach()

        binding.swipeRefreshLayout.setOnRefreshListener { loadRite() }
        loadRite()
    }

    private fun loadRite() {
        binding.swipeRefreshLayout.isRefreshing = true
        // With no "prayer" extra, prayer?.id.toString() gives "null" as the document id.
        db.collection("karmangal").document(prayer?.id.toString()).get()
            .addOnSuccessListener(SolnetixDocumentListener(this))
            .addOnFailureListener(SolnetixFailureListener(this))
    }

    fun setTabs(sections: ArrayList<SectionTab>) {
        // The list is cleared and refilled in place so that the adapter and TabTitleConfigurator
        // keep the same list.
        tabs.clear()
        tabs.addAll(sections)
        // The attached TabLayoutMediator rebuilds the tabs when the adapter reports the change.
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * New pages take the size from the pager adapter; the pages already made redraw their rows.
     */
    override fun onFontSizeChanged(fontSize: Int) {
        // This is set before the loop so that pages created later start at the new size.
        pagerAdapter.fontSize = fontSize
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is SolnetixFragment) {
                fragment.fontSize = fontSize
                // The adapter is null when the fragment has no list yet. Then only the fragment's
                // own size is updated.
                fragment.adapter?.fontSize = fontSize
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.solnetix_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_font_size) {
            showFontSizeDialog()
            return true
        }
        // Any other item, home included, acts as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
