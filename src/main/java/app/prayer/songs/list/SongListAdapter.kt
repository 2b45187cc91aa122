package app.prayer.songs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R
import app.common.ListUtils
import app.media.model.Song

/**
 * Shows songs as expandable rows; selection lives on each Song's selected flag, so the list items
 * themselves hold the state.
 */
class SongListAdapter(var songsList: List<Song>, var onSongItemClickListener: SongItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return songsList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses one layout, so viewType is ignored.
        return SongItemHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_prayer_song_list_item, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SongItemHolder.
        val itemHolder = holder as SongItemHolder
        val song = songsList[position]
        itemHolder.itemView.findViewById<TextView>(R.id.itemText).text = song.title
        itemHolder.itemView.findViewById<TextView>(R.id.descItem).text = song.song.trim()
        // Views are recycled, so text and count are hidden on every bind before the selected check
        // turns them back on.
        itemHolder.itemView.findViewById<TextView>(R.id.descItem).visibility = View.GONE

        itemHolder.itemView.findViewById<LinearLayout>(R.id.countLayout).run {
            visibility = View.GONE
        }

        // Only the selected song shows its text and count
        if (song.selected) {
            itemHolder.itemView.findViewById<TextView>(R.id.descItem).visibility = View.VISIBLE
            itemHolder.itemView.findViewById<LinearLayout>(R.id.countLayout).run {
                visibility = View.VISIBLE
            }
        }

        // The background is reset on each bind so a recycled row does not keep another row's
        // colour.
        itemHolder.itemView.findViewById<ConstraintLayout>(R.id.songBodyView)
            .run { setBackgroundColor(ListUtils.backgroundColor()) }

        // Handlers capture the song and position at bind time; a rebind replaces them.
        itemHolder.container.setOnClickListener(SongItemClickHandler(adapter = this, song = song, position = position))
        itemHolder.itemView.findViewById<AppCompatImageView>(R.id.shareImageView)
            .setOnClickListener(ShareClickHandler(adapter = this, song = song))
    }

    /**
     * Callbacks to the screen: a row newly becoming selected, and the share icon being tapped.
     */
    interface SongItemListener {

        fun onSongItemClick(song: Song, position: Int)

        fun onShareClick(song: Song)
    }
}
