package app.media.model

import app.media.item.MediaItem
import com.quatatra.prayer.songs.MediaTypeActivity

/**
 * Serves as a (MediaItem) -> Unit callback, opening every clicked item in media mode 2.
 */
class MediaItemClickHandler(private val activity: MediaTypeActivity) : (MediaItem) -> Unit {
    override fun invoke(mediaItem: MediaItem) {
        activity.openPrayerMedia(2, mediaItem)
    }
}
