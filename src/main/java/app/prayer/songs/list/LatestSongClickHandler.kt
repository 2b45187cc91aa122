package app.prayer.songs.list

import android.view.View
import app.media.item.MediaItem

/**
 * Forwards the tapped media item to the adapter's item lambda.
 */
class LatestSongClickHandler(val adapter: LatestSongsAdapter, val song: MediaItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.item(song)
    }
}
