package com.quatatra.saints

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import app.common.ListUtils
import app.saints.NovenaClickListener
import app.saints.SaintItem
import app.saints.SaintsListAdapter
import app.util.AppUtils

/**
 * Shows the saints in a grid; a tap opens that saint's novena. The grid order follows the saint
 * arrays, which must match the positions NovenaClickListener maps to novena arrays.
 */
class SaintsActivity : PrayerBookBaseActivity() {

    /**
     * Filled once in onCreate and handed to the adapter, which reads this same list.
     */
    private val saints = ArrayList<SaintItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saints)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "വിശുദ്ധർ - Saints"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val namesMl = AppUtils.getSaintsStrings(this, R.array.saints_ml, "saints_ml")
        val namesEn = AppUtils.getSaintsStrings(this, R.array.saints_en, "saints_en")
        val descriptionsMl = AppUtils.getSaintsStrings(this, R.array.saints_desc_ml, "saints_desc_ml")
        val descriptionsEn = AppUtils.getSaintsStrings(this, R.array.saints_desc_en, "saints_desc_en")
        // Driven by the Malayalam names; the other three arrays must be at least as long or the
        // indexing throws. Ids start at 1: index 0 gives id 1.
        for (index in namesMl.indices) {
            saints.add(SaintItem(index + 1, namesMl[index], namesEn[index], descriptionsMl[index],
                descriptionsEn[index], ListUtils.getRandomColor(), R.drawable.saint, false, ArrayList()))
        }

        // Two columns; the same manager also goes to NovenaClickListener.
        val manager = GridLayoutManager(this, 2)
        val recycler = findViewById<RecyclerView>(R.id.saintsRecycler)
        recycler.layoutManager = manager
        recycler.adapter = SaintsListAdapter(saints, NovenaClickListener(this, manager))
    }

    /**
     * Every menu item, not only Up, is treated as back; the super result is returned unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
