package app.bible.chapter

import android.content.DialogInterface
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment
import kotlin.jvm.internal.Ref

class FontSizeSaveListener(val fragment: ChaptersPagerFragment,
                           val fontSizeRef: Ref.IntRef) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        fragment.sharedPreferences?.edit()?.apply {
            // Saves the value held in the shared ref, which the seek bar listener updates while
            // dragging.
            putInt("PREFERENCE_FONT_SIZE", fontSizeRef.element)
            apply()
        }
        // Nothing is saved when sharedPreferences is null, but the dialog still closes.
        di.dismiss()
    }
}
