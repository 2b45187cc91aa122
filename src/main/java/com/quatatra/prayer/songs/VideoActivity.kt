package com.quatatra.prayer.songs

import android.os.Bundle
import android.view.MenuItem
import app.databinding.ActivityVideoBinding
import app.media.item.MediaItem
import app.prayer.songs.list.VideoPlaybackListener
import com.google.android.gms.ads.AdRequest
import com.quatatra.base.PrayerBookBaseActivity

/**
 * Plays the first video of the media item passed under "media" in the YouTube player.
 */
class VideoActivity : PrayerBookBaseActivity() {

    lateinit var binding: ActivityVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val media = intent.getParcelableExtra<MediaItem>("media")
        supportActionBar?.title = media?.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.adView.loadAd(AdRequest.Builder().build())

        binding.titleView.text = media?.title
        binding.subtitleView.text = media?.subTitle
        // The player view observes the activity lifecycle, so it follows the screen through pause
        // and destroy.
        lifecycle.addObserver(binding.playerView)
        // Only the first URL plays. With no media or an empty url list, no listener is added and
        // nothing plays.
        media?.urls?.firstOrNull()?.let {
            binding.playerView.addYouTubePlayerListener(VideoPlaybackListener(it))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, home included, acts as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
