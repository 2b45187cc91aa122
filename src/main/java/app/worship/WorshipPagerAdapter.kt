package app.worship

import android.os.Bundle

import z.n.c.c0
import z.n.c.j0
import z.n.c.m

/**
 * Builds one page per station in list order and titles each page with its 1-based position.
 */
class WorshipPagerAdapter(
    fm: c0
): j0(fm) {

    var wayOfCrossStations = ArrayList<Worship>()

    override fun c() = wayOfCrossStations.size

    override fun e(i: Int): CharSequence? {
        return (i + 1).toString()
    }

    /**
     * Each page gets its item through arguments, so it can be recreated from them later.
     */
    override fun m(i: Int): m {
        val worship = wayOfCrossStations[i]
        return WorshipPagerFragment().apply {
            M0(Bundle().apply { putParcelable("worship", worship) })
        }

    }


}
