package com.quatatra.sabha

import android.os.Bundle
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import com.quatatra.databinding.ActivitySabhaBinding
import com.quatatra.diocesefilter.FenmeroFragment

/**
 * Hosts the diocese list; its details are added over it in the same frameLayout.
 */
class SabhaActivity : PrayerBookBaseActivity() {

    /**
     * Set in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySabhaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySabhaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar must be the support action bar first; until then supportActionBar is null
        // and the calls below do nothing.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.title_sabha)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, FenmeroFragment(), "FenmeroFragment")
                .commit()
        }
    }

    /**
     * Up behaves exactly like back; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
