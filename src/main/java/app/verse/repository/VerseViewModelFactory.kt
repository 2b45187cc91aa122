package app.verse.repository

import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.ui.verse.VerseFragment

/**
 * Called as a function to build the fragment's VerseViewModel from the application's primary
 * repository.
 */
class VerseViewModelFactory(private val owner: VerseFragment) : () -> VerseViewModel {
    override fun invoke(): VerseViewModel {
        // Throws if the fragment is detached (null activity) or if the application is not
        // PrayerBookApplication.
        return VerseViewModel((owner.activity?.application as PrayerBookApplication).primaryRepository)
    }
}
