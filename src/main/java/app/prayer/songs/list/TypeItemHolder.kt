package app.prayer.songs.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder for one song-type card; the adapter looks up its child views on each bind.
 */
class TypeItemHolder(val container: View) : RecyclerView.ViewHolder(container)
