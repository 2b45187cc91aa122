package app.prayer.songs.list

import android.view.View
import app.media.model.Song

/**
 * Toggles a row: tapping the selected song collapses it, tapping another selects it alone.
 */
class SongItemClickHandler(val adapter: SongListAdapter, val song: Song, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (song.selected) {
            // Collapsing does not call the listener; only a new selection reports a click.
            adapter.songsList.forEach { it.selected = false }
        } else {
            adapter.songsList.forEach { it.selected = false }
            song.selected = true
            adapter.onSongItemClickListener.onSongItemClick(song, position)
        }
        // Every row is refreshed, so no previously selected row elsewhere keeps showing
        // expanded until it is rebound.
        adapter.notifyDataSetChanged()
    }
}
