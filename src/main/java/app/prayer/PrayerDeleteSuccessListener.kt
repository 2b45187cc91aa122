package app.prayer

import app.prayer.model.PrayerRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.quatatra.R

class PrayerDeleteSuccessListener(
    private val fragment: PrayerRequestsFragment,
    private val position: Int,
    private val prayer: PrayerRequest
  ) : OnSuccessListener<Void> {
    /**
     * The count is written before the list changes, so it is the old size minus one.
     */
    override fun onSuccess(result: Void?) {

      fragment.viewModel.prayerCount.setValue((fragment.prayers.size - 1).toLong())

      // With one prayer left, the list is cleared and the empty state shown instead of removing a
      // single row.
      if (fragment.prayers.size > 1) {
        val adapter = fragment.adapter
        if (adapter != null) {
          // Position is the one captured when the dialog opened, so it must still match the
          // adapter's list.
          adapter.prayerRequests.removeAt(position)
          adapter.notifyItemRemoved(position)
        }
      } else {
        fragment.prayers.clear()
        PrayerRequestsFragment.showEmptyState(fragment)
      }
      // Each praying user's praying_for entry for this prayer is deleted separately; failures are
      // only logged.
      prayer.comments?.forEach {

        val deleteTask = fragment.db
          .collection("registered_users")
          .document(it.userId)
          .collection("praying_for")
          .document("${prayer.id}")
          .delete()
        deleteTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DeleteSuccessListener)
        deleteTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, DeleteFailureListener)
      }

      Snackbar.make(
        fragment.binding.coordinatorLayout,
        fragment.getString(R.string.prayer_request_removed), Snackbar.LENGTH_SHORT).show()

    }
}
