package app.media.model

import android.util.Log
import app.analytics.AnalyticsLogger
import app.prayer.songs.list.SongListAdapter
import com.quatatra.prayer.songs.PrayerSongActivity

class PrayerSongListener(private val activity: PrayerSongActivity) : SongListAdapter.SongItemListener {
    override fun onSongItemClick(song: Song, position: Int) {
        // Posted to the RecyclerView so the child offsets are read only after the pending layout
        // pass.
        val scrollPositionTask = object : Runnable {
            override fun run() {
                val listOffset = activity.binding.songsRecyclerView.y
                val childView = activity.binding.songsRecyclerView.getChildAt(position)

                val childOffset = childView.y
                // The scroll target is the list's offset plus the child's offset, e.g. 120 + 300
                // gives 420 px.
                val destination = listOffset + childOffset
                activity.binding.scrollView.smoothScrollTo(0, destination.toInt())
            }

        }
        activity.binding.songsRecyclerView.post(scrollPositionTask)
    }

    override fun onShareClick(song: Song) {
        AnalyticsLogger.logSimpleEvent("song_lyric_share");
        // Stored on the activity so the song can still be shared after the interstitial.
        activity.songToShare = song
        // A loaded interstitial is shown first; otherwise the song is shared right away.
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            activity.shareSong(activity.songToShare);
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
    }
}
