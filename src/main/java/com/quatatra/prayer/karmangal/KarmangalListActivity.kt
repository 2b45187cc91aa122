package com.quatatra.prayer.karmangal

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import quatatra.app.databinding.ActivityKarmangalBinding
import app.prayer.list.Prayer
import app.prayer.list.PrayerType
import app.solnetix.KarmangalListCallback
import app.ui.adapter.KarmangalListAdapter
import com.quatatra.base.PrayerBookBaseActivity

class KarmangalListActivity : PrayerBookBaseActivity() {

    private lateinit var binding: ActivityKarmangalBinding

    private var karmangals: List<Prayer> = emptyList()

    private lateinit var adapter: KarmangalListAdapter

    companion object {
        const val DEFAULT_PRAYER_ID = 0
    }

    fun openPrayer(item: Prayer) {
        val bundle = Bundle()
        // The analytics event carries only the Malayalam name of the opened prayer.
        bundle.putString("selected_karmam", item.itemNameMl)
        AnalyticsLogger.logEvent("karmam_type", bundle)
        val intent = Intent(this, SolnetixActivity::class.java).apply {
            putExtra("prayer", item)
        }
        // Scene transitions exist only from Lollipop; older versions start the screen with no
        // shared animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options: ActivityOptions =
                ActivityOptions.makeSceneTransitionAnimation(this@KarmangalListActivity)
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKarmangalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "സഭാ കർമങ്ങൾ"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        com.google.android.gms.ads.MobileAds.initialize(this)
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Without a prayerType extra the list stays empty and no prayer can be opened directly.
        val selectedKarmam = intent.getParcelableExtra<PrayerType>("prayerType")
        // -1 means no prayer was requested
        val prayerID = intent.getIntExtra("prayerID", -1)
        if (selectedKarmam != null) {
            supportActionBar?.title = selectedKarmam.itemNameMl
            karmangals = selectedKarmam.prayers
        }

        binding.karmangalItemsRecycler.layoutManager =
            LinearLayoutManager(this@KarmangalListActivity, LinearLayoutManager.VERTICAL, false)
        adapter = KarmangalListAdapter(karmangals, KarmangalListCallback(this))
        binding.karmangalItemsRecycler.adapter = adapter

        // Open the requested prayer directly
        if(prayerID != -1){
            // Runs after the adapter is set, so the list is in place under the opened prayer; an
            // id not found in the list is ignored.
            val prayer = karmangals.find { it.id == prayerID.toLong() }
            if (prayer != null) {
                openPrayer(prayer)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
