package app.prayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.main.tabs.MyPrayerRequestsAdapter
import app.prayer.count.PrayerCountViewModel
import app.prayer.model.PrayerRequest
import app.viewmodel.AutoClearedValueFactory
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.quatatra.R
import com.quatatra.databinding.FragmentPrayerRequestsBinding
import com.quatatra.prayer.AddPrayerActivity

/**
 * Lists the current user's prayer requests and starts AddPrayerActivity from the FAB.
 */
class PrayerRequestsFragment : Fragment() {

    var binding by AutoClearedValueFactory.create<FragmentPrayerRequestsBinding>(this)

    lateinit var db: FirebaseFirestore
    var tabPos: Int = 0

    var adapter: MyPrayerRequestsAdapter? = null

    /**
     * PrayerQueryListener clears it before refilling, so a second fetch does not duplicate items.
     */
    var prayers = mutableListOf<PrayerRequest>()

    /**
     * The count ViewModel is scoped to the activity, so it is shared with sibling fragments.
     */
    val viewModel by viewModels<PrayerCountViewModel>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        db = FirebaseFirestore.getInstance()

        arguments?.let {
            tabPos = it.getInt("tabPos", 0)
        }
    }

    /**
     * Runs from onViewCreated, so each new view adds another scroll listener and starts another
     * query.
     */
    private fun fetchUserPrayers() {
        binding.progressBar.visibility = View.VISIBLE
        binding.addPrayerFAB.visibility = View.VISIBLE

        val preferences = requireContext().getSharedPreferences("com_prayerbook_preferences", Context.MODE_PRIVATE)
        // With no stored uid the query matches uid == "".
        val uid = preferences.getString("PREFS_UID", "") ?: ""

        val collectionRef: CollectionReference = db.collection("user_prayers")
        collectionRef
            .whereEqualTo("uid", uid)
            .get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, PrayerQueryListener(this, collectionRef))

        binding.prayerRequestRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The FAB shrinks while the list moves and extends again once it settles.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    binding.addPrayerFAB.shrink() else
                    binding.addPrayerFAB.extend()
            }
        })

        binding.addPrayerFAB.setOnClickListener {
            val intent = Intent(requireContext(), AddPrayerActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrayerRequestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fetchUserPrayers()
    }

    companion object PrayerRequestsCompanion {
        const val tag = "PrayerFragment"

        /**
         * Has no effect when the list is non-empty; it never restores the recycler's visibility.
         */
        public fun showEmptyState(fragment: PrayerRequestsFragment) {
            if (fragment.prayers.isEmpty()) {
                fragment.binding.prayerRequestRecycler.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.emptyText.text = fragment.getString(R.string.create_your_request)
            }
        }
    }
}
