package app.prayer.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.databinding.LayoutPrayerSearchResultBinding
import com.quatatra.prayer.songs.Song

/**
 * Same row layout as the prayer search; title goes in the upper text view and the song text in the
 * lower one.
 */
class SongSearchAdapter(
    private val items: MutableList<Song>,
    val itemSongClick: (Song) -> Unit
) :
    RecyclerView.Adapter<SongSearchAdapter.SongSearchViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SongSearchViewHolder {
        // false defers attachment to RecyclerView; attaching here would add the row twice.
        val binding = LayoutPrayerSearchResultBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup,
            false
        )
        return SongSearchViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: SongSearchViewHolder, i: Int) {
        // The list is mutable but the adapter is not told about changes, so callers that edit it
        // must notify the adapter themselves.
        val song = items[i]
        viewHolder.binding.tvResult.text = song.title
        viewHolder.binding.tvResultEnglish.text = song.song
        // Replaced on every bind so a recycled row never opens the song it showed earlier.
        viewHolder.binding.root.setOnClickListener(SongSearchClickListener(this, song))
    }

    class SongSearchViewHolder(internal val binding: LayoutPrayerSearchResultBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
