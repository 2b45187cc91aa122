package app.worship

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Builds one page per station in list order and titles each page with its 1-based position.
 */
class WorshipPagerAdapter(
    fm: FragmentManager
): FragmentStatePagerAdapter(fm) {

    var wayOfCrossStations = ArrayList<Worship>()

    override fun getCount() = wayOfCrossStations.size

    override fun getPageTitle(i: Int): CharSequence? {
        return (i + 1).toString()
    }

    /**
     * Each page gets its item through arguments, so it can be recreated from them later.
     */
    override fun getItem(i: Int): Fragment {
        val worship = wayOfCrossStations[i]
        return WorshipPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("worship", worship) }
        }

    }


}
