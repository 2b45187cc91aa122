package app.bible.chapter

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.quatatra.R
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment
import kotlin.jvm.internal.Ref

class FontSizeSeekBarListener(val fragment: ChaptersPagerFragment,
                              val fontSizeRef: Ref.IntRef,
                              val itemView: View
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Every change, including programmatic ones (fromUser false), updates the ref and redraws
        // the pager.
        fontSizeRef.element = progress
        itemView.findViewById<TextView>(R.id.tvProgress).setText("font size ${fontSizeRef.element} sp")
        fragment.pagerAdapter?.apply {
            fontSize = fontSizeRef.element
            // Redraws all pages on each step of the seek bar; the size is not saved until the save
            // button.
            notifyDataSetChanged()
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
