package app.prayer.songs.list

import android.view.View
import app.media.model.Song

/**
 * Passes the row's song to the screen's share callback.
 */
class ShareClickHandler(val adapter: SongListAdapter, val song: Song) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onSongItemClickListener.onShareClick(song)
    }
}
