package app.prayer.search

import android.view.View
import com.quatatra.prayer.songs.Song

/**
 * Holds the song bound at creation time and passes it to itemSongClick on tap.
 */
class SongSearchClickListener internal constructor(
    private val adapter: SongSearchAdapter,
    private val song: Song
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemSongClick(song)
    }
}
