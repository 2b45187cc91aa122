package app.solmelia.ui

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsLogger
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.quatatra.solmelia.SolmeliaActivity
import com.quatatra.solmelia.SolmeliaTypeActivity

class SolmeliaTypeSelectionListener(private val activity: SolmeliaTypeActivity) :
    SolmeliaTypeAdapter.OnItemClickListener {

    /**
     * Stores the choice, indexes it, logs analytics and opens SolmeliaActivity with it.
     */
    override fun onItemClick(prayer: PrayerItem) {
        activity.solmelia = prayer

        // Add the selected solmelia to the app index and start the user action
        val builder = Indexable.Builder()
        builder.setName(prayer.subtitle)
        // The prayer id makes each solmelia's indexed URL unique.
        builder.setUrl("https://devotions.example/solmelia/${prayer.id}")
        builder.setImage("https://devotions.example/images/header-mobile.png")
        val indexable = builder.build()
        // The update runs in the background, and the activity starts without waiting for it.
        val task = FirebaseAppIndex.getInstance().update(indexable)
        task.addOnSuccessListener(PrayerIndexSuccessListener(prayer))
        task.addOnFailureListener(PrayerIndexFailureListener)
        FirebaseUserActions.getInstance().start(activity.newSolmeliaAction())

        val bundle = Bundle()
        bundle.putString("selected_solmelia", prayer.subtitle)
        AnalyticsLogger.logEvent(
            "solmelia_type",
            bundle
        )
        val intent = Intent(activity, SolmeliaActivity::class.java)
        // Reads back the solmelia just assigned, so the extra is this prayer.
        intent.putExtra("solmelia", activity.solmelia)
        activity.startActivity(intent)
    }
}
