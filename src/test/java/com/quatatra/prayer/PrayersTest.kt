package com.quatatra.prayer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.prayer.list.Prayer
import app.prayer.list.PrayerCountsListener
import app.prayer.list.PrayerType
import app.solnetix.SolnetixFragment
import app.station.ui.StationFragment
import app.worship.WorshipPagerFragment
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.bible.data.db.AppDatabase
import com.quatatra.bible.ui.chapter.ChaptersPagerFragment
import com.quatatra.bible.ui.daily_verse.DailyVerseActivity
import com.quatatra.bible.ui.home.BibleHomeActivity
import com.quatatra.bible.ui.home.BibleIntroActivity
import com.quatatra.bible.ui.verse.VerseFragment
import com.quatatra.photoeditor.ui.EditImageActivity
import com.quatatra.prayer.aldaren.GoodHymnsActivity
import com.quatatra.prayer.karmangal.KarmangalListActivity
import com.quatatra.prayer.karmangal.SolnetixActivity
import com.quatatra.prayer.songs.MediaTypeActivity
import com.quatatra.prayer.songs.VideoActivity
import com.quatatra.prayer.worship_month.WorshipMonthActivity
import com.quatatra.prayer.worship_month.WorshipMonthDetailsActivity
import com.quatatra.sabha.SabhaActivity
import com.quatatra.solmelia.SolmeliaTypeActivity
import com.quatatra.wayofcross.WayOfCrossActivity
import com.quatatra.wayofcross.details.WayOfCrossDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class PrayersTest {
    private val store get() = FirebaseFirestore.getInstance()

    private fun counts(name: String) = store.collection("prayers_counts").document(name)

    /**
     * Returns null when the document does not exist, since a missing snapshot has no data. It also
     * returns null when the read never succeeds.
     */
    private fun fields(name: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        // Idling first lets earlier writes land; idling after lets this read deliver its result.
        Launcher.idle()
        counts(name).get().addOnSuccessListener { data = it.data }
        Launcher.idle()
        return data
    }

    /** Lays [view] out on a tall screen, as the first frame would. */
    private fun layout(view: View) {
        Launcher.idle()
        // forceLayout on every view makes measure and layout run again even when the specs are
        // unchanged.
        fun force(v: View) { v.forceLayout(); (v as? ViewGroup)?.children?.forEach(::force) }
        force(view)
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // The 20000-pixel height binds every row of a list at once, so any position has a view
        // holder.
        view.measure(spec(1080), spec(20000))
        view.layout(0, 0, 1080, 20000)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // The whole window is laid out again each time, so rows reflect data that changed since
        // the last call.
        layout(list.rootView)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Removes the intent it returns. If nothing was started, assigning to the non-null Intent
     * throws.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun opens(intent: Intent, type: Class<*>) = assertEquals(type.name, intent.component!!.className)

    /** The prayer types screen, reached from home tile 1. */
    private fun prayerTypes(): PrayerTypesActivity {
        val home = Launcher.start()
        // Home tile 1 sits at adapter position 0.
        row(home.findViewById(R.id.homeRecycler), 0).findViewById<View>(R.id.itemImage).performClick()
        return Launcher.follow(home) as PrayerTypesActivity
    }

    /** Taps the card of [type] and returns the intent it starts. */
    private fun tapCard(activity: PrayerTypesActivity, type: Int): Intent {
        // Cards are found by type, not position. A missing type gives index -1, whose holder is
        // null, so the !! fails.
        row(activity.binding.recyclerView, activity.prayerTypes.indexOfFirst { it.type == type }).performClick()
        return started(activity)
    }

    private fun openCard(type: Int) = prayerTypes().let { Launcher.open(tapCard(it, type)) }

    @Test
    fun typesWithCountsAndSearch() {
        // Written before the screen opens, so the first counts query sees it.
        counts("Hail Mary").set(mapOf("id" to 1L, "prayer_name" to "Hail Mary", "view_count" to 1500L, "share_count" to 7L))
        val activity = prayerTypes()
        assertFalse(activity.binding.swipeRefreshPrayerType.isRefreshing)
        assertEquals(12, activity.binding.recyclerView.adapter!!.itemCount)
        val card = row(activity.binding.recyclerView, 0)
        assertEquals("Prayers to virgin mary", card.findViewById<TextView>(R.id.itemTextEn).text)

        activity.binding.extendedFloatingActionButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.prayerSearchContainer.visibility)
        // A lower-case fragment of the title is enough to match.
        activity.binding.searchView.searchEditText.setText("our fat")
        val result = row(activity.binding.secondRecyclerView, 0)
        assertEquals(1, activity.binding.secondRecyclerView.adapter!!.itemCount)
        assertEquals("Our Father", result.findViewById<TextView>(R.id.tvResultEnglish).text)
        result.performClick()
        val prayers = Launcher.open(started(activity)) as PrayerActivity
        val list = PrayerActivity.getBinding(prayers).prayerRecycler
        // Opened from search, the found prayer starts expanded and the others stay collapsed.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.descItem).visibility)
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.descItem).visibility)
        // Back first closes the search panel rather than the screen.
        activity.onBackPressed()
        assertEquals(View.GONE, activity.binding.prayerSearchContainer.visibility)
        assertFalse(activity.isFinishing)

        // last: a card opens its screen with a scene transition, which holds this screen's layout
        val mary = tapCard(activity, 1).getParcelableExtra<PrayerType>("prayerType")!!.prayers
        // A prayer with no counts document shows 0 views.
        assertEquals(listOf(1500L, 0L), mary.map { it.viewCount })
        assertEquals(7L, mary[0].shareCount)
    }

    @Test
    fun expandCountAndShare() {
        counts("Hail Mary").set(mapOf("id" to 1L, "prayer_name" to "Hail Mary", "view_count" to 41L, "share_count" to 1500L))
        val activity = openCard(1) as PrayerActivity
        val list = PrayerActivity.getBinding(activity).prayerRecycler
        assertEquals("41 Views", row(list, 0).findViewById<TextView>(R.id.viewCountText).text)
        // 1500 shares are shown as "1K", not "1.5K", while 41 views are shown in full.
        assertEquals("1K Shares", row(list, 0).findViewById<TextView>(R.id.shareCountText).text)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.descItem).visibility)

        row(list, 0).performClick()
        // Expanding a row raises the stored view count by one, from 41 to 42.
        assertEquals(42L, fields("Hail Mary")!!["view_count"])
        val expanded = row(list, 0)
        assertEquals(View.VISIBLE, expanded.findViewById<View>(R.id.descItem).visibility)
        assertEquals("42 Views", expanded.findViewById<TextView>(R.id.viewCountText).text)

        expanded.findViewById<View>(R.id.shareImageView).performClick()
        // the screenshot is saved off the main thread
        val chooser = (1..300).firstNotNullOf { Launcher.idle(); Thread.sleep(10); shadowOf(activity).nextStartedActivity }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.quatatra.provider/"))
        // Sharing raises the stored share count from 1500 to 1501.
        assertEquals(1501L, fields("Hail Mary")!!["share_count"])

        // Another prayer's tap collapses this one.
        row(list, 1).performClick()
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.descItem).visibility)
        // A screenshot that cannot be written is not shared.
        File(activity.getExternalFilesDir(null), "QuataTra").apply { deleteRecursively(); writeText("") }
        row(list, 1).findViewById<View>(R.id.shareImageView).performClick()
        // With no result to poll for, the test waits a fixed 50 rounds of about 10 ms.
        repeat(50) { Launcher.idle(); Thread.sleep(10) }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A failed counts query stops the refresh and tells the user. */
    @Test
    fun failedCountsStopTheRefreshAndTellTheUser() {
        val activity = prayerTypes()
        activity.binding.swipeRefreshPrayerType.isRefreshing = true
        // The listener is fed a failed task directly, so no network fault has to be arranged.
        PrayerCountsListener(activity).onComplete(Tasks.forException(FirebaseFirestoreException("UNAVAILABLE")))
        assertFalse(activity.binding.swipeRefreshPrayerType.isRefreshing)
        assertEquals(activity.getString(R.string.message_something_wrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goodHymnsListRefreshShareAndPoster() {
        // The Firestore hymn is listed before the local hymns from resources.
        store.collection("good_hymn").document("a").set(mapOf("id" to 1L, "desc_ml" to "ആദ്യ ജപം", "desc_en" to "First"))
        val activity = openCard(6) as GoodHymnsActivity
        val list = activity.findViewById<RecyclerView>(R.id.aldaRenRecycler)
        val local = activity.resources.getStringArray(R.array.worship_jesus_hymn_ml)
        assertEquals(1 + local.size, list.adapter!!.itemCount)
        assertEquals("ആദ്യ ജപം", row(list, 0).findViewById<TextView>(R.id.itemText).text)
        assertEquals(local[0], row(list, 1).findViewById<TextView>(R.id.itemText).text)

        store.collection("good_hymn").document("b").set(mapOf("id" to 2L, "desc_ml" to "രണ്ടാം ജപം", "desc_en" to "Second"))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAldaRen)
        // Reads SwipeRefreshLayout's private mListener to fire the refresh as a swipe would; this
        // breaks if the field is renamed.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Launcher.idle()
        // A refresh replaces the list instead of appending, so the count is 2 plus local, not 3
        // plus local.
        assertEquals(2 + local.size, list.adapter!!.itemCount)
        assertFalse(refresh.isRefreshing)

        row(list, 1).findViewById<View>(R.id.shareImageView).performClick()
        val text = started(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Row 1 is now the second Firestore hymn, and its share text starts with the Malayalam
        // text followed by a space.
        assertTrue(text, text.startsWith("രണ്ടാം ജപം "))
        row(list, 0).findViewById<View>(R.id.aldaRenCard).performClick()
        val poster = started(activity)
        opens(poster, EditImageActivity::class.java)
        assertEquals("ആദ്യ ജപം", poster.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun rite(id: String, data: Map<String, Any>) = store.collection("karmangal").document(id).set(data)

    /**
     * Every field defaults to an empty string, so a section sets only what it tests.
     */
    private fun section(type: Long, priest: String = "", audience: String = "", note: String = "") =
        mapOf("type" to type, "priest" to priest, "priestAlias" to "", "audience" to audience, "note" to note)

    private fun pageRows(activity: FragmentActivity): RecyclerView {
        layout(activity.window.decorView)
        // Takes the first SolnetixFragment attached, which is the page of the first tab.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SolnetixFragment>().first()
        return page.binding.solnetixRecycler
    }

    @Test
    fun riteListTabsAndFontSize() {
        rite("12", mapOf("name" to "Qurbana", "tabsList" to listOf(
            mapOf("sectionTitle" to "ആരംഭം", "sectionList" to listOf(section(1, "Peace be with you", "And with you"), section(2, note = "Gloria"),
                section(1, "Let us pray", "Amen") + ("priestAlias" to "Celebrant"))),
            mapOf("sectionTitle" to "വചനം", "sectionList" to listOf(section(3, note = "Reading"))))))
        val list = openCard(12) as KarmangalListActivity
        val rows = list.findViewById<RecyclerView>(R.id.karmangalItemsRecycler)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("Holy Qurbana", row(rows, 0).findViewById<TextView>(R.id.subTitle).text)
        row(rows, 0).performClick()
        val activity = Launcher.open(started(list)) as SolnetixActivity

        val tabs = activity.binding.tabLayout
        assertEquals(listOf("ആരംഭം", "വചനം"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertFalse(activity.binding.swipeRefreshLayout.isRefreshing)
        val page = pageRows(activity)
        assertEquals("Peace be with you", row(page, 0).findViewById<TextView>(R.id.tvPriestWording).text)
        // A type 2 section shows only the subheading; its normal card is hidden.
        assertEquals(View.VISIBLE, row(page, 1).findViewById<View>(R.id.tvSubHeading).visibility)
        assertEquals(View.GONE, row(page, 1).findViewById<View>(R.id.normalCard).visibility)
        // A card recycled for a section without an alias shows the plain priest label.
        val aliased = page.findViewHolderForAdapterPosition(2)!!
        assertEquals("Celebrant", aliased.itemView.findViewById<TextView>(R.id.tvPriest).text)
        // Position 0 has no alias, so binding it into the aliased holder must reset the label.
        page.adapter!!.bindViewHolder(aliased, 0)
        assertEquals(activity.getString(R.string.label_priest), aliased.itemView.findViewById<TextView>(R.id.tvPriest).text)

        shadowOf(activity).clickMenuItem(R.id.action_font_size)
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar).progress = 30
        Launcher.idle()
        // Seek bar progress 30 maps to 30sp, converted here to pixels at the test display density.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, activity.resources.displayMetrics)
        assertEquals(size, row(page, 0).findViewById<TextView>(R.id.tvPriestWording).textSize, 0.01f)
    }

    @Test
    fun monthWorshipDaysAndPages() {
        val prayers = openCard(7) as PrayerActivity
        row(PrayerActivity.getBinding(prayers).prayerRecycler, 0).performClick()
        val month = Launcher.open(started(prayers)) as WorshipMonthActivity
        val days = month.findViewById<RecyclerView>(R.id.oldRecycler)
        assertEquals(30, days.adapter!!.itemCount)
        row(days, 4).performClick()
        val details = Launcher.open(started(month)) as WorshipMonthDetailsActivity
        layout(details.window.decorView)
        // Day 5 is opened at pager index 4.
        assertEquals(4, details.findViewById<ViewPager>(R.id.pager).currentItem)
        // The page is picked by worship id, since the pager keeps several pages alive at once.
        val page = details.supportFragmentManager.fragments.filterIsInstance<WorshipPagerFragment>().first { it.worship!!.id == 5L }
        assertEquals(details.resources.getStringArray(R.array.worship_title_days_ml)[4], page.binding.worshipJesusLayout.stationTitle.text)
        assertEquals(View.VISIBLE, page.binding.worshipJesusLayout.layoutJesus.visibility)
    }

    @Test
    fun wayOfCrossStationsPagesAndVideo() {
        val activity = openCard(13) as WayOfCrossActivity
        val old = activity.findViewById<RecyclerView>(R.id.oldRecycler)
        activity.findViewById<View>(R.id.oldCard).performClick()
        assertEquals(View.VISIBLE, old.visibility)
        // Station III is at adapter position 2.
        assertEquals("III", row(old, 2).findViewById<TextView>(R.id.stationNumberText).text)
        row(old, 2).performClick()
        val details = Launcher.open(started(activity)) as WayOfCrossDetailActivity
        layout(details.window.decorView)
        assertEquals("പഴയ പതിപ്പ്", details.supportActionBar!!.subtitle)
        assertEquals(2, details.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals("III", details.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.text)
        val page = details.supportFragmentManager.fragments.filterIsInstance<StationFragment>().first { it.station!!.id == 3L }
        assertEquals(activity.resources.getStringArray(R.array.wayofcrossold)[2], page.requireView().findViewById<TextView>(R.id.stationData).text)

        activity.findViewById<View>(R.id.newCard).performClick()
        row(activity.findViewById(R.id.newRecycler), 0).performClick()
        val newer = started(activity)
        // The default is true, so false proves the extra was set.
        assertFalse(newer.getBooleanExtra("isOld", true))
        assertEquals(activity.resources.getStringArray(R.array.wayofcrossnew)[0],
            newer.getParcelableArrayListExtra<app.station.Station>("wayOfCrossList")!![0].data)

        activity.findViewById<View>(R.id.crossPlay).performClick()
        opens(started(activity), VideoActivity::class.java)
    }

    @Test
    fun eachSearchResultAndTypeCardOpensItsScreen() {
        val activity = prayerTypes()
        // a month worship prayer found by search goes on to its day list
        activity.binding.extendedFloatingActionButton.performClick()
        activity.search("Sacred Heart")
        val results = activity.binding.secondRecyclerView
        row(results, 0).performClick()
        val prayers = Launcher.open(started(activity))
        // The screen opened from the search result starts another screen carrying prayer 84.
        assertEquals(84L, Launcher.open(started(prayers)).intent.getParcelableExtra<Prayer>("prayer")!!.id)

        // An empty query lists every prayer, in the order of activity.prayers.
        activity.search("")
        val screens = mapOf(13 to WayOfCrossActivity::class.java, 14 to SolmeliaTypeActivity::class.java,
            10 to MediaTypeActivity::class.java, 11 to SabhaActivity::class.java, 6 to GoodHymnsActivity::class.java,
            12 to SolnetixActivity::class.java)
        // One layout pass creates holders for all results, so positions can be clicked directly
        // below.
        row(results, 0)
        activity.prayers.forEachIndexed { i, prayer ->
            results.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val intent = started(activity)
            // Types not in the map open PrayerActivity.
            opens(intent, screens[prayer.type] ?: PrayerActivity::class.java)
            if (prayer.type == 12) assertEquals(prayer.id, intent.getParcelableExtra<Prayer>("prayer")!!.id)
            if (intent.component!!.className == PrayerActivity::class.java.name) {
                assertEquals(prayer.id.toInt(), intent.getIntExtra("prayerID", 0))
                assertEquals(prayer.type, intent.getParcelableExtra<PrayerType>("prayerType")!!.type)
            }
        }

        val cards = mapOf(1 to PrayerActivity::class.java, 2 to PrayerActivity::class.java, 5 to PrayerActivity::class.java,
            13 to WayOfCrossActivity::class.java, 3 to PrayerActivity::class.java, 4 to PrayerActivity::class.java,
            6 to GoodHymnsActivity::class.java, 7 to PrayerActivity::class.java, 12 to KarmangalListActivity::class.java,
            10 to MediaTypeActivity::class.java, 8 to PrayerActivity::class.java, 11 to SabhaActivity::class.java)
        // mapOf keeps insertion order, so the keys also fix the order of the cards.
        assertEquals(cards.keys.toList(), activity.prayerTypes.map { it.type })
        for ((type, screen) in cards) {
            val intent = tapCard(activity, type)
            opens(intent, screen)
            if (screen != PrayerActivity::class.java) continue
            val prayerType = intent.getParcelableExtra<PrayerType>("prayerType")!!
            // Each card opening PrayerActivity carries a non-empty list holding only its own type.
            assertTrue(prayerType.prayers.isNotEmpty() && prayerType.prayers.all { it.type == type })
        }
    }

    @Test
    fun countsDocumentIsCreatedOnFirstViewAndNotOnCollapse() {
        val activity = openCard(3) as PrayerActivity
        val list = PrayerActivity.getBinding(activity).prayerRecycler
        row(list, 0).performClick()
        // The first view creates the document with view count 1 and share count 0.
        assertEquals(mapOf("id" to 4L, "prayer_name" to "Our Father", "view_count" to 1L, "share_count" to 0L), fields("Our Father"))
        row(list, 0).performClick()
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.descItem).visibility)
        // Collapsing a row does not count as a view.
        assertEquals(1L, fields("Our Father")!!["view_count"])
        row(list, 1).performClick()
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.descItem).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.descItem).visibility)
        assertNull(fields("Hail Mary"))
    }

    /** Runs the main looper until [done] gives a value (the Bible unzips and loads on other threads). */
    private fun <T> until(done: () -> T?): T = (1..600).firstNotNullOf {
        Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done()
    }

    @Test
    fun bibleThoughtOpensIntroFirstThenTheVerse() {
        // The static INSTANCE is cleared so this test builds the database afresh.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val activity = openCard(8) as PrayerActivity
        val icon = row(PrayerActivity.getBinding(activity).prayerRecycler, 0).findViewById<View>(R.id.viewBibleImageView)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        // The first tap opens the intro. Once the intro starts its next screen, a second tap goes
        // straight to the verse.
        val intro = Launcher.open(started(activity).also { opens(it, BibleIntroActivity::class.java) })
        until { shadowOf(intro).nextStartedActivity }
        icon.performClick()
        val verse = started(activity)
        opens(verse, DailyVerseActivity::class.java)
        assertEquals(listOf<Any>("യോഹന്നാൻ", 50, 16, 3), listOf<Any>(verse.getStringExtra("book")!!,
            verse.getIntExtra("bookNo", 0), verse.getIntExtra("verseNo", 0), verse.getIntExtra("actualChapter", 0)))
        val daily = Launcher.open(verse)
        val bible = Launcher.open(until { shadowOf(daily).nextStartedActivity }) as BibleHomeActivity
        val page = until {
            layout(bible.window.decorView)
            bible.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChaptersPagerFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<VerseFragment>()
                .firstOrNull { it.isMenuVisible && it.versesAdapter?.items?.isNotEmpty() == true }
        }
        assertEquals(3, page.chapter!!.actualChapterNo)
        // Only verse 16 of chapter 3 is selected.
        assertEquals(listOf(16), page.versesAdapter!!.items.filter { it.selected }.map { it.verse_no })
    }

    @Test
    fun riteWithMissingOrMalformedDocumentShowsNoTabs() {
        // A section with no type is malformed. Id 14 has no document at all.
        rite("13", mapOf("name" to "Qurbana", "tabsList" to listOf(mapOf("sectionTitle" to "X", "sectionList" to listOf(mapOf("note" to "no type"))))))
        for (id in listOf(13L, 14L)) {
            val prayer = Prayer(id, "കർമം", "Rite", "", "", 0, type = 12)
            val activity = Launcher.open(Intent(RuntimeEnvironment.getApplication(), SolnetixActivity::class.java).putExtra("prayer", prayer)) as SolnetixActivity
            assertEquals(0, activity.binding.tabLayout.tabCount)
            assertFalse(activity.binding.swipeRefreshLayout.isRefreshing)
        }
    }

    @Test
    fun marysMonthHas31DaysOnItsOwnPages() {
        val prayers = openCard(7) as PrayerActivity
        row(PrayerActivity.getBinding(prayers).prayerRecycler, 1).performClick()
        val month = Launcher.open(started(prayers)) as WorshipMonthActivity
        val days = month.findViewById<RecyclerView>(R.id.oldRecycler)
        assertEquals(31, days.adapter!!.itemCount)
        // Position 30 is day 31, whose page has worship id 31.
        row(days, 30).performClick()
        val details = Launcher.open(started(month)) as WorshipMonthDetailsActivity
        layout(details.window.decorView)
        val page = details.supportFragmentManager.fragments.filterIsInstance<WorshipPagerFragment>().first { it.worship!!.id == 31L }
        assertEquals(View.VISIBLE, page.binding.worshipMaryLayout.layoutMary.visibility)
        assertEquals(month.resources.getStringArray(R.array.may_month_prayer_en)[30], page.binding.worshipMaryLayout.prayerEn.text)
    }
}
