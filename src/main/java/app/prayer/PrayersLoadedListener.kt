package app.prayer

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.tabs.MyPrayerRequestsAdapter
import app.prayer.model.PrayerRequest
import app.prayer2.PrayerMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.R

/** Fills the list with every request, newest first; a tap opens the options sheet. */
class PrayersLoadedListener(
    private val fragment: PrayerListFragment,
    private val prayerList: ArrayList<PrayerRequest>
) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // The progress bar is hidden before the success check, so it also stops on failure.
        // requireView throws if the view is already gone.
        fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (task.isSuccessful) {
            for (document in task.result) {
                val prayer = PrayerRequest()
                PrayerMapper.populatePrayer(prayer, document)
                // Results are appended to prayerList; it is not cleared here first.
                prayerList.add(prayer)
            }
            prayerList.sortWith(PrayerDateComparator())
            val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.prayerRequestRecycler)
            // A fresh layout manager and adapter are set on each success. On failure the recycler
            // keeps whatever it had.
            recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
            recycler.adapter = MyPrayerRequestsAdapter(
                fragment.tabPosition, prayerList, ShowPrayerOptionsLambda(fragment), NoOpPrayerCallback
            )
        }
    }
}
