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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.R
import com.quatatra.databinding.FragmentPrayerRequestsBinding
import com.quatatra.prayer.AddPrayerActivity

/**
 * Lists the current user's prayer requests and starts AddPrayerActivity from the FAB.
 */
class PrayerRequestsFragment : Fragment() {

    private var binding by AutoClearedValueFactory.create<FragmentPrayerRequestsBinding>(this)

    private lateinit var db: FirebaseFirestore
    private var tabPos: Int = 0

    private var adapter: MyPrayerRequestsAdapter? = null

    /**
     * Results are only appended and never cleared, so a second fetch on the same fragment would
     * duplicate items.
     */
    private var prayers = mutableListOf<PrayerRequest>()

    /**
     * The count ViewModel is scoped to the activity, so it is shared with sibling fragments.
     */
    private val viewModel by viewModels<PrayerCountViewModel>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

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
            .get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, object : OnCompleteListener<QuerySnapshot> {
                override fun onComplete(task: Task<QuerySnapshot>) {
                    binding.progressBar.visibility = View.GONE
                    if (task.isSuccessful) {
                        for (document: QueryDocumentSnapshot in task.result) {

                            val documentId = document.id
                            // start_date and text are later forced non-null, so a document missing
                            // either one throws while the list is being built.
                            val startDate = document.getTimestamp("start_date")?.toDate()
                            val severity = document.getLong("severity")?.toInt()
                            val text = document.getString("text")
                            val address = document.getString("address")
                            val timeEdited = document.getTimestamp("time_edited")?.toDate()

                            // prayer possible counter
                            val prayerPossibleIds = document.get("prayer_possible_uids") as? List<*>
                            // The count is the number of uids in the array; a missing field or one
                            // of another type counts as 0.
                            val prayerPossibleCount: Long = prayerPossibleIds?.size?.toLong() ?: 0

                            val item = PrayerRequest(startDate!!, severity, text!!, timeEdited, prayerPossibleCount, address, documentId)
                            prayers.add(item)
                        }

                        // The list is never handed to the adapter here, so the only visible result
                        // is the empty state when nothing was found.
                        PrayerRequestsFragment.showEmptyState(this@PrayerRequestsFragment)

                    } else {
                        // On failure, the empty message is shown only if no earlier items are
                        // held.
                        PrayerRequestsFragment.showEmptyState(this@PrayerRequestsFragment)
                        binding.progressBar.visibility = View.GONE
                        binding.addPrayerFAB.visibility = View.GONE
                    }
                }
            })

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
