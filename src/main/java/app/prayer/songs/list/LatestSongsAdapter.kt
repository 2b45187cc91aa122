package app.prayer.songs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatatra.R
import com.quatatra.databinding.LayoutYoutubeCardBinding
import app.media.item.MediaItem
import java.util.Random

/**
 * Cards for recent media items; the item lambda receives the tapped item.
 */
class LatestSongsAdapter(val arrayList: List<MediaItem>, val item: (MediaItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LatestSongsHolder(LayoutYoutubeCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as LatestSongsHolder
        val mediaItem = arrayList[position]
        itemHolder.layoutBinding.tvTitle.text = mediaItem.title
        itemHolder.layoutBinding.tvSubTitle.text = mediaItem.subTitle
        // Selected is set so single-line text views can scroll long titles if the layout enables
        // it.
        itemHolder.layoutBinding.tvTitle.isSelected = true
        itemHolder.layoutBinding.tvSubTitle.isSelected = true

        itemHolder.layoutBinding.root.setOnClickListener(LatestSongClickHandler(adapter = this, song = mediaItem))

        // Show a random thumbnail; fall back to the play icon if that fails
        try {
            val imageView = itemHolder.layoutBinding.latestThumb5
            val thumbs = mediaItem.thumbs
            // A different thumbnail may be picked on every rebind; an empty thumbs list makes
            // nextInt throw, which the catch turns into the play icon.
            val thumb = thumbs[Random().nextInt(thumbs.size)]
            Glide.with(imageView).asBitmap().load(thumb).placeholder(R.drawable.ic_play).into(imageView)
        } catch (error: Exception) {
            // Any failure while picking or loading the thumbnail shows the play icon instead of
            // leaving a stale image.
            Glide.with(itemHolder.layoutBinding.latestThumb5).load(R.drawable.ic_play).into(itemHolder.layoutBinding.latestThumb5)
        }
    }

    /**
     * Keeps the view binding so children are reached without findViewById.
     */
    class LatestSongsHolder(binding: LayoutYoutubeCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding: LayoutYoutubeCardBinding = binding
    }
}
