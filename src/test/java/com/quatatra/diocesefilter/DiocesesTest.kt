package com.quatatra.diocesefilter

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.prayer.PrayerTypesActivity
import com.quatatra.sabha.SabhaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiocesesTest {
    /**
     * Read on each use, so each test talks to its own app's instance.
     */
    private val store get() = FirebaseFirestore.getInstance()

    /**
     * Documents are keyed by id. bishop_id is id + 100, so Thrissur (1) links to bishop/101, and
     * land_1 "0480" + id gives tel:04801.
     */
    private fun diocese(id: Long, name: String, bishop: String, rite: Long, metro: Boolean, sort: Long, born: String, catholics: Long) =
        store.collection("fenmero").document("$id").set(mapOf(
            "id" to id, "name" to name, "bishop" to bishop, "bishop_id" to id + 100, "rite" to rite, "metro" to metro,
            "sort_order" to sort, "born" to born, "catholic_count" to catholics, "parish" to id * 10, "forane" to id,
            "arch" to "Verapoly", "patron" to "St. Thomas", "address" to "$name, Kerala", "land_1" to "0480$id",
            "web" to "https://$name.example", "mail" to "office@$name.example", "image" to "", "logo" to ""))

    // Sort order, names, years and counts each give a different order.
    private fun fill() {
        // Each field gives its own order. sort_order gives Kottapuram, Verapoly, Thrissur,
        // Bathery. Founding years give Verapoly 1886 first, and Catholic counts give Bathery 30000
        // first.
        diocese(1, "Thrissur", "Andrews", 2, true, 3, "20-05-1887", 500000)
        diocese(2, "Kottapuram", "Joseph", 1, false, 1, "03-01-1987", 100000)
        diocese(3, "Verapoly", "Joseph K", 1, true, 2, "01-09-1886", 300000)
        diocese(4, "Bathery", "Joseph T", 3, false, 4, "28-12-1978", 30000)
    }

    private val sortOrder = listOf("Kottapuram", "Verapoly", "Thrissur", "Bathery")

    /** Lays [view] out on a tall screen, after what waits on the looper (a frame would undo it). */
    private fun layout(view: View) {
        // Idle first, so a frame already waiting does not lay the views out again at the real
        // screen size.
        Launcher.idle()
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        view.measure(spec(1080), spec(20000))
        view.layout(0, 0, 1080, 20000)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scroll first, so the holder for a far position is bound.
        list.scrollToPosition(position)
        layout(list.rootView)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun list(activity: FragmentActivity): RecyclerView = activity.findViewById(R.id.diocesesRecycler)

    private fun rows(activity: FragmentActivity) = list(activity).let { list ->
        (0 until list.adapter!!.itemCount).map { row(list, it) }
    }

    /** The names shown, without their "Diocese of" kind of title. */
    private fun names(activity: FragmentActivity) = rows(activity).map { text(it, R.id.tvFenmeroName).substringAfterLast(" of ") }

    private fun sheet(activity: FragmentActivity): View {
        shadowOf(activity).clickMenuItem(R.id.fenmero_action_filter)
        Launcher.idle()
        // The sheet opens as a dialog, so its window has to be laid out by itself.
        val sheet = activity.supportFragmentManager.findFragmentByTag("FenmeroFilterBSFragment") as FenmeroFilterFragment
        layout(sheet.requireDialog().window!!.decorView)
        return sheet.requireView()
    }

    private fun tap(sheet: View, recycler: Int, vararg positions: Int) =
        positions.forEach { row(sheet.findViewById(recycler), it).performClick() }

    private fun press(sheet: View, button: Int) {
        sheet.findViewById<View>(button).performClick()
        Launcher.idle()
    }

    /**
     * Adds an activity in another package whose filter takes [action] with [scheme], so the intent
     * resolves and is recorded as started.
     */
    private fun handles(action: String, scheme: String, pkg: String = "com.example.$scheme") {
        val component = ComponentName(pkg, "$pkg.Main")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun listRefreshFilterDetailsAndActions() {
        fill()
        val home = Launcher.start()
        row(home.findViewById(R.id.homeRecycler), 0).findViewById<View>(R.id.itemImage).performClick()
        val types = Launcher.follow(home) as PrayerTypesActivity
        // Row 11 of the prayer types leads to the dioceses screen.
        row(types.binding.recyclerView, 11).performClick()
        val sabha = Launcher.follow(types) as SabhaActivity

        val refresh = sabha.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshFenmero)
        assertFalse(refresh.isRefreshing)
        assertEquals(listOf(
            "Diocese of Kottapuram|Most Rev. Dr. Joseph|Roman Rite: Latin, 1987",
            "Archdiocese of Verapoly|Most Rev. Dr. Joseph K|Roman Rite: Latin, 1886",
            "Archeparchy of Thrissur|Mar Andrews|Syriac Rite: Syro Malabar, 1887",
            "Eparchy of Bathery|Mar Joseph T|Malankara Rite: Syro Malankara, 1978"),
            rows(sabha).map { listOf(R.id.tvFenmeroName, R.id.tvBishop, R.id.tvRite).joinToString("|") { id -> text(it, id) } })

        // A pull to refresh reloads the store.
        diocese(5, "Idukki", "John", 2, false, 0, "19-12-2003", 250000)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Launcher.idle()
        // Idukki has sort_order 0, so it comes before the rest.
        assertEquals(listOf("Idukki") + sortOrder, names(sabha))

        // Archdioceses, alphabetically.
        val sheet = sheet(sabha)
        // Filter 0 is Archdiocese, which lists Thrissur and Verapoly, the two with metro true.
        // Sort 0 is Alphabetically.
        tap(sheet, R.id.filterRecycler, 0)
        tap(sheet, R.id.sortRecycler, 0)
        press(sheet, R.id.applyButton)
        assertEquals(listOf("Thrissur", "Verapoly"), names(sabha))

        // Details of Thrissur, with its bishop from bishop/101.
        store.collection("bishop").document("101").set(mapOf("id" to 101L, "name" to "Andrews Thazhath",
            "since" to "2007", "motto" to "Serve", "ordination" to "1977", "consecration" to "2004", "native" to " Puthenpeedika "))
        row(list(sabha), 0).performClick()
        Launcher.idle()
        // The details load the bishop document after opening, so the clock is moved on two
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val details = sabha.supportFragmentManager.findFragmentByTag("FenmeroDetailsFragment")!!.requireView()
        assertEquals(listOf("Archeparchy of Thrissur", "Syriac Rite: Syro Malabar", "Since 20-05-1887", "Patron: St. Thomas",
            "Thrissur, Kerala", "500000", "10", "1", "Mar Andrews Thazhath", "Bishop since 2007", "Motto: Serve",
            "Ordination: 1977", "Consecration: 2004", "Puthenpeedika"),
            listOf(R.id.tvFenmeroName, R.id.tvRite, R.id.tvSince, R.id.tvPatron, R.id.tvFenmeroAddress,
                R.id.catholicCountView, R.id.parishCountView, R.id.foraneCountView, R.id.tvBishopName, R.id.tvBishopSince,
                R.id.tvMotto, R.id.tvOrdination, R.id.tvConsecration, R.id.tvNative).map { text(details, it) })
        assertEquals(View.GONE, details.findViewById<View>(R.id.archFenmeroGroup).visibility)

        // Call, web, mail and map, each to an app that handles it.
        handles(Intent.ACTION_DIAL, "tel")
        handles(Intent.ACTION_VIEW, "https")
        handles(Intent.ACTION_SENDTO, "mailto")
        handles(Intent.ACTION_VIEW, "geo", "com.google.android.apps.maps")
        val started = listOf(R.id.ivCall, R.id.ivWeb, R.id.ivMail, R.id.ivLocation).map {
            details.findViewById<View>(it).performClick()
            shadowOf(sabha).nextStartedActivity.let { intent -> "${intent.action} ${intent.data}" }
        }
        // The address "Thrissur, Kerala" goes into the geo query percent-encoded, with the comma
        // as %2C and the space as %20.
        assertEquals(listOf("${Intent.ACTION_DIAL} tel:04801", "${Intent.ACTION_VIEW} https://Thrissur.example",
            "${Intent.ACTION_SENDTO} mailto:office@Thrissur.example", "${Intent.ACTION_VIEW} geo:0,0?q=Thrissur%2C%20Kerala"), started)
    }

    @Test
    fun aDioceseWithoutAFoundingDateIsListed() {
        fill()
        // This document has only an id, a name and sort_order, with no born field.
        store.collection("fenmero").document("6").set(mapOf("id" to 6L, "name" to "Idukki", "sort_order" to 0L))
        val sabha = Launcher.open(Intent(RuntimeEnvironment.getApplication(), SabhaActivity::class.java)) as FragmentActivity
        assertEquals(listOf("Idukki") + sortOrder, names(sabha))
    }

    @Test
    fun eachFilterAndSortThenCancelRestores() {
        fill()
        val sabha = Launcher.open(Intent(RuntimeEnvironment.getApplication(), SabhaActivity::class.java)) as FragmentActivity
        var sheet = sheet(sabha)
        val filters = sheet.findViewById<RecyclerView>(R.id.filterRecycler)
        // Latin (rite 1) counts Kottapuram and Verapoly, and the archdiocese count takes the two
        // that have metro true.
        assertEquals(listOf("Archdiocese 2", "Roman Rite: Latin 2", "Syriac Rite: Syro Malabar 1", "Malankara Rite: Syro Malankara 1"),
            (0 until 4).map { row(filters, it).let { r -> text(r, R.id.tvRite) + " " + text(r, R.id.tvRiteCount) } })
        val sorts = sheet.findViewById<RecyclerView>(R.id.sortRecycler)
        assertEquals(listOf("Alphabetically", "Established", "Catholics"), (0 until 3).map { text(row(sorts, it), R.id.tvSort) })
        press(sheet, R.id.cancelButton)

        // One filter at a time; Cancel brings back the whole list in sort order.
        val filtered = listOf(listOf("Verapoly", "Thrissur"), listOf("Kottapuram", "Verapoly"), listOf("Thrissur"), listOf("Bathery"))
        filtered.forEachIndexed { i, expected ->
            sheet = sheet(sabha)
            tap(sheet, R.id.filterRecycler, i)
            press(sheet, R.id.applyButton)
            assertEquals(expected, names(sabha))
            press(sheet(sabha), R.id.cancelButton)
            assertEquals(sortOrder, names(sabha))
        }
        // Two filters: their dioceses one after the other.
        sheet = sheet(sabha)
        // The taps come in the order 2, 1, yet Latin dioceses come first. The result follows the
        // filters' order in the sheet, not the order of the taps.
        tap(sheet, R.id.filterRecycler, 2, 1)
        press(sheet, R.id.applyButton)
        assertEquals(listOf("Kottapuram", "Verapoly", "Thrissur"), names(sabha))
        press(sheet(sabha), R.id.cancelButton)
        // Archdioceses and a rite: a metropolitan see of that rite is listed once.
        sheet = sheet(sabha)
        // Verapoly is both an archdiocese and Latin, but it is listed once, where the archdiocese
        // filter puts it.
        tap(sheet, R.id.filterRecycler, 0, 1)
        press(sheet, R.id.applyButton)
        assertEquals(listOf("Verapoly", "Thrissur", "Kottapuram"), names(sabha))
        press(sheet(sabha), R.id.cancelButton)

        // One sort at a time (a second tap unselects the last one).
        val sorted = listOf(listOf("Bathery", "Kottapuram", "Thrissur", "Verapoly"),
            listOf("Verapoly", "Thrissur", "Bathery", "Kottapuram"), listOf("Bathery", "Kottapuram", "Verapoly", "Thrissur"))
        sorted.forEachIndexed { i, expected ->
            sheet = sheet(sabha)
            // The sheet keeps the last sort selected, so tap it again to clear it before choosing
            // the next.
            if (i > 0) tap(sheet, R.id.sortRecycler, i - 1)
            tap(sheet, R.id.sortRecycler, i)
            press(sheet, R.id.applyButton)
            assertEquals(expected, names(sabha))
        }
        // With two sorts the later one in the sheet decides.
        sheet = sheet(sabha)
        // Catholics (2) stays selected from the loop. Adding Established (1) still orders by
        // Catholics, the later of the two in the sheet.
        tap(sheet, R.id.sortRecycler, 1)
        press(sheet, R.id.applyButton)
        assertEquals(sorted[2], names(sabha))
    }
}
