package app.prayer.songs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R
import app.media.model.PrayerSongType

/**
 * One card per song type, listing its songs as numbered lines on the type's own background colour.
 */
class PrayerTypeAdapter(val prayerTypeTypes: ArrayList<PrayerSongType>, val clickListener: (PrayerSongType, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return prayerTypeTypes.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TypeItemHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_prayer_song_type_item, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns TypeItemHolder.
        val containerView = holder as TypeItemHolder
        val prayerType = (prayerTypeTypes[position])
        containerView.itemView.findViewById<TextView>(R.id.tvTitle).run {
            text = prayerType.title
        }

        val songList = prayerType.songsList
        val sb = StringBuilder()
        // Numbered list of song titles, trimmed of control characters and spaces
        songList.indices.forEach {
            val song = songList[it]
            // Numbering starts at 1, e.g. index 0 titled "  Amen " becomes "1. Amen".
            sb.append("${it + 1}. ${song.title.trim { ch -> ch <= ' ' }}")
            // Each line ends in a newline, so the text has a trailing one; an empty song list
            // gives an empty string.
            sb.append("\n")
        }

        containerView.itemView.findViewById<TextView>(R.id.tvContent).run {
            text = sb.toString()
        }

        containerView.itemView.findViewById<ConstraintLayout>(R.id.containerLayout).run {
            setBackgroundColor(prayerType.bgColor)
        }

        containerView.itemView.setOnClickListener(TypeClickHandler(adapter = this, prayerType = prayerType, position = position))
    }
}
