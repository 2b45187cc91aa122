package com.quatatra.prayer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.base.PrayerBookBaseActivity
import com.quatatra.prayer.worship_month.WorshipMonthActivity
import app.prayer.databinding.ActivityPrayersBinding
import app.prayer.list.Prayer
import app.prayer.list.PrayerItemActions
import app.prayer.list.PrayerListAdapter
import app.prayer.list.PrayerType
import app.prayer.list.ScrollToItemRunnable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PrayerActivity : PrayerBookBaseActivity() {

    internal var prayers: List<Prayer> = emptyList()
    private lateinit var adapter: PrayerListAdapter
    private lateinit var binding: ActivityPrayersBinding
    internal val scope = CoroutineScope(Dispatchers.Main)

    companion object {
        fun getBinding(activity: PrayerActivity): ActivityPrayersBinding = activity.binding
    }

    @SuppressWarnings("LongMethod", "MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrayersBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "പ്രാർത്ഥനകൾ - Prayers"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Must run after setContentView, because it receives the activity with its layout already
        // inflated.
        MobileAds.initialize(this)
        // Banner Ad
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        (intent.getParcelableExtra("prayerType") as PrayerType?)?.apply {
            supportActionBar?.title = itemNameMl
            this@PrayerActivity.binding.itemImage.setImageResource(itemImage)
            this@PrayerActivity.prayers = this.prayers
        }

        binding.prayerRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PrayerListAdapter(prayers, PrayerItemActions(this))
        binding.prayerRecycler.adapter = adapter

        // A missing prayerID defaults to 0; if no prayer has id 0, position stays 0 and nothing is
        // marked selected.
        val prayerID = intent.getIntExtra("prayerID", 0)

        if (prayers.isNotEmpty()) {
            val prayer = prayers.firstOrNull {
                it.id == prayerID.toLong()
            }
            // A type-7 prayer opens WorshipMonthActivity instead. The early return skips selection
            // and scrolling, but this activity stays open underneath.
            if (prayer?.type == 7) {
                startActivity(Intent(this, WorshipMonthActivity::class.java).apply {
                    putExtra("prayer", prayer)
                })
                return
            }
            // Index of the selected prayer, shared with the scroll runnable
            val position = Ref.IntRef()
            position.element = 0
            prayers.forEachIndexed { index, prayerData ->
                prayerData.isSelected = false
                if (prayerData.id == prayerID.toLong()) {
                    position.element = index
                    prayerData.isSelected = true
                }
            }
            // Posting defers the scroll until the RecyclerView has laid out its items.
            binding.prayerRecycler.post(ScrollToItemRunnable(this, position))
        }
    }

    internal fun updatePrayerCount(prayerData: Prayer, isShare: Boolean) {
        // This map is used only when no counts document exists yet; a missing count starts at 1 for the action taken, so
        // the first view or share counts.
        val prayerHashMap = HashMap<String, Any>().also {
            it["id"] = prayerData.id
            it["prayer_name"] = prayerData.itemNameEn
            it["view_count"] = prayerData.viewCount ?: if (isShare) 0L else 1L
            it["share_count"] = prayerData.shareCount ?: if (isShare) 1L else 0L
        }

        val docRef =
            db.collection("prayers_counts").document(prayerData.itemNameEn)
        docRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (task.result.exists()) {
                    Log.e("prayers_counts ", "exists")
                    if (isShare) {
                        // increment() changes the value on the server, so concurrent updates don't
                        // overwrite each other.
                        docRef.update("share_count", FieldValue.increment(1))
                    } else {
                        docRef.update("view_count", FieldValue.increment(1))
                    }
                } else {
                    // Between the get and this set another client may create the document; set
                    // would then replace its counts.
                    db.collection("prayers_counts")
                        .document(prayerData.itemNameEn)
                        .set(prayerHashMap)
                        .addOnSuccessListener(PrayerCountSuccessListener)
                        .addOnFailureListener(PrayerCountFailureListener)
                    Log.e("prayers_counts ", "Empty Data")
                }
            } else {
                Log.d("PrayerActivity", "Error getting documents: ", task.exception)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
