package app.prayer

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.tabs.MyPrayerRequestsAdapter
import app.prayer.model.PrayerRequest
import app.prayer2.PrayerMapper
import app.user.model.PrayingUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot
import java.util.ArrayList
import java.util.Comparator

class PrayerQueryListener(
    val fragment: PrayerRequestsFragment, val userPrayers: CollectionReference,
  ) :
    OnCompleteListener<QuerySnapshot> {
    override fun onComplete(
      task: Task<QuerySnapshot>
    ) {
      if (task.isSuccessful) {
        if (!fragment.prayers.isEmpty()) {
          fragment.prayers.clear()
        }

        // Each document starts a separate praying_users query; those finish in any order and may
        // land after the list is shown.
        task.result.let {
          for (document in it) {
            if (document != null) {
              val prayer = PrayerRequest()

              PrayerMapper.populatePrayer(prayer, document)
              // The subcollection is keyed by the document's "id" field as text, not by the prayer
              // object.
              userPrayers.document("${document.get("id")}")
              .collection("praying_users").get()
              .addOnCompleteListener(TaskExecutors.MAIN_THREAD, PrayingUsersListener(prayer, this, task))

              // The prayer is added before its praying users arrive; PrayingUsersListener fills
              // comments and shareCount later on the same object.
              fragment.prayers.add(
                prayer
              )
            }
          }
        }

        val handler = Handler(Looper.getMainLooper())
        // The fixed 500 ms delay gives the praying_users queries time to finish before sorting and
        // binding; any that finish later redraw the list when they arrive.
        handler.postDelayed({
          // A screen left in the meantime has no list to show.
          fragment.view ?: return@postDelayed
          // Sorting is skipped for zero or one prayer, where order cannot change.
          if (fragment.prayers.size > 1)
            fragment.prayers.sortWith(
                PrayerDateComparator()
            )


          // A new adapter is built on every load, so it must be stored on the fragment for later
          // removals to reach it.
          fragment.adapter = MyPrayerRequestsAdapter(
            fragment.tabPos,
            fragment.prayers,
            PrayerRequestLambda(fragment),
            ShowSupportersLambda(fragment)
          )
          fragment.binding.prayerRequestRecycler.layoutManager =
              LinearLayoutManager(
                fragment.requireContext(),
                RecyclerView.VERTICAL,
                false
              )
          fragment.binding.prayerRequestRecycler.adapter =
            fragment.adapter
          Log.e(PrayerRequestsFragment.tag, "prayerList ${fragment.prayers.size}")
          fragment.binding.progressBar.visibility = View.GONE
          PrayerRequestsFragment.showEmptyState(fragment)
        }, 500)
      } else {
        // On failure the progress bar and empty state are left as they were.
        Log.e(
            PrayerRequestsFragment.tag,
            "Error getting documents: ${task.exception}"
          )
      }
    }

    // Newest prayers first
    private class PrayerDateComparator : Comparator<PrayerRequest> {
      /**
       * Arguments are swapped so larger longDate sorts first: dates 200 and 100 give order 200,
       * 100.
       */
      override fun compare(c1: PrayerRequest, c2: PrayerRequest): Int =
          compareValues(c2.longDate, c1.longDate)
    }

    private class PrayingUsersListener(
      private val prayer: PrayerRequest,
      private val outer: PrayerQueryListener, private val task: Task<*>
      ) :
        OnCompleteListener<QuerySnapshot> {
      override fun onComplete(subTask: Task<QuerySnapshot>) {
        if (subTask.isSuccessful) {
          val nextPrayerUser: MutableList<PrayingUser> = ArrayList()

          subTask.result.let {
            for (document in it) {
              val prayingUser = PrayingUser(
                  document.get("userId", String::class.java) ?: "" ,
                  document.get("displayName", String::class.java) ?: "A believer",
                  document.get("userImage", String::class.java) ?: "")
              // Covers a stored displayName that exists but is blank, which the ?: fallback above
              // does not catch.
              if (prayingUser.userName.isBlank()) {
                prayingUser.userName = "A believer"
              }

              nextPrayerUser.add(
                prayingUser
              )

            }
          }

          prayer.comments = nextPrayerUser
            // shareCount comes from the size of the result's inner document list, so it matches
            // the number of praying users read.
            prayer.shareCount = subTask.result?.let { it.size().toLong() } ?: 0L
            outer.fragment.adapter?.notifyDataSetChanged()
          }
      }
    }
}
