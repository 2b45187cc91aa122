package com.quatatra.wayofcross

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R
import app.media.item.MediaItem

class WayOfCrossClickListener(private val mode: Int,val activity: WayOfCrossActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Mode 0 toggles the old list, mode 1 the new list, mode 2 plays video; any other value
        // does nothing.
        when(mode){
            0 -> {
                val oldCardRecycler=activity.findViewById<RecyclerView>(R.id.oldRecycler)
                // isShown is also false when an ancestor is hidden, so that case makes the list
                // visible rather than hiding it.
                if (!oldCardRecycler.isShown){
                    oldCardRecycler.visibility= View.VISIBLE
                }
                else oldCardRecycler.visibility= View.GONE
            }
            1 -> {
                val newCardRecycler=activity.findViewById<RecyclerView>(R.id.newRecycler)
                if (!newCardRecycler.isShown){
                    newCardRecycler.visibility= View.VISIBLE
                    val nestedScroll = activity.findViewById<NestedScrollView>(R.id.nestedScroll)
                    // After the next layout, adds a fixed 3000 px offset; NestedScrollView clamps it to the content end,
                    // so this scrolls the newly shown list into view.
                    nestedScroll.post { nestedScroll.scrollTo(0,nestedScroll.scrollY + 3000) }
                }
                else newCardRecycler.visibility=View.GONE
            }
            2 -> {
                val intro = activity.getString(R.string.intro_ml_old)
                val tags = ArrayList<String>()
                val videoList = listOf(
                    "EuMGkMDX56E",
                    "76BfbW5SsnU",
                    "80x4TvD6TR0",
                    "ePaMyERPU-Q")
                // Id 0 with an empty tag list; the four video ids play in the given order.
                val item = MediaItem(0L,"കുരിശിന്റെ വഴി",intro,tags,videoList)
                activity.openVideo(item)
            }
        }

    }
}
