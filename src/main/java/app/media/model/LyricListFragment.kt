package app.media.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.ListUtils
import com.quatatra.databinding.FragmentLyricListBinding
import app.prayer.songs.list.PrayerTypeAdapter
import app.speech.SpeechFragment
import app.util.AppUtils
import com.quatatra.prayer.songs.PrayerSongActivity
import com.quatatra.util.autoCleared

/**
 * Shows songs grouped into ten categories, in two staggered columns; tapping a category opens
 * PrayerSongActivity with that group.
 */
class LyricListFragment : SpeechFragment() {

    private var binding: FragmentLyricListBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLyricListBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments nothing is built and the grid stays empty.
        val bundle = arguments ?: return
        // A missing "songsList" gives an empty list, so every category is still shown, each with
        // no songs.
        val songList = bundle.getParcelableArrayList<Song>("songsList") ?: ArrayList()
        binding.prayerSongsRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        val prayerSongTypeList = ArrayList<PrayerSongType>()
        // Starting value for the first category's lastItemEnd; each later category gets the value
        // returned for the one before it, so the order of these calls matters.
        val lastId = ListUtils.nextColor()

        // Songs are picked by type 1 to 10; a song with any other type appears in no category.
        val firstLyricList = songList
            .filter { it.type == 1 }
            .toCollection(ArrayList())

        // addEntry takes prayerSongTypeList and its result feeds the next call's lastItemEnd, so
        // entries must be made in id order 1, 2, 3 and so on.
        val prayerSongTypeFirst = AppUtils.addEntry(
            1,
            "\u0d2a\u0d30\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27\u0d28\u0d4d\u0d2e\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
            lastId,
            firstLyricList,
            prayerSongTypeList
        )

        val secondLyricList = songList
            .filter { it.type == 2 }
            .toCollection(ArrayList())

        val prayerSongTypeSecond = AppUtils.addEntry(
            2,
            "\u0d2e\u0d3e\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
            prayerSongTypeFirst,
            secondLyricList,
            prayerSongTypeList
        )

        val thirdLyricList = songList
            .filter { it.type == 3 }
            .toCollection(ArrayList())

        val prayerSongTypeThird = AppUtils.addEntry(
            3,
            "\u0d2f\u0d57\u0d38\u0d47\u0d2a\u0d4d\u0d2a\u0d3f\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
            prayerSongTypeSecond,
            thirdLyricList,
            prayerSongTypeList
        )

        val fourthLyricList = songList
            .filter { it.type == 4 }
            .toCollection(ArrayList())

        val prayerSongTypeFourth = AppUtils.addEntry(
            4,
            "\u0d06\u0d30\u0d3e\u0d27\u0d28\u0d3e\u0d17\u0d40\u0d24\u0d19\u0d4d\u0d19\u0d7e",
            prayerSongTypeThird,
            fourthLyricList,
            prayerSongTypeList
        )

        val fifthLyricList = songList
            .filter { it.type == 5 }
            .toCollection(ArrayList())

        val prayerSongTypeFifth = AppUtils.addEntry(
            5,
            "\u0d2a\u0d4d\u0d30\u0d2d\u0d3e\u0d24 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
            prayerSongTypeFourth,
            fifthLyricList,
            prayerSongTypeList
        )

        val sixthLyricList = songList
            .filter { it.type == 6 }
            .toCollection(ArrayList())

        val prayerSongTypeSixth = AppUtils.addEntry(
            6,
            "\u0d38\u0d3e\u0d2f\u0d3e\u0d28\u0d4d\u0d39 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
            prayerSongTypeFifth,
            sixthLyricList,
            prayerSongTypeList
        )

        val seventhLyricList = songList
            .filter { it.type == 7 }
            .toCollection(ArrayList())

        val prayerSongTypeSeventh = AppUtils.addEntry(
            7,
            "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d15\u0d41\u0d7c\u0d2c\u0d3e\u0d28 \u0d2a\u0d4d\u0d30\u0d47\u0d35\u0d47\u0d36\u0d28\u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
            prayerSongTypeSixth,
            seventhLyricList,
            prayerSongTypeList
        )

        val eighthLyricList = songList
            .filter { it.type == 8 }
            .toCollection(ArrayList())

        val prayerSongTypeEighth = AppUtils.addEntry(
            8,
            "\u0d35\u0d3f\u0d36\u0d41\u0d26\u0d4d\u0d27 \u0d15\u0d41\u0d7c\u0d2c\u0d3e\u0d28 \u0d38\u0d4d\u0d35\u0d40\u0d15\u0d30\u0d23 \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e ",
            prayerSongTypeSeventh,
            eighthLyricList,
            prayerSongTypeList
        )

        val ninthLyricList = songList
            .filter { it.type == 9 }
            .toCollection(ArrayList())

        val prayerSongTypeNinth = AppUtils.addEntry(
            9,
            "\u0d05\u0d28\u0d41\u0d24\u0d3e\u0d2a\u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
            prayerSongTypeEighth,
            ninthLyricList,
            prayerSongTypeList
        )

        val tenthLyricList = songList
            .filter { it.type == 10 }
            .toCollection(ArrayList())

        // The last category is added directly, since no later entry needs a value from it.
        prayerSongTypeList.add(
            PrayerSongType(
                id = 10,
                title = "\u0d39\u0d32\u0d4d\u0d32\u0d47\u0d32\u0d42\u0d2f\u0d3e \u0d17\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d7e",
                bgColor = prayerSongTypeNinth,
                songsList = tenthLyricList
            )
        )

        // The position argument is ignored; the whole category, songs included, travels in the
        // intent under "prayerSongType".
        val onItemClick : (PrayerSongType, Int) -> Unit = { prayerSongType, _ ->
            val intent = Intent(context, PrayerSongActivity::class.java)
            intent.putExtra("prayerSongType", prayerSongType)
            startActivity(intent)
        }

        binding.prayerSongsRecycler.adapter = PrayerTypeAdapter(prayerSongTypeList, onItemClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun prepareView() {
        // no implementation needed.
    }

    companion object
}
