package app.prayer.count

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.model.UserProfile
import com.google.firebase.firestore.FirebaseFirestore

class PrayerCountViewModel: ViewModel()  {
    val prayingForCount = MutableLiveData<Long>()
    val prayerCount = MutableLiveData<Long>()

    fun loadCounts(db: FirebaseFirestore, user: UserProfile) {
        // The two queries finish independently, so either LiveData may update first.
        var prayingForTotalCount = 0
        var prayerTotalCount = 0

        db.collection("registered_users").document(user.uid).collection("praying_for")
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Only documents that carry a prayerId are counted; others in the
                    // subcollection are skipped.
                    for(document in task.result) {
                        if(document.get("prayerId") != null) {
                            prayingForTotalCount += 1
                        }
                    }
                    // setValue must run on the main thread, which holds here because Firestore
                    // delivers completion listeners there by default.
                    prayingForCount.setValue(prayingForTotalCount.toLong())
                } else {
                    // On failure the LiveData is left unset, so observers keep whatever value they
                    // last had.
                    Log.e("Account Activity", "Error getting documents: ", task.exception)
                }
            }

        val userPrayers = db.collection("user_prayers")
        userPrayers.whereEqualTo("uid", user.uid)
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    for(document in task.result) {
                        // Counts only the caller's prayers that have an id field, not every
                        // matching document.
                        if(document.get("id") != null) {
                            prayerTotalCount += 1
                        }
                    }
                    prayerCount.setValue(prayerTotalCount.toLong())
                } else {
                    Log.e("Account Activity", "Error getting documents: ", task.exception)
                }
            }


    }
}
