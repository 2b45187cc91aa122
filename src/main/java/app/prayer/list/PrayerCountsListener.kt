package app.prayer.list

import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.R
import com.quatatra.prayer.PrayerTypesActivity

/**
 * Callback invoked when the Firestore documents query completes.
 * Merges share/view counts into [Prayer] objects, stops the refresh indicator,
 * and populates the prayer type list.
 */
class PrayerCountsListener(private val activity: PrayerTypesActivity) :
    OnCompleteListener<QuerySnapshot> {

    /**
     * Counts are merged only on success; on failure the refresh indicator stops, a message shows and the
     * list is not rebuilt.
     */
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            // Every document is compared with every prayer, so the cost is documents times
            // prayers.
            for (document in task.result) {
                for (prayer in activity.prayers) {
                    // The null check skips documents with no "id" field; matching is by numeric
                    // equality with the prayer id, and a prayer with no matching document keeps
                    // its previous counts.
                    if (document["id"] != null && document.getLong("id") == prayer.id) {
                        // A missing count field sets the count to null rather than keeping the old
                        // value; a non-Long value would fail the cast.
                        prayer.shareCount = document["share_count"] as Long?
                        prayer.viewCount = document["view_count"] as Long?
                    }
                }
            }
            // The indicator stops before the list is rebuilt, so it also stops when the prayer
            // list is empty.
            activity.binding.swipeRefreshPrayerType.isRefreshing = false
            val prayers = activity.prayers
            // Group the prayers by their numeric type code
            val maryPrayers = prayers.filter { it.type == 1 }
            val holyPrayers = prayers.filter { it.type == 2 }
            val generalPrayers = prayers.filter { it.type == 3 }
            val catechismPrayers = prayers.filter { it.type == 4 }
            val familyPrayers = prayers.filter { it.type == 5 }
            val hymnsList = prayers.filter { it.type == 6 }
            val worshipMonthPrayers = prayers.filter { it.type == 7 }
            val bibleThoughtsPrayers = prayers.filter { it.type == 8 }
            val userPrayers = prayers.filter { it.type == 9 }
            val prayerSongs = prayers.filter { it.type == 10 }
            val archFenmeroPrayers = prayers.filter { it.type == 11 }
            val holyActsPrayers = prayers.filter { it.type == 12 }
            val wayOfCross = prayers.filter { it.type == 13 }
            // A fresh list replaces the old one, so a repeated refresh does not duplicate cards.
            activity.prayerTypes = ArrayList()
            // Cards are added in display order, not type order; for example Family Prayers (5)
            // comes third and Way of the cross (13) fourth.
            activity.prayerTypes.add(
                PrayerType(
                    "മാതാവിനോടുള്ള പ്രാർത്ഥനകൾ",
                    "Prayers to virgin mary",
                    R.drawable.mother_mary,
                    maryPrayers.size,
                    1,
                    PrayerType.joinPrayerTitles(maryPrayers),
                    maryPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "പരിശുധന്മാവിനോടുള്ള പ്രാർത്ഥനകൾ",
                    "Prayers to Holy Spirit",
                    R.drawable.holy_spirit,
                    holyPrayers.size,
                    2,
                    PrayerType.joinPrayerTitles(holyPrayers),
                    holyPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "കുടുംബ പ്രാർത്ഥനകൾ",
                    "Family Prayers",
                    R.drawable.holy_family,
                    familyPrayers.size,
                    5,
                    PrayerType.joinPrayerTitles(familyPrayers),
                    familyPrayers
                )
            )
            // Way of the cross uses a fixed description instead of joined titles, so its subtitle
            // never reflects its prayers.
            activity.prayerTypes.add(
                PrayerType(
                    "കുരിശിന്റെ വഴി",
                    "Way of the cross",
                    R.drawable.wayofcross,
                    wayOfCross.size,
                    13,
                    "കുരിശിന്റെ വഴി പഴയ പതിപ്പ് കുരിശിന്റെ വഴി പുതിയ പതിപ്പ്, ഗാനരൂപം, ഓഡിയോ, വീഡിയോ",
                    wayOfCross
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "പൊതു പ്രാർത്ഥനകൾ",
                    "General Prayers",
                    R.drawable.prayer,
                    generalPrayers.size,
                    3,
                    PrayerType.joinPrayerTitles(generalPrayers),
                    generalPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "വേദപാഠം",
                    "Catechism",
                    R.drawable.sunday_school,
                    catechismPrayers.size,
                    4,
                    PrayerType.joinPrayerTitles(catechismPrayers),
                    catechismPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "സുകൃതജപങ്ങൾ",
                    "Good hymns",
                    R.drawable.good_hymns,
                    hymnsList.size,
                    6,
                    PrayerType.joinPrayerTitles(hymnsList),
                    hymnsList
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "വണക്കമാസം",
                    "Worship month",
                    R.drawable.worship_month,
                    worshipMonthPrayers.size,
                    7,
                    PrayerType.joinPrayerTitles(worshipMonthPrayers),
                    worshipMonthPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "സഭാ കർമങ്ങൾ",
                    "Holy Acts of Church",
                    R.drawable.ic_priest_alter,
                    holyActsPrayers.size,
                    12,
                    PrayerType.joinPrayerTitles(holyActsPrayers),
                    holyActsPrayers
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "പ്രാർത്ഥന ഗാനങ്ങൾ",
                    "Prayer Songs",
                    R.drawable.music,
                    prayerSongs.size,
                    10,
                    PrayerType.joinPrayerTitles(prayerSongs),
                    prayerSongs
                )
            )
            activity.prayerTypes.add(
                PrayerType(
                    "ബൈബിൾ ചിന്തകൾ",
                    "Bible Thoughts",
                    R.drawable.bible_thoughts,
                    bibleThoughtsPrayers.size,
                    8,
                    PrayerType.joinPrayerTitles(bibleThoughtsPrayers),
                    bibleThoughtsPrayers
                )
            )
            // An empty group still gets a card, with a count of zero.
            activity.prayerTypes.add(
                PrayerType(
                    "കേരള കത്തോലിക്ക സഭ",
                    "Kerala Catholic Fenmero",
                    R.drawable.ic_arch_fenmero,
                    archFenmeroPrayers.size,
                    11,
                    PrayerType
                        .joinPrayerTitles(archFenmeroPrayers),
                    archFenmeroPrayers
                )
            )
            val recyclerView = activity.binding.recyclerView
            // Each completion rebuilds the layout manager and adapter instead of updating the
            // existing adapter.
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val clickHandler = PrayerTypeClickHandler(activity)

            // The adapter keeps the same list as activity.prayerTypes, so later changes to that
            // list reach the adapter.
            activity.adapter = PrayerTypeAdapter(activity.prayerTypes, clickHandler)
            recyclerView.adapter = activity.adapter
        } else {
            // Failures are logged and shown to the user.
            Log.d("PrayerTypesActivity", "Error getting documents: ", task.exception)
            activity.binding.swipeRefreshPrayerType.isRefreshing = false
            Toast.makeText(activity, R.string.message_something_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
