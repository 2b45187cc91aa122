package com.quatatra.bible.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.bible.data.db.AppDatabase
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment
import com.quatatra.bible.ui.verse.VerseFragment
import com.quatatra.photoeditor.ui.EditImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BibleReadingTest {
    /**
     * Read on each use, because every test runs with a new application object.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The test reads back the flags the app writes in this file, such as PREFERENCE_DB_COPIED.
     */
    private val prefs get() = app.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)

    @Before
    fun forgetDatabase() {
        // AppDatabase keeps its instance in a static field, which outlives the files of the last test.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun settings(language: String, multiLanguage: Boolean) = prefs.edit()
        .putString("PREFERENCE_BIBLE_LANGUAGE", language).putBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED", multiLanguage).commit()

    /** Runs the main looper and its clock until [done] holds (Room and the unzip run on other threads). */
    private fun until(done: () -> Boolean) {
        // Fail after 30 seconds of real time rather than hang when a background step never
        // finishes.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            // The sleep gives the worker threads real time to run. idleFor then moves the main
            // clock on, so posted and delayed work on the main thread runs too.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun layout(view: View) {
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // An exact 1080 by 20000 size binds a long list at once, so a holder exists even for a
        // position far down the list.
        view.measure(spec(1080), spec(20000))
        view.layout(0, 0, 1080, 20000)
        Launcher.idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        layout(list.rootView)
        // This fails with a null error when the row at that position was not laid out.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Each result row becomes its columns joined by commas, so a tags row reads "2,12".
     */
    private fun rows(sql: String): List<String> =
        AppDatabase.getInstance(app).openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(",") { c.getString(it) } else null }.toList()
        }

    /** Home tile 4 (Bible) opens the intro. */
    private fun intro(): Activity {
        val home = Launcher.start()
        // Position 3 is the fourth home tile.
        row(home.findViewById(R.id.homeRecycler), 3).findViewById<View>(R.id.itemImage).performClick()
        return Launcher.follow(home)
    }

    /** The intro goes on to the Bible home by itself. */
    private fun bibleHome(intro: Activity = intro()): BibleHomeActivity {
        // The intro starts the next screen only after its own work, so wait until it has asked for
        // it.
        until { shadowOf(intro).peekNextStartedActivity() != null }
        return Launcher.follow(intro) as BibleHomeActivity
    }

    /**
     * The last child of the nav host is the screen on top.
     */
    private fun screen(home: BibleHomeActivity): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The list [id] of the screen shown, once it has rows. */
    private fun list(home: BibleHomeActivity, id: Int): RecyclerView {
        // The lists fill from Room off the main thread, so wait for at least one row.
        until { (screen(home).view?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) > 0 }
        return screen(home).requireView().findViewById(id)
    }

    /** Taps the book at [book] in the books grid, then chapter [chapter] of its grid. */
    private fun chapter(home: BibleHomeActivity, book: Int, chapter: Int): VerseFragment {
        row(list(home, R.id.recyclerBooks), book).findViewById<View>(R.id.bookCard).performClick()
        row(list(home, R.id.recyclerChapters), chapter).findViewById<View>(R.id.chapterCard).performClick()
        return page(home)
    }

    /** The pager's page on screen, once its verses are loaded. */
    private fun page(home: BibleHomeActivity): VerseFragment {
        var page: VerseFragment? = null
        until {
            // Lay out on every round, because the pager creates its pages only once it has a size.
            layout(home.window.decorView)
            // The pager keeps neighbouring pages alive. Only the page on screen has its menu
            // visible.
            page = (screen(home) as? ChaptersPagerFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<VerseFragment>()?.firstOrNull { it.isMenuVisible }
            // verses stays null until the chapter has loaded.
            page?.viewModel?.verses?.value != null
        }
        return page!!
    }

    /** The Bible home as the daily verse notification opens it (DailyVerseActivity's extras). */
    private fun dailyVerse(bookNo: Int, actualChapter: Int, verseNo: Int) = page(Launcher.open(
        Intent(app, BibleHomeActivity::class.java).putExtra("bookNo", bookNo).putExtra("verseNo", verseNo)
            .putExtra("actualChapter", actualChapter).putExtra("notification", true)) as BibleHomeActivity)

    private fun verses(page: VerseFragment) = page.binding.recyclerVersus

    /** Taps verse row [position]; the verse sheet opens. */
    private fun sheet(page: VerseFragment, position: Int): Dialog {
        row(verses(page), position).performClick()
        Launcher.idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun tap(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        Launcher.idle()
    }

    private fun menu(home: BibleHomeActivity) = home.findViewById<MaterialToolbar>(R.id.toolbar).menu

    private fun sp(view: View, id: Int) = view.findViewById<TextView>(id).textSize /
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, app.resources.displayMetrics)

    private val clip get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip

    /** The Bible tile's intro extracts bible.zip once, then the Bible home lists the books. */
    @Test
    fun installExtractsTheBibleAndShowsItsBooks() {
        val home = bibleHome()
        val db = File(app.filesDir, "bible/bible.db")
        assertTrue(db.length() > 0)
        assertTrue(prefs.getBoolean("PREFERENCE_DB_COPIED", false))
        val books = list(home, R.id.recyclerBooks)
        // 73 books are listed, and the first is shown by its Malayalam name.
        assertEquals(73, books.adapter!!.itemCount)
        assertEquals("ഉല്പത്തി", text(row(books, 0), R.id.heading))

        // Later visits find the data in place and go home without extracting it again.
        db.setLastModified(1000)
        val again = intro()
        bibleHome(again)
        // The intro finishes itself once it hands over to the Bible home.
        assertTrue(again.isFinishing)
        assertEquals(1000, db.lastModified())
    }

    /** A book's chapter grid opens the pager on that chapter in both languages; font size is kept. */
    @Test
    fun chapterOpensThePagerAndFontSizeIsKept() {
        settings("Malayalam", true)
        val home = bibleHome()
        val chapters = run {
            row(list(home, R.id.recyclerBooks), 0).findViewById<View>(R.id.bookCard).performClick()
            list(home, R.id.recyclerChapters)
        }
        assertEquals(listOf("1", "2"), (0..1).map { text(row(chapters, it), R.id.heading) })
        row(chapters, 1).findViewById<View>(R.id.chapterCard).performClick()
        val page = page(home)
        // The title gives the book, the chapter and the first and last verse numbers, which here
        // are 1 and 2.
        assertEquals("ഉല്പത്തി 2:1-2", home.title)
        val verse = row(verses(page), 0)
        assertEquals("ഇങ്ങനെ ആകാശവും ഭൂമിയും അവയിലുള്ളതെല്ലാം പൂർത്തിയായി.", text(verse, R.id.tvVerse))
        assertEquals("Thus the heavens and the earth were finished, and all the host of them.", text(verse, R.id.tvSecondVerse))
        assertEquals(2, verses(page).adapter!!.itemCount)
        assertTrue(listOf(R.id.action_copy, R.id.action_share, R.id.action_font_size).all { menu(home).findItem(it).isVisible })

        // The seek bar resizes the verses at once; OK keeps the size, Cancel goes back to the kept one.
        fun fontDialog(size: Int): AlertDialog {
            menu(home).performIdentifierAction(R.id.action_font_size, 0)
            Launcher.idle()
            return (ShadowDialog.getLatestDialog() as AlertDialog).apply { findViewById<SeekBar>(R.id.seekBar)!!.progress = size }
        }
        // The seek bar's progress is the size in sp, so 30 gives 30f.
        fontDialog(30).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(30f, sp(row(verses(page), 0), R.id.tvVerse))
        assertEquals(30, prefs.getInt("PREFERENCE_FONT_SIZE", 0))
        val dialog = fontDialog(12)
        // The new size shows while the dialog is still open, before OK or Cancel.
        assertEquals(12f, sp(row(verses(page), 1), R.id.tvSecondVerse))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(30f, sp(row(verses(page), 1), R.id.tvSecondVerse))
        assertEquals(30, prefs.getInt("PREFERENCE_FONT_SIZE", 0))
        // A chapter opened later shows the kept size.
        home.onBackPressedDispatcher.onBackPressed()
        row(list(home, R.id.recyclerChapters), 0).findViewById<View>(R.id.chapterCard).performClick()
        assertEquals(30f, sp(row(verses(page(home)), 0), R.id.tvVerse))
        assertEquals("ഉല്പത്തി 1:1-3", home.title)
    }

    /** Each verse action gives its result. */
    @Test
    fun verseActionsGiveTheirResults() {
        settings("English", true)
        val home = bibleHome()
        // Position 49 in the books grid is book number 50.
        val page = chapter(home, 49, 0) // John 1

        tap(sheet(page, 0), R.id.tvFootNote)
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals("വചനം: ദൈവപുത്രനായ യേശുക്രിസ്തു.",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())

        tap(sheet(page, 0), R.id.tvBookmark)
        // Wait for both the stored row and the adapter flag, since the write and the refresh
        // happen apart.
        until { rows("SELECT verse_id FROM bookmarks") == listOf("11") && page.versesAdapter!!.items[0].bookMarked }
        assertEquals(View.VISIBLE, row(verses(page), 0).findViewById<View>(R.id.ivBookmark).visibility)

        tap(sheet(page, 1), R.id.tvTag)
        tap(ShadowDialog.getLatestDialog(), R.id.redView)
        // The red swatch is stored as color_tag 2 against the verse's id.
        until { rows("SELECT color_tag, verseid FROM tags") == listOf("2,12") && page.versesAdapter!!.items[1].colorTag == 2 }
        assertEquals(ContextCompat.getColor(app, R.color.tag_red),
            (row(verses(page), 1).findViewById<View>(R.id.tagStrip).background as ColorDrawable).color)

        tap(sheet(page, 2), R.id.tvShare)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("സകലവും അവനാൽ ഉണ്ടായി; അവനെ കൂടാതെ ഒന്നും ഉണ്ടായില്ല.\nയോഹന്നാൻ(1:3)\nAll things were made by him;"))

        tap(sheet(page, 2), R.id.tvEditVerse)
        val poster = shadowOf(home).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, poster.component!!.className)
        // The poster gets the share text without its last line, the short link.
        assertEquals(shared.substringBefore("\n" + app.getString(R.string.url_short_link_to_ps)), poster.getStringExtra(Intent.EXTRA_TEXT))

        tap(sheet(page, 2), R.id.tvPlay)
        val tts = shadowOf(page.tts)
        until { tts.spokenTextList.isNotEmpty() }
        assertEquals("All things were made by him; and without him was not any thing made that was made.", tts.spokenTextList.joinToString(""))

        // Multi-select: verse 1 from the sheet, verse 2 by a tap, then Copy.
        tap(sheet(page, 0), R.id.tvSelectMulti)
        // While multi-select is on, a row tap adds that verse instead of opening the sheet.
        row(verses(page), 1).performClick()
        menu(home).performIdentifierAction(R.id.action_copy, 0)
        val copied = clip!!.getItemAt(0).text.toString()
        // Each verse is copied in both languages, each with a reference written as
        // chapter:first-last, so a single verse reads 1:1-1.
        assertTrue(copied, copied.startsWith("ആരംഭത്തിൽ വചനം ഉണ്ടായിരുന്നു; വചനം ദൈവത്തോടുകൂടെ ആയിരുന്നു; വചനം ദൈവം ആയിരുന്നു.\nയോഹന്നാൻ(1:1-1)\n\n" +
            "In the beginning was the Word, and the Word was with God, and the Word was God.\nJohn(1:1-1)\n\n"))
        assertTrue(copied, copied.contains("The same was in the beginning with God.\nJohn(1:2-2)"))
        // Verse 3 was only shared and never selected, so it is left out.
        assertFalse(copied.contains("All things"))
    }

    /** A search lists the matching verses, records the search, and a result opens its verse. */
    @Test
    fun searchListsMatchesAndRecordsTheSearch() {
        val home = bibleHome()
        val search = menu(home).findItem(R.id.action_search)
        search.expandActionView()
        val results = home.findViewById<RecyclerView>(R.id.searchRecycler)
        assertEquals(View.VISIBLE, results.visibility)
        (search.actionView as SearchView).setQuery("light", true)
        // The history row records the keyword with its hit count. Here one verse matches.
        until { results.adapter!!.itemCount > 0 && rows("SELECT search_keyword, result_count FROM search_history") == listOf("light,1") }
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("ഉല്പത്തി 1:3", text(row(results, 0), R.id.author))

        row(results, 0).findViewById<View>(R.id.searchCard).performClick()
        val page = page(home)
        assertEquals(View.GONE, results.visibility)
        // The result opens its chapter with only that verse selected.
        assertEquals(listOf(3), page.versesAdapter!!.items.filter { it.selected }.map { it.verse_no })

        // A search with no hits clears the earlier hits.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("zebra", true)
        // Use a membership check, because the history also keeps the earlier "light" row.
        until { "zebra,0" in rows("SELECT search_keyword, result_count FROM search_history") }
        assertEquals(0, results.adapter!!.itemCount)
    }

    /**
     * English lists only verses that have English text and offers read-aloud; Malayalam lists them
     * all with their headings and chapter numbers, and offers footnotes (English only with multi-language).
     */
    @Test
    fun languageDecidesVersesFootnotesAndReadAloud() {
        bibleHome()
        // Book 17, chapter 1, verse 2. Row 0 carries the book's heading.
        var page = dailyVerse(17, 1, 2) // Tobit 1, Malayalam only
        assertEquals(2, verses(page).adapter!!.itemCount)
        assertEquals("തോബിത്", text(row(verses(page), 0), R.id.tvHeading))
        assertEquals(listOf(2), page.versesAdapter!!.items.filter { it.selected }.map { it.verse_no })
        page = dailyVerse(50, 1, 1)
        var sheet = sheet(page, 0)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tvFootNote).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvPlay).visibility)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.playFab).visibility)

        settings("English", false)
        // With English only, a book without English text lists no verses.
        assertEquals(0, verses(dailyVerse(17, 1, 1)).adapter!!.itemCount)
        page = dailyVerse(50, 1, 1)
        assertEquals(View.GONE, row(verses(page), 0).findViewById<View>(R.id.tvSecondVerse).visibility)
        sheet = sheet(page, 0)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvFootNote).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tvPlay).visibility)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.playFab).visibility)
    }

    /** The speech engine's late ready call finds the page gone and changes nothing. */
    @Test
    fun speechReadyAfterThePageIsGoneIsIgnored() {
        bibleHome()
        settings("English", false)
        val page = dailyVerse(50, 1, 1)
        val ready = shadowOf(page.tts).onInitListener
        // Remove the page before the engine reports ready, as when the user leaves first.
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        ready.onInit(TextToSpeech.SUCCESS)
        // The late onInit must not bring back an engine for a page that is gone.
        assertNull(page.tts)
    }

    /** Bookmark on a bookmarked verse removes it; copy and share with nothing selected only warn. */
    @Test
    fun bookmarkTogglesOffAndNothingSelectedOnlyWarns() {
        val home = bibleHome()
        val page = chapter(home, 0, 0) // Genesis 1, no verse chosen
        menu(home).performIdentifierAction(R.id.action_copy, 0)
        menu(home).performIdentifierAction(R.id.action_share, 0)
        assertEquals(app.getString(R.string.message_pls_select_an_verse), ShadowToast.getTextOfLatestToast())
        // A null clip means nothing was copied, and no share screen was started.
        assertEquals(null, clip)
        assertEquals(null, shadowOf(home).nextStartedActivity)

        tap(sheet(page, 1), R.id.tvBookmark)
        until { rows("SELECT verse_id FROM bookmarks") == listOf("2") && page.versesAdapter!!.items[1].bookMarked }
        tap(sheet(page, 1), R.id.tvBookmark)
        // A second tap deletes the bookmark row and clears the icon.
        until { rows("SELECT verse_id FROM bookmarks").isEmpty() && !page.versesAdapter!!.items[1].bookMarked }
        assertEquals(View.GONE, row(verses(page), 1).findViewById<View>(R.id.ivBookmark).visibility)
    }
}
