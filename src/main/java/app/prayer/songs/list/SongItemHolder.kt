package app.prayer.songs.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder for one song row; the adapter reads child views from container or itemView, which
 * are the same view.
 */
class SongItemHolder(val container: View) : RecyclerView.ViewHolder(container)
