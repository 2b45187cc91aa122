package app.prayer.songs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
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
        // A rebound player drops the listener of its last bind and, once ready, loads this url, so a
        // recycled player keeps one listener and plays the video now in its position.
        playerHolder.listener?.let {
            playerHolder.binding.ytPlayer.removeYouTubePlayerListener(it)
            playerHolder.binding.ytPlayer.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.loadVideo(url, 0f)
            })
        }
        playerHolder.listener = VideoPlaybackListener(url)
        playerHolder.binding.ytPlayer.addYouTubePlayerListener(playerHolder.listener!!)

        // The click reports only the position, not the url.
        playerHolder.binding.root.setOnClickListener(PlayerIndexClickHandler(adapter = this, position = position))
    }

    class YoutubePlayerHolder(val binding: LayoutYoutubePlayerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var listener: VideoPlaybackListener? = null
    }
}
