package app.prayer.report

import android.view.View
import android.widget.Toast
import app.prayer.model.PrayerRequest

class PrayerClickListener(private val prayer : PrayerRequest) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shows the prayer title briefly; a null title shows an empty toast.
        Toast.makeText(v.context, prayer.prayerTitle, Toast.LENGTH_SHORT).show()
    }
}
