package app.prayer.songs.list

import android.view.View

/**
 * Forwards the tapped row's bound position to the adapter's item lambda.
 */
class PlayerIndexClickHandler(val adapter: YoutubePlayerAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.item(position)
    }
}
