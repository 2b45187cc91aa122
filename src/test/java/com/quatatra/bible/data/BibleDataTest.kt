package com.quatatra.bible.data

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.bible.chapter.getChapters
import app.bible.home.SearchViewModel
import app.bookmark.AllBookmarksSuspend
import app.bookmark.DeleteBookmarkJob
import com.quatatra.Launcher
import com.quatatra.base.PrayerBookApplication
import com.quatatra.bible.data.db.AppDatabase
import com.quatatra.bible.data.entity.BookmarkEntity
import com.quatatra.bible.data.entity.ColorTagEntity
import com.quatatra.bible.data.entity.VersePreferenceEntity
import com.quatatra.bible.ui.home.BibleHomeActivity
import com.quatatra.bible.ui.home.BibleIntroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Throws ClassCastException if Robolectric's test application is not a PrayerBookApplication.
 */
internal fun app() = RuntimeEnvironment.getApplication() as PrayerBookApplication

/** Runs the main looper (advancing its clock) until [check] holds, while other threads work. */
internal fun until(what: String, check: () -> Boolean) {
    // At most 400 rounds of 50 ms of looper clock plus 5 ms of real sleep: 20 s of main-looper
    // time and at least 2 s of wall time before failing.
    repeat(400) {
        if (check()) return
        // Runs main-thread tasks posted by background work, then the sleep gives those background
        // threads time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    fail("timed out waiting for $what")
}

/** The database instance lives in a static field that outlives each test's application. */
internal fun forgetDatabase() = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    .run { (get(null) as AppDatabase?)?.close(); set(null, null) }

/** Runs the Bible intro (it unzips bible.zip unless bible.db is there) up to its start of the Bible home. */
internal fun install(intro: Activity = Launcher.open(Intent(app(), BibleIntroActivity::class.java))): Intent {
    assertEquals(BibleIntroActivity::class.java, intro.javaClass)
    var next: Intent? = null
    // nextStartedActivity consumes the intent, so it is kept in next the moment it shows up.
    until("the Bible home") { shadowOf(intro).nextStartedActivity?.also { next = it } != null }
    assertEquals(BibleHomeActivity::class.java.name, next!!.component!!.className)
    return next!!
}

/** Each DAO call the Bible screens make, through the app's repositories, on the shipped bible.zip. */
@RunWith(RobolectricTestRunner::class)
class BibleDataTest {
    /**
     * Closes the database and clears it, so this test's application opens its own files instead of
     * reusing a database from an earlier test.
     */
    @Before
    fun setUp() = forgetDatabase()

    /**
     * A getter, so each use reads the repository of the current application.
     */
    private val verses get() = app().primaryRepository

    /**
     * Throws NoSuchElementException if no book has this _id or it has no chapter with this
     * actualChapterNo.
     */
    private suspend fun chapter(bookNo: Int, actual: Int) = app().dao.getBooks().first { it._id == bookNo }
        .let { app().lazyChaptersRepository.value.getChapters(it) }.first { it.actualChapterNo == actual }

    @Test
    fun booksChaptersVersesAndFootnotes() = runBlocking {
        install()
        val books = app().dao.getBooks()
        assertEquals(73, books.size)
        assertEquals(listOf("Genesis", "Revelation"), listOf(books.first().bookEngName, books.last().bookEngName))
        val genesis = app().lazyChaptersRepository.value.getChapters(books[0])
        // Genesis has only chapter 1 with 3 verses and chapter 2 with 2 verses in this data.
        assertEquals(listOf(1 to 3, 2 to 2), genesis.map { it.chapterNo to it.verseCount })
        // The second book has no chapter rows, which gives an empty list rather than an error.
        assertEquals(emptyList<Any>(), app().lazyChaptersRepository.value.getChapters(books[1]))

        val gen1 = verses.fetchVerse(genesis[0], "Malayalam")
        assertEquals(listOf(1, 2, 3), gen1.map { it.verse_no })
        assertTrue(gen1[0].verse.startsWith("ആരംഭത്തിൽ") && gen1[0].verseEng!!.startsWith("In the beginning"))
        // Tobit has no English text: the English Bible lists none of its verses.
        assertEquals(2, verses.fetchVerse(chapter(17, 1), "Malayalam").size)
        assertEquals(0, verses.fetchVerse(chapter(17, 1), "English").size)

        val john1 = verses.fetchVerse(chapter(50, 1), "English")
        assertEquals(listOf(true, false, false), john1.map { it.hasFootnote })
        // Only John 1:1 has a footnote here. Changing the first argument to 2, or the second to 1,
        // finds none.
        assertEquals("വചനം: ദൈവപുത്രനായ യേശുക്രിസ്തു.", verses.getFootnoteForVerse(1, 50, 1)?.footnote)
        assertNull(verses.getFootnoteForVerse(2, 50, 1))
        assertNull(verses.getFootnoteForVerse(1, 1, 1))
    }

    @Test
    fun bookmarksAndTagsAreReadBackAndSorted() = runBlocking {
        install()
        val ps23 = chapter(23, 23)
        // Verse id 9 is the second row of this chapter.
        verses.insertBookmark(9, -1)
        verses.insertOrUpdateColorTag(ColorTagEntity(2, 10))
        // Both tags are on verse id 10, the third row. The later value 4 replaces 2 instead of
        // adding a second tag.
        verses.insertOrUpdateColorTag(ColorTagEntity(4, 10))
        var rows = verses.fetchVerse(ps23, "Malayalam")
        assertEquals(listOf(false, true, false), rows.map { it.bookMarked })
        assertEquals(listOf(null, null, 4), rows.map { it.colorTag })
        verses.deleteBookmark(9)
        rows = verses.fetchVerse(ps23, "Malayalam")
        assertEquals(listOf(false, false, false), rows.map { it.bookMarked })

        // Bookmarks 1..3 on verses 11, 1, 8, added at times that do not follow their ids.
        listOf(11 to 2_000L, 1 to 1_000L, 8 to 3_000L).forEach { (verse, time) ->
            withContext(Dispatchers.IO) { verses.verseDao.insert(BookmarkEntity(0, verse, time, -1)) }
        }
        val repo = app().lazyBookmarkRepository.value
        // Takes only the first list that AllBookmarksSuspend emits.
        suspend fun sorted(mode: Int) = flow { AllBookmarksSuspend(repo, mode).invoke(this) }.first().map { it.verseId }
        // Modes 1 and 2 follow insertion order, ascending (11, 1, 8) and descending. Modes 3 and 4
        // follow the times, ascending (1000, 2000, 3000 gives 1, 11, 8) and descending.
        assertEquals(listOf(11, 1, 8), sorted(1))
        assertEquals(listOf(8, 1, 11), sorted(2))
        assertEquals(listOf(1, 11, 8), sorted(3))
        assertEquals(listOf(8, 11, 1), sorted(4))
        // Verse 11, the first bookmark in mode 1, is John 1:1.
        val first = flow { AllBookmarksSuspend(repo, 1).invoke(this) }.first()[0]
        assertEquals(listOf("John", "യോഹന്നാൻ", "In the beginning was the Word, and the Word was with God, and the Word was God."),
            listOf(first.book_eng_name, first.book, first.verseEn))
        withContext(Dispatchers.IO) { DeleteBookmarkJob(repo, first.bookmark_id).execute() }
        // Deleting the verse 11 bookmark leaves mode 2's order without it.
        assertEquals(listOf(8, 1), sorted(2))
    }

    @Test
    fun randomVerseComesFromTheChosenBooks() = runBlocking {
        install()
        // With no chosen books there is no random verse.
        assertNull(verses.getRandomVerse())
        app().dao.insertVersePreferenceEntity(VersePreferenceEntity(23))
        // Choosing the same book twice still gives one selected row.
        app().dao.insertVersePreferenceEntity(VersePreferenceEntity(23))
        app().dao.insertVersePreferenceEntity(VersePreferenceEntity(50))
        assertEquals(listOf(23, 50), app().dao.getPreferenceBooks().filter { it.selected }.map { it._id })
        val seen = (1..30).map { verses.getRandomVerse()!! }
        assertEquals(setOf(23, 50), seen.map { it.book_no }.toSet())
        assertTrue(seen.all { it.book_eng_name == if (it.book_no == 23) "Psalms" else "John" })
        withContext(Dispatchers.IO) { app().dao.bookDao.deleteChosenBook(50) }
        // After book 50 is removed, only book 23 is drawn.
        assertEquals(setOf(23), (1..10).map { verses.getRandomVerse()!!.book_no }.toSet())
    }

    @Test
    fun searchListsMatchingVersesAndKeepsOneHistoryRowPerWord() {
        install()
        val search = SearchViewModel(app().lazyHomeRepository.value)
        fun history() = AppDatabase.getInstance(app()).openHelper.readableDatabase
            .query("SELECT search_keyword, result_count FROM search_history ORDER BY _id").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList()
            }
        fun find(query: String): List<Int> {
            // Cleared so the wait sees this query's result, not the one from the previous call.
            search.verses.value = null
            search.searchVerse(query)
            // Also waits for the history row, which is written apart from the result list.
            until("search for $query") { search.verses.value != null && history().lastOrNull()?.first == query }
            return search.verses.value!!.map { it._id }
        }
        assertEquals(listOf(1, 11, 12), find("beginning"))
        assertEquals(listOf(11), find("വചനം"))
        assertEquals(emptyList<Int>(), find("nowhere"))
        assertEquals(listOf(1, 11, 12), find("beginning"))
        // One row per word. Searching "beginning" again moves it to the end in _id order, with
        // counts 1, 0 and 3.
        assertEquals(listOf("വചനം" to 1, "nowhere" to 0, "beginning" to 3), history())
    }

    /** An install from before version 2 is migrated when the database opens. */
    @Test
    fun versionOneFileIsMigrated() = runBlocking {
        install()
        SQLiteDatabase.openDatabase(File(app().filesDir, "bible/bible.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            // These changes make the file look like a version 1 database: no search-keyword index
            // and no actual_chapter_no column.
            execSQL("DROP INDEX index_search_history_search_keyword")
            execSQL("ALTER TABLE book_chapter_dtls DROP COLUMN actual_chapter_no")
            // This chapter row does not appear after the migration.
            execSQL("INSERT INTO book_chapter_dtls (book_id, chapter_no, verse_count) VALUES (34, 13, 1)")
            // Sets user_version, so the next open runs the migration from 1.
            version = 1
            close()
        }
        val chapters = app().lazyChaptersRepository.value
        assertEquals(emptyList<Any>(), chapters.getChapters(app().dao.getBooks().first { it._id == 34 }))
        // The migration refills actualChapterNo, here 1 and 2 for Genesis.
        assertEquals(listOf(1, 2), chapters.getChapters(app().dao.getBooks()[0]).map { it.actualChapterNo })
    }
}
