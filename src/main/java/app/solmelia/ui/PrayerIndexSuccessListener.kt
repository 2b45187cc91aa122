package app.solmelia.ui

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Only logs success of the index update, naming the prayer by descEngText.
 */
class PrayerIndexSuccessListener(private val prayer: PrayerItem) : OnSuccessListener<Void> {

    override fun onSuccess(o: Void?) {
        Log.e("PrayerActivity", "App Indexing API: Solmelia Successfully added note to index ${prayer.descEngText}")
    }
}
