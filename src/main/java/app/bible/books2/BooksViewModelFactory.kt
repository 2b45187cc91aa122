package app.bible.books2

import com.quatatra.base.PrayerBookApplication

class BooksViewModelFactory(private val host: BooksHost): () -> BooksViewModel {
    override fun invoke(): BooksViewModel {
        // The cast throws if the host has no activity or its application is not a
        // PrayerBookApplication.
        return BooksViewModel((host.activity()?.application as PrayerBookApplication).lazyBooksRepository.value)
    }
}
