package app.prayer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import app.prayer.model.PrayerRequest
import com.quatatra.databinding.FragmentPrayerRequestsBinding
import com.quatatra.extensions.autoCleared

/**
 * Shows the requests the stored user is praying for, read from registered_users/uid/praying_for.
 */
class PrayingForFragment : Fragment() {
    companion object {
        /**
         * Same text as PrayerRequestsFragment.tag, so the two share one tag.
         */
        val TAG = "PrayerFragment"
    }

    lateinit var db: FirebaseFirestore
    /**
     * Taken from the "tabPos" argument; 0 when none is supplied.
     */
    var tabPosition = 0
    /**
     * The binding is only valid between onCreateView and onDestroyView; autoCleared drops it
     * afterwards.
     */
    var binding: FragmentPrayerRequestsBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = FirebaseFirestore.getInstance()
        arguments?.let {
            tabPosition =  it.getInt("tabPos", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Not attached; the fragment manager places the returned view in the container.
        binding = FragmentPrayerRequestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every new view starts a fresh query with a fresh list, so results from an earlier view
        // are not carried over.
        binding.progressBar.visibility = View.VISIBLE
        val prefs = requireContext().getSharedPreferences(
            "com_prayerbook_preferences", Context.MODE_PRIVATE)
        // With no stored uid the empty string is used as the document id.
        val uid = prefs.getString("PREFS_UID", "") ?: ""
        // No executor is given, so the completion runs on the Tasks default, the main thread.
        db.collection("registered_users").document(uid)
            .collection("praying_for").get().addOnCompleteListener(PrayerLoadListener(
                this,
                ArrayList<PrayerRequest>()
            ))

    }
}
