package app.prayer

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.R
import app.prayer.model.PrayerRequest
import app.main.tabs.MyPrayerRequestsAdapter

class PrayerLoadListener(
    private val fragment: PrayingForFragment,
    private val prayerList: ArrayList<PrayerRequest>
)
    : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        // Each praying_for entry names a prayerId; its full document is fetched separately from
        // user_prayers.
        // A failed query lists nothing.
        if (task.isSuccessful)
            for (snapshot in task.result.documents) {
                val prayerId = snapshot.get("prayerId").toString()
                val request = PrayerRequest()
                val docRef = fragment.db.collection("user_prayers").document(prayerId)
                docRef.get().addOnSuccessListener(
                    MAIN_THREAD,
                    PrayerDetailListener(request)
                ).addOnSuccessListener(MAIN_THREAD) {
                    // A detail that arrives after the list is shown re-sorts and redraws it.
                    if (fragment.view != null) fragment.binding.prayerRequestRecycler.adapter?.let {
                        prayerList.sortWith(PrayerDateComparator())
                        it.notifyDataSetChanged()
                    }
                }
                // The empty request is added at once and populated later, so the list order matches
                // the praying_for order until sorted.
                prayerList.add(request)
            }

        // The details are filled in asynchronously; show the list after a short delay
        val handler = Handler(Looper.getMainLooper())
        // Anything whose fetch has not finished within 500 ms is filled in when it arrives; no fetch is
        // awaited.
        handler.postDelayed(
            {
                // A screen left in the meantime has no list to show.
                fragment.view ?: return@postDelayed
                if (prayerList.size > 1) {
                    // Sorting needs at least two elements, so smaller lists skip it.
                    prayerList.sortWith(PrayerDateComparator())
                }

                val adapter =
                    MyPrayerRequestsAdapter(
                        fragment.tabPosition,
                        prayerList,
                        NoOpPrayerPairLambda,
                        NoOpPrayerCallback
                    )
                fragment.binding.prayerRequestRecycler.layoutManager = LinearLayoutManager(
                    fragment.requireContext(), RecyclerView.VERTICAL, false
                )
                fragment.binding.prayerRequestRecycler.adapter = adapter
                Log.e(PrayingForFragment.TAG, "prayerList " + prayerList.size)

                fragment.binding.progressBar.visibility = View.GONE
                // The empty message only appears when praying_for returned no documents or failed.
                if (prayerList.isEmpty()) {
                    fragment.binding.emptyText.visibility = View.VISIBLE
                    fragment.binding.emptyText.text = fragment.getString(R.string.you_are_not_praying)
                }
            },
            500
        )
    }

}
