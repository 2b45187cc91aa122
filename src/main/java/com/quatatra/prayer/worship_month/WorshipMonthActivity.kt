package com.quatatra.prayer.worship_month

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

import app.common.ListUtils
import app.prayer.list.Prayer
import app.worship.Worship
import app.worship.WorshipDetailLauncher
import app.worship.WorshipItemClickHandler
import app.worship.WorshipWayAdapter

/**
 * Lists the daily worship entries for the prayer passed in the intent. Only prayer ids 84 and 37
 * build entries; any other id shows an empty list.
 */
class WorshipMonthActivity: PrayerBookBaseActivity() {

    var items  = ArrayList<Worship>()

    var prayer: Prayer? = null

    companion object{

        const val NONE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worship_month)
        val toolbar: MaterialToolbar = findViewById (R.id.toolbar)
        setSupportActionBar(toolbar)
        // If the "prayer" extra is absent, prayer stays null and the whole block below is skipped,
        // so no title is set and the list gets no adapter.
        prayer = intent.getParcelableExtra("prayer")

        prayer?.let{
            supportActionBar?.title = it.itemNameMl
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)

            val id = prayer?.id
            if(id == 84L) {
                val worshipTitleArray =
                    resources.getStringArray(R.array.worship_title_days_ml)
                val worshipJesusTitleArray =
                    resources.getStringArray(R.array.worship_jesus_title_ml)
                val worshipJesusPrayerArray =
                    resources.getStringArray(R.array.worship_jesus_prayer_ml)
                val worshipJesusJapamArray =
                    resources.getStringArray(R.array.worship_jesus_japam_ml)
                val worshipJesusHymnArray =
                    resources.getStringArray(R.array.worship_jesus_hymn_ml)
                val goodJobArray =
                    resources.getStringArray(R.array.worship_jesus_good_job_ml)
                val ivWorship = findViewById<ImageView>(R.id.ivWorship)
                Glide.with(ivWorship).load(R.drawable.worship_jesus).into(ivWorship)
                val descItem = findViewById<TextView>(R.id.descItem)
                descItem.text = getString(R.string.worship_jesus)
                // Builds exactly 30 entries, numbered 1 to 30 by index + 1. Each of the six arrays
                // read here must hold at least 30 items, or indexing throws.
                for(index in 0..29){
                    val worship = Worship(index + 1L,
                        worshipJesusPrayerArray[index],
                        "",
                        worshipTitleArray[index],
                        worshipJesusHymnArray[index],
                        "",
                        ListUtils.rowColor(),
                        84)
                    // These three fields are set on the built object rather than passed to the
                    // constructor.
                    worship.prayerTitle = worshipJesusTitleArray[index]
                    worship.japam = worshipJesusJapamArray[index]
                    worship.goodJob = goodJobArray[index]
                    items.add(worship)
                }

            } else if(id == 37L){
                val ivWorship = findViewById<ImageView>(R.id.ivWorship)
                ivWorship.setImageResource(R.drawable.worship_mary)
                val descItem = findViewById<TextView>(R.id.descItem)
                descItem.text = getString(R.string.mary_worship_desc_ml)
                val worshipTitleArray = this.resources.getStringArray(R.array.worship_title_days_ml)
                val maryPrayerArrayMl = resources.getStringArray(R.array.may_month_prayer_ml)
                val maryPrayerArrayEn = resources.getStringArray(R.array.may_month_prayer_en)
                val maryHymnsArrayMl = resources.getStringArray(R.array.worship_mother_hymns)
                val maryHymnsArrayEn = resources.getStringArray(R.array.worship_mother_hymns)
                // Builds 31 entries, numbered 1 to 31. The title, prayer and hymn arrays each need
                // at least 31 items, so worship_title_days_ml must cover 31 even though the id 84
                // branch reads only 30.
                for(index in 0..30){
                    val worship = Worship(index + 1L,
                        maryPrayerArrayMl[index],
                        maryPrayerArrayEn[index],
                        worshipTitleArray[index],
                        maryHymnsArrayMl[index],
                        maryHymnsArrayEn[index],
                        ListUtils.rowColor(),
                        37)
                    items.add(worship)
                }
            }

            // Runs for any non-null prayer, so an unmatched id still gets an adapter over an empty
            // list.
            val oldRecycler = findViewById<RecyclerView>(R.id.oldRecycler)
            oldRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            val worshipWayAdapter = WorshipWayAdapter(items, WorshipItemClickHandler(this), WorshipDetailLauncher(this))
            findViewById<RecyclerView>(R.id.oldRecycler)
                .adapter = worshipWayAdapter
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
