package app.bible.books

import android.app.Activity
import app.verse.repository.VerseViewModel
import com.quatatra.base.PrayerBookApplication

/**
 * Builds a VerseViewModel from the application's primaryRepository; the owner's application must
 * be a PrayerBookApplication or the cast throws.
 */
class VerseBoxViewModelFactory(private val owner: Activity) : () -> VerseViewModel {
    /**
     * Each call creates a fresh VerseViewModel over the same repository; no instance is cached
     * here.
     */
    override fun invoke(): VerseViewModel {
        val repo = (owner.application as PrayerBookApplication).primaryRepository
        return VerseViewModel(repo)
    }
}
