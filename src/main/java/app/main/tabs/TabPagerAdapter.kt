package app.main.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.prayer.PrayerListFragment
import app.prayer.PrayerRequestsFragment
import app.prayer.PrayingForFragment

/**
 * Page count follows titles, so titles must be filled before the pager reads the adapter; an empty
 * list shows no pages.
 */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var titles = ArrayList<String>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Every page gets its own index under "tabPos". Position 0 and 1 have fixed fragments, and any
     * later position falls back to PrayerListFragment.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            0 -> {
                fragment = PrayingForFragment()
                val bundle = Bundle()
                bundle.putInt("tabPos", position)
                fragment.setArguments(bundle)
            }
            1 -> {
                fragment = PrayerRequestsFragment()
                val bundle = Bundle()
                bundle.putInt("tabPos", position)
                fragment.setArguments(bundle)
            }

            else -> {
                fragment = PrayerListFragment()
                val bundle = Bundle()
                bundle.putInt("tabPos", position)
                fragment.setArguments(bundle)
            }
        }

        return fragment
    }
}
