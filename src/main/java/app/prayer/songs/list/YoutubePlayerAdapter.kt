package app.prayer.songs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.databinding.LayoutYoutubePlayerItemBinding

/**
 * One embedded YouTube player per entry in arrayList; the item lambda receives the tapped
 * position.
 */
class YoutubePlayerAdapter(val arrayList: List<String>, val item: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return YoutubePlayerHolder(binding = LayoutYoutubePlayerItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerHolder = (holder as YoutubePlayerHolder)
        val url = arrayList[position]
        // A new listener is added on every bind, so a recycled player collects one listener per
        // bind.
        playerHolder.binding.ytPlayer.addYouTubePlayerListener(VideoPlaybackListener(url))

        // The click reports only the position, not the url.
        playerHolder.binding.root.setOnClickListener(PlayerIndexClickHandler(adapter = this, position = position))
    }

    class YoutubePlayerHolder(val binding: LayoutYoutubePlayerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
