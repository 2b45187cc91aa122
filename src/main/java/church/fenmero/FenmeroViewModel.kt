package church.fenmero

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Bishop
import app.model.Fenmero
import app.model.SabhaFilter
import app.model.SabhaSort
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds the fenmero list in a mutable backing list that is republished through LiveData after each
 * load.
 */
class FenmeroViewModel : ViewModel() {

    val fenmeroDetail = MutableLiveData<Bishop>()
    val fenmeroList = MutableLiveData<List<Fenmero>>()

    val allFenmeroList = arrayListOf<Fenmero>()
    val sections = arrayListOf<SabhaFilter>()
    val sort = arrayListOf<SabhaSort>()

    /**
     * Publishes the backing list itself rather than a copy, and clears every section's selected
     * flag at the same time.
     */
    fun publishDioceses() {
        fenmeroList.value = allFenmeroList
        sections.forEach { it.selected = false }
    }

    fun loadDioceses(db: FirebaseFirestore) {
        // The query orders by "id", but the list is re-sorted by sort_order below, so the query
        // order does not reach the UI.
        db.collection("fenmero").orderBy("id").get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener<QuerySnapshot> { task ->
                if (task.isSuccessful) {
                    // On a reload, observers first receive the emptied list before the fresh
                    // documents are added.
                    if (allFenmeroList.isNotEmpty()) {
                        allFenmeroList.clear()
                        publishDioceses()
                    }

                    for (document in task.result) {
                        val name = document.getString("name") ?: ""
                        val bishop = document.getString("bishop") ?: ""
                        val id = document.getLong("id") ?: 0

                        val bishopId = document.getLong("bishop_id") ?: 0
                        val born = document.getString("born") ?: ""
                        val forane = document.getLong("forane") ?: 0
                        val history = document.getString("history") ?: ""
                        val image = document.getString("image") ?: ""
                        val logo = document.getString("logo") ?: ""
                        val patron = document.getString("patron") ?: ""
                        val arch = document.getString("arch") ?: ""
                        val web = document.getString("web") ?: ""
                        val mail = document.getString("mail") ?: ""
                        val address = document.getString("address") ?: ""
                        val land1 = document.getString("land_1") ?: ""
                        // A missing rite defaults to 1 rather than 0.
                        val rite = document.getLong("rite") ?: 1
                        val sort = document.getLong("sort_order") ?: 0
                        val catholicCount = document.getLong("catholic_count") ?: 0
                        val parishCount = document.getLong("parish") ?: 0

                        val calendar = Calendar.getInstance()
                        // In this pattern "mm" means minutes, not months, so the parsed month is
                        // not taken from born; only the year is used below.
                        val formatter = SimpleDateFormat("dd-mm-yyyy")
                        // An unparseable or missing born parses to null and reaches the
                        // fallback; the Date() fallback only covers a null result.
                        val date: Date = formatter.parse(born, ParsePosition(0)) ?: Date()
                        calendar.time = date
                        val year = calendar[Calendar.YEAR]

                        val metro = document.getBoolean("metro") ?: false

                        val item = Fenmero(
                            name,
                            bishop,
                            id,
                            bishopId,
                            born,
                            forane,
                            history,
                            image,
                            logo,
                            patron,
                            arch,
                            land1,
                            mail,
                            web,
                            address,
                            rite,
                            sort,
                            catholicCount,
                            year,
                            metro,
                            parishCount
                        )
                        allFenmeroList.add(item)
                    }

                    // Lists of zero or one item are already in order, so sorting is skipped.
                    if (allFenmeroList.size > 1) {
                        allFenmeroList.sortWith(FenmeroOrderComparator())
                    }

                    // The same list instance is assigned again, and observers are notified even
                    // when the contents match.
                    fenmeroList.value = allFenmeroList
                } else {
                    Log.e(
                        "FenmeroFragment", "Error getting documents: ", task.exception
                    )
                }
            })
    }
}
