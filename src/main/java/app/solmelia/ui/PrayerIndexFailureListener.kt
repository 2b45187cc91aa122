package app.solmelia.ui

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Stateless, so one shared instance serves every update task.
 */
object PrayerIndexFailureListener : OnFailureListener{

    override fun onFailure(e: Exception) {
        // Failure is only logged, and the solmelia is still opened.
        Log.e("PrayerActivity", "App Indexing API: Solmelia Failed to add note to index. " + e.message)
    }
}
