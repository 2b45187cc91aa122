package com.quatatra.solmelia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.media.model.YoutubeDetailsFragment
import app.saints.SaintItem
import app.saints.novena.NovenaPageFragment
import app.solmelia.ui.PrayerItem
import app.solmelia.ui.SolmeliaAudioSheet
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.prayer.PrayerTypesActivity
import com.quatatra.prayer.songs.MediaTypeActivity
import com.quatatra.prayer.songs.PrayerSongActivity
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import com.quatatra.saints.SaintsActivity
import com.quatatra.saints.novena.NovenaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Each test gets a fresh app under Robolectric, so preferences and store writes never carry over
 * between tests.
 */
@RunWith(RobolectricTestRunner::class)
class RosaryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = FirebaseFirestore.getInstance()
    private val prefs get() = app.getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)

    /** Lays [view] out on a tall screen, after what the main looper has waiting (which may lay it out anew). */
    private fun layout(view: View) {
        // Posted work runs first, because it may rebind or replace views; measuring before it
        // would lay out stale content.
        Launcher.idle()
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // At 20000 px tall every row of these lists is laid out and bound, so
        // findViewHolderForAdapterPosition finds any position, not just those on a phone-sized
        // screen.
        view.measure(spec(1080), spec(20000))
        view.layout(0, 0, 1080, 20000)
    }

    private fun row(list: RecyclerView, position: Int): View {
        layout(list.rootView)
        // Throws if the position is past the adapter's end or its row was never bound.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps home tile [position] and opens the screen it starts. */
    private fun tile(position: Int): Activity {
        val home = Launcher.start()
        row(home.findViewById(R.id.homeRecycler), position).findViewById<View>(R.id.itemImage).performClick()
        return Launcher.follow(home)
    }

    private fun rosary(types: SolmeliaTypeActivity, position: Int): SolmeliaActivity {
        row(types.findViewById(R.id.solmeliaTypeRecycler), position).performClick()
        return Launcher.follow(types) as SolmeliaActivity
    }

    private fun bead(activity: SolmeliaActivity, position: Int) = row(activity.findViewById(R.id.budRecycler), position)

    /** The bead numbers still to pray; a counted bead shows no number. */
    private fun uncounted(activity: SolmeliaActivity) =
        (0..9).filter { text(bead(activity, it), R.id.ivBud).isNotEmpty() }.map { it + 1 }

    private fun chooseAudio(activity: SolmeliaActivity, choice: Int) {
        activity.findViewById<View>(R.id.audioButton).performClick()
        Launcher.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SolmeliaAudioSheet") as SolmeliaAudioSheet
        sheet.requireView().findViewById<View>(choice).performClick()
        Launcher.idle()
        // Choosing an option dismisses the sheet by itself, so the tag lookup finds nothing once
        // the looper is idle.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SolmeliaAudioSheet"))
    }

    @Test
    fun rosaryTypesBeadsAudioAndPrayer() {
        // Seeded before the rosary screen opens, so its prayer request card shows this text.
        store.collection("user_prayers").document("5").set(mapOf("id" to 5L, "prayer" to "Pray for my exam", "date_time" to 1000L))
        val types = tile(1) as SolmeliaTypeActivity
        val list = types.findViewById<RecyclerView>(R.id.solmeliaTypeRecycler)
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(types.resources.getStringArray(R.array.solmeliaTypes_en)[2], text(row(list, 2), R.id.subTitle))
        val activity = rosary(types, 2)
        // The row at position 2 carries id 3.
        assertEquals(3L, activity.intent.getParcelableExtra<PrayerItem>("solmelia")!!.id)
        // The list row shows the _en name while the opened screen's title uses the _ml array at
        // the same index.
        assertEquals(types.resources.getStringArray(R.array.solmeliaTypes_ml)[2], activity.supportActionBar!!.title)

        assertEquals((1..10).toList(), uncounted(activity))
        bead(activity, 0).performClick()
        bead(activity, 1).performClick()
        assertEquals((3..10).toList(), uncounted(activity))
        // A second tap on bead 1 uncounts only that bead; bead 2 stays counted.
        bead(activity, 0).performClick()
        assertEquals((1..10).filter { it != 2 }, uncounted(activity))
        assertEquals(View.VISIBLE, bead(activity, 0).findViewById<View>(R.id.ivStartMainBud).visibility)
        assertEquals(View.VISIBLE, bead(activity, 9).findViewById<View>(R.id.ivEndMainBud).visibility)

        chooseAudio(activity, R.id.tvAudio2)
        // The choice is stored under this key; 0 is what an unset key reads as.
        assertEquals(2, prefs.getInt("PREFERENCE_SOLMELIA_AUDIO", 0))
        assertEquals(2, activity.trackType)
        // Picking a recording restarts the count with all ten beads uncounted.
        assertEquals((1..10).toList(), uncounted(activity))

        assertEquals("Pray for my exam", text(activity.window.decorView, R.id.tvPrayerRequest))
        activity.findViewById<View>(R.id.prayerRequestCard).performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(UserPrayersCardActivity::class.java.name, request.component!!.className)
        // The id travels as the document id string "5", not the stored Long.
        assertEquals("5", request.getStringExtra("id"))
    }

    @Test
    fun rosaryLinkPreselectsItsTypeAfterTwoSeconds() {
        val link = { id: Int -> Intent(Intent.ACTION_VIEW, Uri.parse("https://devotions.example/solmelia/$id")).setPackage(app.packageName) }
        // single() fails if the link resolves to no activity or to several.
        val info = app.packageManager.queryIntentActivities(link(3), 0).single().activityInfo
        val types = Launcher.open(link(3).setClassName(app, info.name)) as SolmeliaTypeActivity
        val list = types.findViewById<RecyclerView>(R.id.solmeliaTypeRecycler)
        val green = ContextCompat.getColor(types, R.color.TransLightGreen)
        val flagged = { (0..5).filter { (row(list, it).findViewById<View>(R.id.prayerView).background as ColorDrawable).color == green } }
        // Before the delay no row is marked; link 3 then marks position 2.
        assertEquals(listOf<Int>(), flagged())
        // Advances the paused main looper clock by two seconds, running what was posted with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(2), flagged())
        // Unmarked rows keep a white background.
        assertEquals(Color.WHITE, (row(list, 0).findViewById<View>(R.id.prayerView).background as ColorDrawable).color)

        // a second link while the list is open (singleTop) moves the mark
        types.onNewIntent(link(6))
        // Link 6 moves the mark to position 5, and no earlier row keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(5), flagged())
    }

    /** Runs the main looper until [check] holds; the playback ticks on its own timer thread. */
    private fun waitFor(check: () -> Boolean) {
        // Gives up after about five seconds: 100 rounds of 50 ms.
        repeat(100) {
            Launcher.idle()
            if (check()) return
            // The timer thread ticks on its own, so the wait lets it post before the looper runs
            // again.
            Thread.sleep(50)
        }
        fail("timed out")
    }

    @Test
    fun chosenAudioIsKeptAndItsPlaybackCountsTheBeads() {
        // Every recording reports 250000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(250000, 0) }
        val types = Launcher.open(Intent(app, SolmeliaTypeActivity::class.java)) as SolmeliaTypeActivity
        val activity = rosary(types, 0)
        try {
            chooseAudio(activity, R.id.tvAudio1)
            // At 60 s into recording 1, only bead 2 shows as counted.
            shadowOf(activity.player!!).setCurrentPosition(60000)
            waitFor { uncounted(activity) == listOf(1, 3, 4, 5, 6, 7, 8, 9, 10) }

            // the other recording restarts the count on its own timing
            val first = activity.player
            chooseAudio(activity, R.id.tvAudio2)
            // Switching recordings releases the previous player.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(first!!).state)
            assertEquals((1..10).toList(), uncounted(activity))
            shadowOf(activity.player!!).setCurrentPosition(20000)
            waitFor { uncounted(activity) == (2..10).toList() }
            shadowOf(activity.player!!).setCurrentPosition(60000)
            // Gives the timer time to tick; at 60 s into recording 2 the count must stay as it was
            // at 20 s.
            Thread.sleep(600)
            Launcher.idle()
            assertEquals((2..10).toList(), uncounted(activity))
        } finally {
            // Stops the timer thread even when an assertion fails, so it does not outlive the
            // test.
            activity.audioTimer?.cancel()
        }
        // Another rosary type opens with recording 2, the last one chosen.
        assertEquals(2, rosary(types, 4).selectedAudio)
    }

    @Test
    fun saintsOpenNovenaPagesAtTheKeptPage() {
        val saints = tile(2) as SaintsActivity
        val grid = saints.findViewById<RecyclerView>(R.id.saintsRecycler)
        // 22 saints, the same count as the arrays list in the next test.
        assertEquals(22, grid.adapter!!.itemCount)
        // The cell text ends with the name, so only its tail is compared.
        assertTrue(text(row(grid, 3), R.id.itemText).endsWith(saints.resources.getStringArray(R.array.saints_en)[3]))
        row(grid, 3).performClick()
        val first = Launcher.follow(saints) as NovenaActivity
        val pager = first.findViewById<ViewPager>(R.id.pager)
        assertEquals(7, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        pager.currentItem = 4
        // Turning a page of saint 3 stores that page under this key.
        assertEquals(4, prefs.getInt("PREFERENCE_LAST_ST_ANTONY_POS", -1))

        // Another saint opens at the page it is given and keeps none.
        row(grid, 8).performClick()
        val sebastian = (Launcher.follow(saints) as NovenaActivity).findViewById<ViewPager>(R.id.pager)
        assertEquals(0, sebastian.currentItem)
        sebastian.currentItem = 2
        // Paging another saint's novena leaves the stored page alone.
        assertEquals(4, prefs.getInt("PREFERENCE_LAST_ST_ANTONY_POS", -1))

        row(grid, 3).performClick()
        val again = Launcher.follow(saints) as NovenaActivity
        // Layout makes the pager create its page fragments, which the lookup below depends on.
        layout(again.window.decorView)
        assertEquals(7, again.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(4, again.findViewById<ViewPager>(R.id.pager).currentItem)
        // Here the page at index 4 holds the novena with id 4.
        val page = again.supportFragmentManager.fragments.filterIsInstance<NovenaPageFragment>().first { it.novena!!.id == 4 }
        assertEquals(saints.resources.getStringArray(R.array.st_antony)[4], text(page.requireView(), R.id.stationTitle))
    }

    @Test
    fun eachSaintOpensTheNovenaOfItsOwnArray() {
        // Listed in grid order: position i must open a novena from array i.
        val arrays = listOf(R.array.karuna, R.array.st_jude, R.array.st_joseph, R.array.st_antony, R.array.st_alphonsa,
            R.array.lady_of_perpetual_help, R.array.st_george, R.array.infant_jesus, R.array.st_sebastian,
            R.array.sacred_heart, R.array.our_lady, R.array.francis_assisi, R.array.chavara, R.array.mariyam_thressia,
            R.array.annae, R.array.clara, R.array.kochu, R.array.dominic, R.array.mariya_gorethy, R.array.john_paul,
            R.array.mother_teresa, R.array.thomas)
        val saints = Launcher.open(Intent(app, SaintsActivity::class.java)) as SaintsActivity
        val grid = saints.findViewById<RecyclerView>(R.id.saintsRecycler)
        arrays.forEachIndexed { position, array ->
            row(grid, position).performClick()
            // nextStartedActivity removes the intent it returns, so each round reads only its own
            // tap.
            val saint = shadowOf(saints).nextStartedActivity.getParcelableExtra<SaintItem>("saint")!!
            assertEquals(saints.resources.getStringArray(R.array.saints_en)[position], saint.nameEn)
            assertEquals(saints.resources.getStringArray(array)[0], saint.novenas[0].prayerText)
        }
    }

    private fun song(id: Long, type: Long, title: String, lyrics: String, key: String) =
        store.collection("songs").document("$id").set(mapOf("id" to id, "type" to type, "title" to title,
            "song" to Base64.encodeToString(lyrics.toByteArray(), Base64.DEFAULT), "search_key" to key))

    /** The media screen, reached from the songs card of the prayer types screen (home tile 1). */
    private fun media(): MediaTypeActivity {
        store.collection("media").document("1").set(mapOf("id" to 1L, "title" to "Christmas", "sub_title" to "Carols",
            "thumbs" to listOf<String>(), "urls" to listOf("vid1", "vid2")))
        song(1, 1, "Holy Spirit come", "Come, Holy Spirit", "athmave")
        song(2, 1, "Spirit of God", "Fill us", "daivathmave")
        song(3, 2, "Ave Maria", "Hail Mary", "mathave")
        val types = tile(0) as PrayerTypesActivity
        // If no type is 10, indexOfFirst gives -1 and row() throws.
        row(types.binding.recyclerView, types.prayerTypes.indexOfFirst { it.type == 10 }).performClick()
        return Launcher.follow(types) as MediaTypeActivity
    }

    @Test
    fun mediaSongsLyricsShareAndVideos() {
        val activity = media()
        val mediaList = activity.binding.recyclerView
        assertEquals(1, mediaList.adapter!!.itemCount)
        assertEquals("Christmas", text(row(mediaList, 0), R.id.tvTitle))
        val grid = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView()
            .findViewById<RecyclerView>(R.id.prayerSongsRecycler)
        // The grid has ten cells no matter how many songs there are; cell 0 lists the type 1
        // songs, numbered.
        assertEquals(10, grid.adapter!!.itemCount)
        assertEquals("1. Holy Spirit come\n2. Spirit of God\n", text(row(grid, 0), R.id.tvContent))
        row(grid, 0).performClick()

        val songs = Launcher.follow(activity) as PrayerSongActivity
        val list = songs.binding.songsRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        row(list, 1).performClick()
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.descItem).visibility)
        assertEquals("Fill us", text(row(list, 1), R.id.descItem))
        assertTrue(songs.mInterstitialAd.isLoaded)
        row(list, 1).findViewById<View>(R.id.shareImageView).performClick()
        // The share starts only after posted work runs, wrapped as a chooser whose EXTRA_INTENT
        // holds it.
        assertNull(shadowOf(songs).nextStartedActivity)
        Launcher.idle()
        val share = shadowOf(songs).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Title, a blank line, the lyrics, then another blank line; whatever follows is not
        // checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Spirit of God\n\nFill us\n\n"))
        // Another song's tap closes the open one.
        row(list, 0).performClick()
        // Expanding song 0 collapses song 1.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { row(list, it).findViewById<View>(R.id.descItem).visibility })

        row(mediaList, 0).performClick()
        Launcher.idle()
        // A media tap swaps the frame's fragment for the video list, one row per URL.
        val videos = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as YoutubeDetailsFragment
        assertEquals(2, videos.binding.ytPlayerRecycler.adapter!!.itemCount)
    }

    @Test
    fun songSearchMatchesTitleOrKeyAndOpensTheSongExpanded() {
        val activity = media()
        shadowOf(activity).clickMenuItem(R.id.action_search)
        assertEquals(View.VISIBLE, activity.binding.prayerSearchContainer.visibility)
        val results = activity.binding.secondRecyclerView
        val search = { query: String ->
            activity.binding.searchView.searchEditText.setText(query)
            (0 until results.adapter!!.itemCount).map { text(row(results, it), R.id.tvResult) }
        }
        // Search matches on the title or the search_key, ignoring case; a query of only spaces or
        // with no match lists nothing.
        assertEquals(listOf("Holy Spirit come", "Spirit of God"), search("spirit"))
        assertEquals(listOf("Ave Maria"), search("MATHAVE"))
        assertEquals(listOf<String>(), search("rosary"))
        assertEquals(listOf<String>(), search(" "))
        search("maria")
        row(results, 0).performClick()
        val songs = Launcher.follow(activity) as PrayerSongActivity
        val list = songs.binding.songsRecyclerView
        // A result opens a list holding only that song, already expanded.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.descItem).visibility)

        activity.binding.searchView.closeSearch()
        assertEquals(View.GONE, activity.binding.prayerSearchContainer.visibility)
    }
}
