package app.saints

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.quatatra.R
import com.quatatra.saints.SaintsActivity
import com.quatatra.saints.novena.NovenaActivity

import app.analytics.AnalyticsLogger
import app.saints.novena.NovenaItem

/**
 * Handles taps on the saint grid. The adapter position chooses which string array fills the novena
 * list, so the order of saints in the grid must match the position branches below. The manager
 * parameter is not used.
 */
class NovenaClickListener(val activity: SaintsActivity, manager: GridLayoutManager): SaintsListAdapter.SaintItemClickListener {
    /**
     * A null item does nothing: no analytics event is logged and no screen is opened.
     */
    override fun onItemClick(item: SaintItem, position: Int){
        if (item != null) {
            // The English name is logged as-is, so renaming a saint's nameEn changes the analytics
            // value recorded for it.
            val eventName = item.nameEn
            val novenaTypeBundle = Bundle()
            novenaTypeBundle.putString("selected_novena", eventName)
            AnalyticsLogger.logEvent("novena_type", novenaTypeBundle)
            // The list is filled only while it is empty. A second tap on the same item reuses what
            // the first tap added instead of adding duplicates.
            when(item.novenas.isEmpty()){
                true -> {
                    // Runs up to and including size; indices without a branch are skipped
                    when (position) {
                        // Each entry is NovenaItem(index, code, text, index). The index is used
                        // both as the first and last argument, and the second argument comes from
                        // this table. For example, entry 9 of this array gets code 5.
                        0 -> {
                            // Every branch index must exist in the array; if R.array.karuna has
                            // fewer than 10 entries, reading the missing one throws. Extra entries
                            // beyond index 9 are ignored.
                            val novenaStrings = activity.resources.getStringArray(R.array.karuna)
                            // The range runs to size inclusive, but only indices with a branch
                            // read the array. An index equal to size is read only when a branch
                            // exists for it.
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 8, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 9, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 10, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 11, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 12, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 13, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 14, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 15, novenaStrings[index], index))
                                    8 -> item.novenas.add(NovenaItem(index, 16, novenaStrings[index], index))
                                    9 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                }
                            }
                        }
                        // Only the first string of this array is used, whatever its length, and it
                        // gets code 25.
                        1 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_jude)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 25, novenaStrings[index], index))
                                }
                            }
                        }
                        // This table has 14 entries, so R.array.st_joseph needs at least 14
                        // strings. The codes are not in index order: entry 0 gets 1, entries 1 to
                        // 9 get 8 through 16, and entries 10 to 13 get 4 through 7.
                        2 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_joseph)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 8, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 9, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 10, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 11, novenaStrings[index], index))

                                    5 -> item.novenas.add(NovenaItem(index, 12, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 13, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 14, novenaStrings[index], index))
                                    8 -> item.novenas.add(NovenaItem(index, 15, novenaStrings[index], index))
                                    9 -> item.novenas.add(NovenaItem(index, 16, novenaStrings[index], index))
                                    10 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    11 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                    12 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    13 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // Entries 0 and 1 get codes 2 and 1 in that swapped order, and entries 2
                        // to 6 get 3 through 7. The array needs at least 7 strings.
                        3 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_antony)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 3, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // This branch has 15 entries, so R.array.st_alphonsa needs at least 15
                        // strings. Entries 11 and 12 get codes 5 and 4, which is the reverse of
                        // the order used elsewhere.
                        4 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_alphonsa)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 8, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 9, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 10, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 11, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 12, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 13, novenaStrings[index], index))
                                    8 -> item.novenas.add(NovenaItem(index, 14, novenaStrings[index], index))
                                    9 -> item.novenas.add(NovenaItem(index, 15, novenaStrings[index], index))
                                    10 -> item.novenas.add(NovenaItem(index, 16, novenaStrings[index], index))
                                    11 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                    12 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    13 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    14 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // The array needs at least 8 strings. Codes 17 to 20 appear only in this
                        // branch and the later ones that reuse 19.
                        5 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.lady_of_perpetual_help)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 17, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 18, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 19, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 20, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // The array needs at least 8 strings. Codes 21 and 22 are placed between
                        // the shared opening pair (2, 1) and the shared closing pair (6, 7).
                        6 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_george)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 21, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 22, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 3, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 19, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // The array needs at least 7 strings. Codes 23 and 24 are used only here.
                        7 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.infant_jesus)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 23, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 24, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // This table is the same as the st_antony one: codes 2, 1, then 3 to 7.
                        8 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.st_sebastian)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 3, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // The array needs at least 6 strings; this table skips code 3 and goes 2,
                        // 1, 4, 5, 6, 7.
                        9 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.sacred_heart)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 4, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 5, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // The array needs at least 9 strings. Codes 27 and 28 are used only here,
                        // and code 21 is shared with st_george.
                        10 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.our_lady)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 2, novenaStrings[index], index))
                                    1 -> item.novenas.add(NovenaItem(index, 1, novenaStrings[index], index))
                                    2 -> item.novenas.add(NovenaItem(index, 3, novenaStrings[index], index))
                                    3 -> item.novenas.add(NovenaItem(index, 27, novenaStrings[index], index))
                                    4 -> item.novenas.add(NovenaItem(index, 19, novenaStrings[index], index))
                                    5 -> item.novenas.add(NovenaItem(index, 21, novenaStrings[index], index))
                                    6 -> item.novenas.add(NovenaItem(index, 28, novenaStrings[index], index))
                                    7 -> item.novenas.add(NovenaItem(index, 6, novenaStrings[index], index))
                                    8 -> item.novenas.add(NovenaItem(index, 7, novenaStrings[index], index))
                                }
                            }
                        }
                        // This branch and those for positions 12 to 21 each take only the first
                        // string and give it code 26. If one needs more entries, its own table
                        // must be extended.
                        11 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.francis_assisi)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        12 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.chavara)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        13 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.mariyam_thressia)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        14 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.annae)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        15 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.clara)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        16 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.kochu)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        17 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.dominic)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        18 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.mariya_gorethy)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        19 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.john_paul)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        20 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.mother_teresa)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                        21 -> {
                            val novenaStrings = activity.resources.getStringArray(R.array.thomas)
                            for (index in 0..novenaStrings.size) {
                                when (index) {
                                    0 -> item.novenas.add(NovenaItem(index, 26, novenaStrings[index], index))
                                }
                            }
                        }
                    }
                }
                // A list that is already filled is passed on unchanged.
                false -> {
                }
            }

            // The activity opens even when no branch matched the position, in which case the
            // novena list may still be empty.
            val intent = Intent(activity, NovenaActivity:: class.java)
            // The item is passed after its novenas are filled, so the next screen receives the
            // populated list.
            intent.putExtra("saint", item)
            // The next screen always starts on the first novena, whichever saint was tapped.
            intent.putExtra("selectedPosition", 0)
            activity.startActivity(intent)
        }
    }

}
