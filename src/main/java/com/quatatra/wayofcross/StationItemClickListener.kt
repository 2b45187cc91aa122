package com.quatatra.wayofcross

import app.station.Station

/**
 * Mode 1 belongs to the old version's list, any other mode to the new one: logs the station, then
 * opens the pages of that version at the tapped station.
 */
class StationItemClickListener(private val mode: Int, private val activity: WayOfCrossActivity) :
    (Station, Int) -> Unit {
    override fun invoke(station: Station, position: Int) {
        // Only 1 means the old version; 0, 2 or any other value opens the new one.
        val isOld = mode == 1
        WayOfCrossActivity.logSelection(activity, station, if (isOld) "old" else "new")
        WayOfCrossActivity.openDetail(activity, position, isOld)
    }
}
