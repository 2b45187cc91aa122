package app.media.model

import android.content.Intent
import app.common.ListUtils
import app.viewmodel.ActivityUtils
import com.quatatra.prayer.songs.MediaTypeActivity
import com.quatatra.prayer.songs.PrayerSongActivity

/**
 * Opens a song's category screen; used where a single Song is picked, as from search results.
 */
class SongPrayerOpener(private val activity: MediaTypeActivity) : (Song) -> Unit {

    override fun invoke(song: Song) {
        // Runs before activity.songs is read and before any intent is started.
        ActivityUtils.verify(activity)
        val intent = Intent(activity, PrayerSongActivity::class.java)
        // activity.songs must be an ArrayList at run time, or this cast throws ClassCastException.
        val songsList = activity.songs as ArrayList<Song>

        // Each type builds only its own category rather than all ten, with the same id and title
        // as LyricListFragment uses, so both entry points open the same screen.
        val prayerSongType = when (song.type) {
            1 -> {
                // പരിശുദ്ധന്‍മാവിനോടുള്ള ഗാനങ്ങള്‍
                val firstPrayerType = songsList.filter { it.type == 1 }
                    .toCollection(ArrayList())
                // A fresh nextColor value is taken for each call; unlike the fragment, lastItemEnd
                // here is not chained through earlier categories.
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 1,
                    title = "\u0d2a\u0d30\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27\u0d28\u0d4d\u0d2e\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = firstPrayerType
                )
            }

            2 -> {
                // മാതാവിനോടുള്ള ഗാനങ്ങള്‍
                val secondPrayerType = songsList.filter { it.type == 2 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 2,
                    title = "\u0d2e\u0d3e\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = secondPrayerType
                )
            }

            3 -> {
                // യൗസേപ്പിതാവിനോടുള്ള ഗാനങ്ങൾ
                val thirdPrayerType = songsList.filter { it.type == 3 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 3,
                    title = "\u0d2f\u0d57\u0d38\u0d47\u0d2a\u0d4d\u0d2a\u0d3f\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = thirdPrayerType
                )
            }

            4 -> {
                // ആരാധനാഗീതങ്ങൾ
                val fourthPrayerType = songsList.filter { it.type == 4 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 4,
                    title = "\u0d06\u0d30\u0d3e\u0d27\u0d28\u0d3e\u0d17\u0d40\u0d24\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = fourthPrayerType
                )
            }

            5 -> {
                // പ്രഭാത ഗാനങ്ങള്‍
                val fifthPrayerType = songsList.filter { it.type == 5 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 5,
                    title = "\u0d2a\u0d4d\u0d30\u0d2d\u0d3e\u0d24 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
                    bgColor = id,
                    songsList = fifthPrayerType
                )
            }

            6 -> {
                // സായാഹ്ന ഗാനങ്ങള്‍
                val sixthPrayerType = songsList.filter { it.type == 6 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 6,
                    title = "\u0d38\u0d3e\u0d2f\u0d3e\u0d28\u0d4d\u0d39 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
                    bgColor = id,
                    songsList = sixthPrayerType
                )
            }

            7 -> {
                // വിശുദ്ധ കുർബാന പ്രേവേശനഗാനങ്ങള്‍
                val seventhPrayerType = songsList.filter { it.type == 7 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 7,
                    title = "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d15\u0d41\u0d7c\u0d2c\u0d3e\u0d28 \u0d2a\u0d4d\u0d30\u0d47\u0d35\u0d47\u0d36\u0d28\u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
                    bgColor = id,
                    songsList = seventhPrayerType
                )
            }

            8 -> {
                // വിശുദ്ധ കുർബാന സ്വീകരണ ഗാനങ്ങള്‍
                val eightPrayerType = songsList.filter { it.type == 8 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 8,
                    title = "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d15\u0d41\u0d7c\u0d2c\u0d3e\u0d28 \u0d38\u0d4d\u0d35\u0d40\u0d15\u0d30\u0d23 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
                    bgColor = id,
                    songsList = eightPrayerType
                )
            }

            9 -> {
                // അനുതാപഗാനങ്ങള്‍
                val ninthPrayerType = songsList.filter { it.type == 9 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 9,
                    title = "\u0d05\u0d28\u0d41\u0d24\u0d3e\u0d2a\u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = ninthPrayerType
                )
            }

            else -> {
                // ഹല്ലേലൂയാ ഗാനങ്ങള്‍
                val tenthPrayerType = songsList.filter { it.type == 10 }
                    .toCollection(ArrayList())
                val id = ListUtils.nextColor()
                PrayerSongType(
                    id = 10,
                    title = "\u0d39\u0d32\u0d4d\u0d32\u0d47\u0d32\u0d42\u0d2f\u0d3e \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                    bgColor = id,
                    songsList = tenthPrayerType
                )
            }
        }

        // "id" lets the opened screen pick out the tapped song within the category under
        // "prayerSongType".
        intent.putExtra("prayerSongType", prayerSongType)
        intent.putExtra("id", song.id)
        activity.startActivity(intent)
    }
}
