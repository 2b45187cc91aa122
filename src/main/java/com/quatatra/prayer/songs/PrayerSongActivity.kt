package com.quatatra.prayer.songs

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityPrayerSongBinding
import app.media.model.PrayerSongListener
import app.media.model.PrayerSongType
import app.prayer.songs.list.SongListAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity

/**
 * The lyrics of one song category ("prayerSongType"); a song given by "id" opens expanded. Share
 * shows the interstitial first when it is loaded and shares once it is closed.
 */
class PrayerSongActivity : PrayerBookBaseActivity() {

    lateinit var binding: ActivityPrayerSongBinding

    lateinit var mInterstitialAd: InterstitialAd

    // The song waiting to be shared while the interstitial shows.
    var songToShare: Song? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrayerSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val prayerSongType = intent.getParcelableExtra<PrayerSongType>("prayerSongType")
        supportActionBar?.title = prayerSongType?.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.adView.loadAd(AdRequest.Builder().build())

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.song_interstitial_ad_unit))
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                // A null songToShare shares nothing. The next ad is then loaded so that a later
                // share can show one.
                shareSong(songToShare)
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        })
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Without a "prayerSongType" extra the list is empty and the title is unset.
        val songsList = prayerSongType?.songsList ?: ArrayList()
        val listener = PrayerSongListener(this)
        binding.songsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.songsRecyclerView.adapter = SongListAdapter(songsList, listener)
        // -1L is the default when no "id" extra is given. A position of -1 means no song matched
        // and none opens expanded.
        val position = songsList.indexOfFirst { it.id == intent.getLongExtra("id", -1L) }
        if (position != -1) {
            // selected is set before the click is replayed, so that row is drawn expanded.
            songsList[position].selected = true
            listener.onSongItemClick(songsList[position], position)
        }
    }

    fun shareSong(song: Song?) {
        song?.let {
            // The text is the title, a blank line, the lyrics, a blank line and the short link.
            shareText("${it.title}\n\n${it.song}\n\n${getString(R.string.url_short_link_to_ps)}")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
