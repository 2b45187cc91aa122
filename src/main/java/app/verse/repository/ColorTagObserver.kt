package app.verse.repository

import androidx.lifecycle.Observer

class ColorTagObserver(private val verseSheet: VerseBottomSheet) : Observer<Long> {
    /**
     * Any posted value, whatever the returned id, counts as success.
     */
    override fun onChanged(t: Long) {
        verseSheet.listener?.onColorTagged()
        verseSheet.dismiss()
    }
}
