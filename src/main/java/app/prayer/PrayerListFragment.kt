package app.prayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.R
import app.prayer.model.PrayerRequest

/**
 * Lists every document in user_prayers, using the tab position taken from arguments.
 */
class PrayerListFragment : Fragment() {
    companion object {
        val tabDefault = 0
    }

    lateinit var db: FirebaseFirestore
    var tabPosition = tabDefault

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned here because listeners read db through this fragment.
        db = FirebaseFirestore.getInstance()
        arguments?.let {
           // Missing arguments or a missing "tabPos" key keep the default tab 0.
           tabPosition =  it.getInt("tabPos", tabDefault)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
            return inflater.inflate(R.layout.fragment_prayer_requests, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the view exists because loadPrayers uses requireView to find the progress
        // bar.
        loadPrayers()
    }

    private fun loadPrayers() {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        val prayerList = ArrayList<PrayerRequest>()

        // The empty list is handed to the listener, which fills it when the query completes on the
        // main thread.
        db.collection("user_prayers").get().addOnCompleteListener(MAIN_THREAD,
            PrayersLoadedListener(this, prayerList)
        )
    }
}
