package com.quatatra.bible.ui

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.BookmarkAdapter
import app.verse.repository.VerseBottomSheet
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.bible.data.app
import com.quatatra.bible.data.entity.VersePreferenceEntity
import com.quatatra.bible.data.forgetDatabase
import com.quatatra.bible.data.install
import com.quatatra.bible.data.until
import com.quatatra.bible.ui.bookmark.BookmarkListFragment
import com.quatatra.bible.ui.daily_verse.DailyVerseActivity
import com.quatatra.bible.ui.home.BibleHomeActivity
import com.quatatra.bible.ui.settings.SettingsFragment
import com.quatatra.bible.ui.verse.VerseFragment
import com.quatatra.bible.ui.verse_box.VerseBoxActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Bookmarks, verse box, Bible settings, daily verse. */
@RunWith(RobolectricTestRunner::class)
class BibleMoreTest {
    @Before
    fun setUp() = forgetDatabase()

    /**
     * The preference file the settings screen writes.
     */
    private fun prefs() = app().getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)

    /** Home grid, Bible tile, the intro unzips bible.zip, then the Bible home. */
    private fun bibleHome(): BibleHomeActivity {
        val home = Launcher.start()
        // Position 3 of the home grid is the Bible tile.
        home.findViewById<RecyclerView>(R.id.homeRecycler).findViewHolderForAdapterPosition(3)!!
            .itemView.findViewById<View>(R.id.itemImage).performClick()
        // follow takes the intro the tile started. install waits for the Bible home and returns
        // its intent.
        return Launcher.open(install(Launcher.follow(home))) as BibleHomeActivity
    }

    /**
     * The last child of the nav host is the destination now on screen.
     */
    private fun Activity.screen(): Fragment = ((this as BibleHomeActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Walks nested managers too, where the verse screen and its bottom sheet are attached.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        // Only laid-out rows have view holders, so the row is scrolled into view and laid out
        // first.
        scrollToPosition(position)
        Launcher.idle()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        // performClick returns false when no listener is set, so a dead row fails here.
        assertTrue((if (id == View.NO_ID) row else row.findViewById<View>(id)).performClick())
        Launcher.idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun choose(item: Int) {
        // Selects the list item, then confirms with the positive button.
        dialog().listView.performItemClick(null, item, 0)
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
    }

    @Test
    fun bookmarksMadeInTheVerseScreenAreListedSortedOpenedAndDeleted() {
        val bible = bibleHome()
        bible.screen().requireView().findViewById<RecyclerView>(R.id.recyclerBooks).also {
            until("the books") { it.adapter!!.itemCount == 73 }
        }.tap(0, R.id.bookCard)
        bible.screen().requireView().findViewById<RecyclerView>(R.id.recyclerChapters).also {
            until("the chapters") { it.adapter!!.itemCount == 2 }
        }.tap(0, R.id.chapterCard)
        val verses = { all(bible.supportFragmentManager).filterIsInstance<VerseFragment>().first().binding.recyclerVersus }
        until("the verses") { all(bible.supportFragmentManager).any { it is VerseFragment && it.versesAdapter?.itemCount == 3 } }
        // Bookmarks verses 1 and 3 of Genesis 1.
        for (position in listOf(0, 2)) {
            verses().tap(position)
            val sheet = all(bible.supportFragmentManager).filterIsInstance<VerseBottomSheet>().last()
            sheet.requireView().findViewById<View>(R.id.tvBookmark).performClick()
            // The sheet removes itself once the bookmark is stored.
            until("the bookmark") { !sheet.isAdded }
        }

        shadowOf(bible).clickMenuItem(R.id.bookmarkListFragment)
        Launcher.idle()
        val list = bible.screen() as BookmarkListFragment
        val adapter = { list.adapter as BookmarkAdapter }
        val rows = { list.requireView().findViewById<RecyclerView>(R.id.recyclerBookmarks).let { r ->
            (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.author).text.toString() } } }
        // The default sort puts the newest bookmark first; the sorts are picked in the sort dialog.
        until("the bookmarks") { adapter().itemCount == 2 }
        assertEquals(listOf("ഉല്പത്തി 1:3", "ഉല്പത്തി 1:1"), rows())
        // Sort options 0 and 2 show verse 1 first, options 1 and 3 show verse 3 first.
        for ((option, newestFirst) in listOf(0 to false, 3 to true, 2 to false, 1 to true)) {
            shadowOf(bible).clickMenuItem(R.id.action_sort)
            choose(option)
            until("sort ${option + 1}") { adapter().bookmarks.first().verse_no == if (newestFirst) 3 else 1 }
            assertEquals(listOf(3, 1).let { if (newestFirst) it else it.reversed() }, adapter().bookmarks.map { it.verse_no })
        }
        // Opening a bookmark opens the Bible home at its verse.
        list.requireView().findViewById<RecyclerView>(R.id.recyclerBookmarks).tap(0, R.id.bookmarkCard)
        val open = shadowOf(bible).nextStartedActivity
        // Genesis is book 1, and the tapped row is the verse 1:3 bookmark.
        assertEquals(listOf(1, 1, 3), listOf(open.getIntExtra("bookNo", 0), open.getIntExtra("actualChapter", 0), open.getIntExtra("verseNo", 0)))
        val opened = Launcher.open(open)
        until("the opened verse") { all((opened as BibleHomeActivity).supportFragmentManager).any { it is VerseFragment && it.chapter?.chapterNo == 1 && it.selectedVerseNo == 3 } }

        // After the last sort (option 1), row 0 is the verse 3 bookmark.
        list.requireView().findViewById<RecyclerView>(R.id.recyclerBookmarks).tap(0, R.id.ivDelete)
        // Deletion waits for confirmation in a dialog.
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick()
        until("the delete") { adapter().itemCount == 1 && rows() == listOf("ഉല്പത്തി 1:1") }
        shadowOf(bible).clickMenuItem(R.id.action_sort)
        choose(1)
        until("the list after delete") { adapter().bookmarks.map { it.verse_no } == listOf(1) }
    }

    @Test
    fun verseBoxStoresTheChosenBooks() {
        val home = Launcher.start()
        // Before the Bible is installed, the verse box runs the intro first.
        home.findViewById<View>(R.id.verseBox).performClick()
        // The click started the verse box and that started the intro, so two follows reach the
        // intro.
        install(Launcher.follow(Launcher.follow(home)))
        // Once installed, the same click opens the verse box directly.
        home.findViewById<View>(R.id.verseBox).performClick()
        val box = Launcher.follow(home) as VerseBoxActivity
        val verse = { box.findViewById<TextView>(R.id.tvReference).text.toString() }
        until("the empty box") { box.findViewById<TextView>(R.id.tvVerse).text == box.getString(R.string.message_choose_books) }

        box.findViewById<View>(R.id.chooseBooks).performClick()
        Launcher.idle()
        val books = { box.supportFragmentManager.findFragmentByTag("verse_box")?.view?.findViewById<RecyclerView>(R.id.booksRecycler) }
        until("the book list") { books()?.adapter?.itemCount == 73 }
        // Position 22 holds book _id 23, as the check below confirms.
        books()!!.tap(22, R.id.mainLayout)
        box.supportFragmentManager.findFragmentByTag("verse_box")!!.requireView().findViewById<View>(R.id.tvSave).performClick()
        // getPreferenceBooks is suspend, so it is run blocking inside the check.
        until("the chosen book") { runBlocking { app().dao.getPreferenceBooks() }.filter { it.selected }.map { it._id } == listOf(23) }

        box.findViewById<View>(R.id.verseBox).performClick()
        // Only book 23 is chosen, so every reference is in that book.
        until("a verse") { verse().startsWith("സങ്കീർത്തനങ്ങൾ 23:") }
        // The list opens with the stored choice switched on.
        box.findViewById<View>(R.id.chooseBooks).performClick()
        until("the book list") { books()?.adapter?.itemCount == 73 }
        books()!!.scrollToPosition(22)
        Launcher.idle()
        assertTrue(books()!!.findViewHolderForAdapterPosition(22)!!.itemView.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.bookSelectSwitch).isChecked)
    }

    private fun settings(bible: BibleHomeActivity): SettingsFragment {
        shadowOf(bible).clickMenuItem(R.id.settingsFragment)
        Launcher.idle()
        return bible.screen() as SettingsFragment
    }

    @Test
    fun eachSettingIsStoredAndReadBack() {
        val bible = bibleHome()
        var view = settings(bible).requireView()
        assertEquals("Malayalam", view.findViewById<TextView>(R.id.tvSelectedLanguage).text.toString())
        view.findViewById<View>(R.id.languageSettingsCard).performClick()
        // Item 1 of the language dialog is English.
        choose(1)
        view.findViewById<View>(R.id.switchMultiLanguage).performClick()
        view.findViewById<View>(R.id.cbDailyVerse).performClick()
        view.findViewById<View>(R.id.cbFeast).performClick()
        // The feast switch is not among these stored keys.
        assertEquals(listOf("English", true, true), prefs().run {
            listOf(getString("PREFERENCE_BIBLE_LANGUAGE", ""), getBoolean("PREFERENCE_MULTI_LANGUAGE_ENABLED", false), getBoolean("PREFERENCE_ALARM_SET", false)) })

        // Back on the books, they show their English names; the settings screen shows what it stored.
        bible.onBackPressed()
        Launcher.idle()
        val books = bible.screen().requireView().findViewById<RecyclerView>(R.id.recyclerBooks)
        // The rows are bound after the books load.
        until("the books") { books.childCount > 0 }
        assertEquals("Genesis", books.getChildAt(0).findViewById<TextView>(R.id.heading).text.toString())
        view = settings(bible).requireView()
        assertEquals("English", view.findViewById<TextView>(R.id.tvSelectedLanguage).text.toString())
        assertTrue(view.findViewById<android.widget.CompoundButton>(R.id.switchMultiLanguage).isChecked)
        assertTrue(view.findViewById<android.widget.CompoundButton>(R.id.cbDailyVerse).isChecked)
        // The feast switch keeps its own state.
        assertFalse(view.findViewById<android.widget.CompoundButton>(R.id.cbFeast).isChecked)
        view.findViewById<View>(R.id.languageSettingsCard).performClick()
        // The dialog preselects the stored language.
        assertEquals(1, dialog().listView.checkedItemPosition)
    }

    @Test
    fun dailyVerseIsScheduledPostedOpenedAndShared() = runBlocking {
        val bible = bibleHome()
        // Chooses John as the only source of daily verses.
        app().dao.insertVersePreferenceEntity(VersePreferenceEntity(50))
        val view = settings(bible).requireView()
        view.findViewById<View>(R.id.cbDailyVerse).performClick()
        view.findViewById<View>(R.id.layoutNotificationTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(21, 30); getButton(Dialog.BUTTON_POSITIVE).performClick() }
        // The time is stored as "HH:mm", here "21:30".
        assertEquals("21:30", prefs().getString("PREFERENCE_ALARM_TIME", ""))

        val alarms = shadowOf(bible.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        fun time(at: Long) = Calendar.getInstance().apply { timeInMillis = at }.run { get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE) }
        assertEquals(21 to 30, time(alarm.triggerAtMs))
        // A repeating alarm, once a day, always set in the future.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())

        // Fires the alarm as the system would.
        alarm.operation!!.send()
        val manager = app().getSystemService(NotificationManager::class.java)
        until("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        val text = notification.extras.getCharSequence("android.text").toString()
        // Text is the verse, two spaces, then "(book - chapter:verse)". The regex allows John
        // 1:1–1:3 and 3:16–3:17.
        assertTrue(text, Regex(".+  \\(യോഹന്നാൻ - (1:[123]|3:1[67])\\)").matches(text))

        // The tap opens DailyVerseActivity, which goes on to the Bible home.
        notification.contentIntent.send()
        val daily = Launcher.open(shadowOf(app()).nextStartedActivity) as DailyVerseActivity
        until("the Bible home") { shadowOf(daily).peekNextStartedActivity() != null }
        val opened = Launcher.follow(daily) as BibleHomeActivity
        // For example "(യോഹന്നാൻ - 3:16)" gives 16.
        val verseNo = text.substringAfterLast(":").trimEnd(')').toInt()
        until("the verse") { all(opened.supportFragmentManager).any { it is VerseFragment && it.chapter?.bookId == 50 && it.selectedVerseNo == verseNo } }

        // The first action shares the verse through a chooser.
        notification.actions[0].actionIntent.send()
        Launcher.idle()
        val share = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(text, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Switched off, the alarm is cancelled; switched on again, it is set at the stored time.
        view.findViewById<View>(R.id.cbDailyVerse).performClick()
        // The default is true, so false shows the switch wrote false.
        assertFalse(prefs().getBoolean("PREFERENCE_ALARM_SET", true))
        assertEquals(null, alarms.peekNextScheduledAlarm())
        view.findViewById<View>(R.id.cbDailyVerse).performClick()
        assertEquals(21 to 30, time(alarms.peekNextScheduledAlarm()!!.triggerAtMs))
    }
}
