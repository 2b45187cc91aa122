package app.solmelia.ui

import android.util.Log
import app.media.item.MediaItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.quatatra.solmelia.SolmeliaActivity

/**
 * Replaces activity.dioceses with the query result. On failure the old list stays and only a log
 * is written.
 */
class FenmeroListListener(private val activity: SolmeliaActivity): OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            if (activity.dioceses.isNotEmpty()) {
                activity.dioceses.clear()
            }
            for (document in task.result!!) {
                // Missing fields fall back to 0, an empty string or an empty list, so a partial
                // document still yields an item.
                val id = document.getLong("id") ?: 0L
                val title = document.getString("title") ?: ""
                val subTitle = document.getString("sub_title") ?: ""
                // Unchecked cast: a "thumbs" value of another type fails here or when the list is
                // read.
                val thumbs = document.get("thumbs") as List<String>? ?: emptyList()
                val urls = document.get("urls") as List<String>? ?: emptyList()
                val fenmero = MediaItem(id, title, subTitle, thumbs, urls)
                activity.dioceses.add(fenmero)

            }

        } else {
            Log.e("FenmeroFragment", "Error getting documents: ", task.exception)
        }
    }
}
