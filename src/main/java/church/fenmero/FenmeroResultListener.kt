package church.fenmero

import android.util.Log
import app.model.Bishop
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Fills the detail LiveData from one Firestore document; a failed read only logs and leaves the
 * last published value in place.
 */
class FenmeroResultListener(private val viewModel: FenmeroViewModel) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            // Every missing field falls back to an empty string or 0, so a Bishop is always built
            // even from a sparse document.
            val title = task.result.getString("name") ?: ""
            val id = task.result.getLong("id") ?: 0
            val image = task.result.getString("image") ?: ""
            val native = task.result.getString("native") ?: ""
            val ordination = task.result.getString("ordination") ?: ""
            val consecration = task.result.getString("consecration") ?: ""
            val seminary = task.result.getString("seminary") ?: ""
            val since = task.result.getString("since") ?: ""
            val motto = task.result.getString("motto") ?: ""

            // Arguments are positional, and consecration is passed before ordination here, the
            // reverse of the read order above.
            val bishop = Bishop(id, title, image, native, consecration, ordination, since, seminary, motto)
            viewModel.fenmeroDetail.value = bishop
        } else {
            Log.e(
                "FenmeroFragment", "Error getting documents: ", task.exception
            )
        }
    }
}
