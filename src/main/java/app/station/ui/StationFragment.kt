package app.station.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.station.Station
import com.quatatra.R

class StationFragment : Fragment() {
    var station:Station? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one StationPagerAdapter uses. Without it, or without
            // arguments, station stays null.
            station = it.getParcelable("station_obj");
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_station, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val stationTitle = view.findViewById<TextView>(R.id.stationTitle);
        // A null station leaves both text views empty.
        stationTitle.setText(station?.title);

        val stationData = view.findViewById<TextView>(R.id.stationData);
        stationData.setText(station?.data);
    }
}
