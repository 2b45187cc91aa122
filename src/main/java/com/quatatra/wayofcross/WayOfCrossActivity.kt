package com.quatatra.wayofcross

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quatatra.R
import app.analytics.AnalyticsLogger
import com.quatatra.base.PrayerBookBaseActivity
import app.common.ListUtils
import app.station.Station
import com.quatatra.stations.WayOfCrossAdapter
import com.quatatra.wayofcross.details.WayOfCrossDetailActivity

class WayOfCrossActivity : PrayerBookBaseActivity() {
    private lateinit var toolbar: Toolbar
    /**
     * Two parallel lists of 14 stations built in onCreate; both are passed by reference to
     * adapters and to the detail screen.
     */
    private val oldWayOfCross = ArrayList<Station>()
    private val newWayOfCross = ArrayList<Station>()
    companion object {
        fun openDetail(activity: WayOfCrossActivity, position: Int, isOld: Boolean) {
            val builder = Intent(activity, WayOfCrossDetailActivity::class.java)
            // The new list is put first and replaced under the same key when isOld is true, so the
            // detail screen gets exactly one list.
            builder.putParcelableArrayListExtra("wayOfCrossList",activity.newWayOfCross)
            if(isOld) builder.putParcelableArrayListExtra("wayOfCrossList",activity.oldWayOfCross)
            builder.putExtra("selectedPosition", position)
            builder.putExtra("isOld", isOld)
            activity.startActivity(builder)
        }

        // The activity parameter is not used; only the station name and version string reach the
        // analytics event.
        fun logSelection(activity: WayOfCrossActivity, station: Station, type: String) {
            val param = Bundle()
            param.putString("selected_way_of_cross", station.name)
            param.putString("selected_way_of_cross_version", type)
            AnalyticsLogger.logEvent("way_of_cross",param)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_way_of_cross)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title ="കുരിശിന്റെ വഴി"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        val oldWayCardBtn = findViewById<MaterialCardView>(R.id.oldCard)
        oldWayCardBtn.setOnClickListener(WayOfCrossClickListener(0, this))
        val newWayCardButton = findViewById<MaterialCardView>(R.id.newCard)
        newWayCardButton.setOnClickListener(WayOfCrossClickListener(1, this))
        // All four string arrays must hold at least 14 entries; indexes 0..13 are read directly
        // and a shorter array throws.
        val digitList = resources.getStringArray(R.array.station_digits)
        val nameList = resources.getStringArray(R.array.statio_names_ml)
        val contentOld = resources.getStringArray(R.array.wayofcrossold)
        val contentNew = resources.getStringArray(R.array.wayofcrossnew)
        (0..13).forEach {
            // Station ids are 1-based: index 0 gives id 1, index 13 gives id 14.
            oldWayOfCross.add(Station((it+1).toLong(),digitList[it],
                nameList[it],nameList[it], contentOld[it], contentOld[it], ListUtils.rowColor(),1))
            newWayOfCross.add(Station((it+1).toLong(),digitList[it],
                nameList[it],nameList[it], contentNew[it], contentNew[it], ListUtils.rowColor(),1))
        }

        val oldRecycler = findViewById<RecyclerView>(R.id.oldRecycler)
        oldRecycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The old list uses click mode 1 and the new list mode 0, the reverse of the card
        // listeners below.
        val oldAdapter = WayOfCrossAdapter(oldWayOfCross,StationItemClickListener(1,this))
        findViewById<RecyclerView>(R.id.oldRecycler).adapter = oldAdapter

        val newRecycler = findViewById<RecyclerView>(R.id.newRecycler)
        newRecycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        val adapter = WayOfCrossAdapter(newWayOfCross,StationItemClickListener(0,this))
        findViewById<RecyclerView>(R.id.newRecycler).adapter = adapter
        // Mode 2 opens the video playlist instead of toggling a list.
        findViewById<FloatingActionButton>(R.id.crossPlay).setOnClickListener(WayOfCrossClickListener(2,this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up, the only item, goes back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }


}
