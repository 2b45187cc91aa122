package com.quatatra.solmelia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

import app.common.ListUtils
import app.solmelia.ui.PrayerItem
import app.solmelia.ui.SolmeliaTypeAdapter
import app.solmelia.ui.SolmeliaTypeSelectionListener
import app.solmelia.ui.SelectSolmeliaRunnable

import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.Actions

/**
 * Shows the six solmelia types and can open one directly from a view intent.
 */
class SolmeliaTypeActivity: PrayerBookBaseActivity() {
    val rosaries = ArrayList<PrayerItem>()

    var solmelia: PrayerItem? = null

    var adapter: SolmeliaTypeAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solmelia_type)
        val toolbar:MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "ജപമാല - Solmelia"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        val solmeliaTypesMl = resources.getStringArray(R.array.solmeliaTypes_ml)
        val solmeliaTypesEn = resources.getStringArray(R.array.solmeliaTypes_en)
        val solmeliaDescriptionsMl = resources.getStringArray(R.array.dailyPrayers_ml)
        val solmeliaDescriptionsEn = resources.getStringArray(R.array.dailyPrayers_en)
        // Needs at least six entries in the type and description arrays. Item ids run from 1 to 6.
        for(index in 0..5) {
            val prayerItem = PrayerItem((index + 1).toLong(),
                solmeliaTypesMl[index],
                solmeliaTypesEn[index],
                solmeliaDescriptionsMl[index],
                solmeliaDescriptionsEn[index],
                ListUtils.rowColor())
            rosaries.add(prayerItem)
        }

        findViewById<RecyclerView>(R.id.solmeliaTypeRecycler).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter =
            SolmeliaTypeAdapter(rosaries, SolmeliaTypeSelectionListener(this))
        findViewById<RecyclerView>(R.id.solmeliaTypeRecycler).adapter = adapter

        // Passing the launch intent through onNewIntent lets a cold start and a relaunch handle a
        // link the same way.
        onNewIntent(intent)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        val data = intent.dataString

        if (Intent.ACTION_VIEW == action && data != null) {
            // Everything after the last slash becomes the id, so data ending in a slash gives an
            // empty id.
            val id = data.substring(data.lastIndexOf("/") + 1)
            Log.e("Solmelia Index id",  id)
            try {
                // The selection is posted two seconds later on the current thread's looper, giving
                // the list time to lay out first.
                Handler().postDelayed(SelectSolmeliaRunnable(this,id), 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requires solmelia to be set: the selection listener sets it first, and onStop checks it.
     */
    fun newSolmeliaAction(): Action {
        val title = solmelia!!.subtitle
        return Actions.newView(title, "https://devotions.example/solmelia/" + solmelia!!.id)
    }

    public override fun onStop() {
        // The action is reported only after a solmelia has been chosen, and before super.onStop
        // runs.
        if (solmelia != null) {
            FirebaseUserActions.getInstance().end(newSolmeliaAction())
        }
        super.onStop()
    }
}
