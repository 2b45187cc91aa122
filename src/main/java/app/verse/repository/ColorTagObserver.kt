package app.verse.repository

import androidx.lifecycle.Observer

class ColorTagObserver(private val verseViewModel: VerseBottomSheet) : Observer<Long> {
    /**
     * Any posted value, whatever the returned id, counts as success.
     */
    override fun onChanged(t: Long) {
        verseViewModel.listener?.onColorTagged()
        verseViewModel.dismiss()
    }
}
