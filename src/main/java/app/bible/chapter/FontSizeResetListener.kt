package app.bible.chapter

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.quatatra.R
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment
import kotlin.jvm.internal.Ref

class FontSizeResetListener(val fragment: ChaptersPagerFragment,
                            private val fontSizeRef: Ref.IntRef,
                            val itemView: View
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // Falls back to 20 when nothing is saved or preferences are unavailable, discarding the
        // unsaved seek bar value.
        fontSizeRef.element = fragment.sharedPreferences?.getInt("PREFERENCE_FONT_SIZE", 20) ?: 20
        itemView.findViewById<TextView>(R.id.tvProgress).setText("font size ${fontSizeRef.element} sp")
        // The pager is redrawn so the restored size is shown at once.
        fragment.pagerAdapter?.apply {
            fontSize = fontSizeRef.element
            notifyDataSetChanged()
        }
        di.dismiss()
    }
}
