package app.bible.chapter

import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.ui.chapter.ChaptersFragment

class ChaptersViewModelInitializer(val fragment: ChaptersFragment) : Function0<ChapterViewModel> {
    override fun invoke(): ChapterViewModel {
        // Throws if the fragment is detached (null activity) or the application is not
        // PrayerBookApplication.
        val repository = (fragment.activity?.application as PrayerBookApplication).lazyChaptersRepository.value
        return ChapterViewModel(repository)
    }
}
