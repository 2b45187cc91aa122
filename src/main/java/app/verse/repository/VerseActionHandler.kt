package app.verse.repository

import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quatatra.R
import com.quatatra.bible.domain.entities.VerseDisplayEntity
import com.quatatra.bible.ui.verse.VerseFragment
import com.quatatra.photoeditor.ui.EditImageActivity
import app.analytics.AnalyticsLogger

class VerseActionHandler(private val fragment: VerseFragment,private val entity: VerseDisplayEntity): VerseBottomSheet.VerseSheetListener{
    override fun onPlayVerse() {
        // While speech is playing, a tap stops it, shuts the engine down and drops the reference,
        // so playback toggles off and the icon goes back to play.
        if (fragment.tts?.isSpeaking == true) {
            fragment.tts?.let {
                it.stop()
                it.shutdown()
                fragment.tts = null
            }
            (fragment.findCachedView(R.id.playFab) as FloatingActionButton)
                .setImageResource(R.drawable.ic_play)
        } else {
            (fragment.findCachedView(R.id.playFab) as FloatingActionButton)
                .setImageResource(R.drawable.ic_stop)
            // An entity with no English text speaks nothing.
            fragment.speak(entity.verseEng.orEmpty())
        }
    }

    override fun onMultiSelect() {
        fragment.isMultiSelectEnabled = true
        fragment.isSelectionPending = true
        fragment.activity?.invalidateOptionsMenu()
        fragment.activity?.invalidateOptionsMenu()
    }

    override fun onEditVerse(verse: String) {
        val intent = Intent(fragment.context, EditImageActivity::class.java)
        // The verse text travels as EXTRA_TEXT, and the analytics event is logged after the editor
        // is started.
        intent.putExtra(Intent.EXTRA_TEXT, verse)
        fragment.startActivity(intent)
        val bundle = Bundle().apply {
            putString("from", "verse_fragment")
        }
        AnalyticsLogger.logEvent("poster_from", bundle)

    }

    override fun onBookmarkToggled() {
        // Refetches the chapter in the stored language. A missing preference or null preferences
        // falls back to an empty string, and nothing is fetched if no chapter is set.
        fragment.chapter?.let { fragment.viewModel.fetchVerse(it, fragment.preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "")?:"") }
        // Set before observing so VerseListObserver selects and scrolls to this verse when the
        // refreshed list arrives.
        fragment.selectedVerseNo = entity.verse_no
        // Each call registers a new observer on the fragment's lifecycle.
        fragment.viewModel.verses.observe(fragment, VerseListObserver(fragment))
    }

    override fun onColorTagged() {
        fragment.chapter?.let { fragment.viewModel.fetchVerse(it, fragment.preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "")?:"") }
        fragment.selectedVerseNo = entity.verse_no
        fragment.viewModel.verses.observe(fragment, VerseListObserver(fragment))
    }
}
