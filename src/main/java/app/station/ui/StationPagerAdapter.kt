package app.station.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.station.Station

class StationPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Replacing this list needs notifyDataSetChanged so the pager picks up the new stations.
     */
    var wayOfCrossStations = ArrayList<Station>();

    override fun getCount(): Int = wayOfCrossStations.size;

    override fun getItem(position: Int): Fragment {
        val stationFragment = StationFragment();
        val fragmentBundle = Bundle();

        // Each page gets its station through arguments, so the fragment can be rebuilt from them
        // after state restore.
        fragmentBundle.putParcelable("station_obj",wayOfCrossStations[position]);
        stationFragment.arguments = fragmentBundle;

        return stationFragment;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return wayOfCrossStations[position].romanDigit;
    }
}
