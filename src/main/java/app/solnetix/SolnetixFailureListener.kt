package app.solnetix

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.quatatra.prayer.karmangal.SolnetixActivity

class SolnetixFailureListener(private val activity: SolnetixActivity) : OnFailureListener {

    /**
     * Clears the spinner so a failed fetch does not leave the refresh indicator running.
     */
    override fun onFailure(exception: Exception) {
        activity.binding.swipeRefreshLayout.isRefreshing = false
        Log.d("DEMO", "get failed with ", exception)
    }

}
