package app.prayer.songs.list

import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.analytics.AnalyticsLogger

/**
 * Loads its video into the player and logs an analytics event each time playback enters PLAYING.
 */
class VideoPlaybackListener(val videoUrl: String) :  AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Start position is 0 seconds.
        youTubePlayer
            .loadVideo(videoUrl, 0f)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // The super call keeps the base listener's handling before logging.
        super.onStateChange(youTubePlayer, state)
        if (state == PlayerConstants.PlayerState.PLAYING) {
            val bundle = Bundle()
            // The url is sent under the key "video_url" with event "playing_video".
            bundle.putString("video_url", videoUrl)
            AnalyticsLogger.logEvent("playing_video", bundle)
        }
    }
}
