package com.quatatra.sticker

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.Launcher
import com.quatatra.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    @Test
    fun job34_tileSixOpensStickerEntry() {
        val home = Launcher.start()
        val tiles = home.findViewById<RecyclerView>(R.id.homeRecycler)
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        tiles.rootView.measure(spec(1080), spec(20000))
        tiles.rootView.layout(0, 0, 1080, 20000)
        tiles.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.itemImage).performClick()
        val entry = Launcher.follow(home) as EntryActivityStickerSticker
        assertTrue((entry as AppCompatActivity).supportActionBar != null)
        assertTrue(entry.findViewById<BottomFadingRecyclerView>(R.id.stickerPackList).layoutManager is LinearLayoutManager)
    }
}
