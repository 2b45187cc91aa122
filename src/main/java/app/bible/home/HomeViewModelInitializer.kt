package app.bible.home

import com.quatatra.base.PrayerBookApplication

class HomeViewModelInitializer(private val owner: ApplicationOwner) : (() -> SearchViewModel) {
    override fun invoke(): SearchViewModel {
        // Casts the application to PrayerBookApplication; the cast throws if the types
        // differ.
        return SearchViewModel((owner.host.application as PrayerBookApplication).lazyHomeRepository.value)

    }
}
