package com.quatatra.solmelia

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import app.media.item.MediaItem
import app.prayer.model.PrayerRequest
import app.solmelia.adapter.SolmeliaBudAdapter
import app.solmelia.model.Bud
import app.solmelia.ui.PrayerClickListener
import app.solmelia.ui.PrayerItem
import app.solmelia.ui.SolmeliaAudioListener
import app.solmelia.ui.SolmeliaAudioSheet
import app.solmelia.ui.UserPrayersListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.Timer

/**
 * The rosary of the solmelia passed under "solmelia": ten beads that count as they are tapped or
 * as the chosen audio reaches them, and a prayer request to pray for.
 */
class SolmeliaActivity : PrayerBookBaseActivity() {
    // SolmeliaPlaybackTask moves bead selection onto this main-thread scope.
    val scope = MainScope()

    // Which recording plays, 1 or 2; SolmeliaPlaybackTask maps its position to beads by this.
    var trackType = 1

    // The audio chosen in SolmeliaAudioSheet, kept in prefs for the next rosary.
    var selectedAudio: Int
        get() = prefs?.getInt("PREFERENCE_SOLMELIA_AUDIO", 1) ?: 1
        set(value) {
            // apply writes in the background but updates the in-memory prefs at once, so the
            // getter sees the new value straight away.
            prefs?.edit()?.putInt("PREFERENCE_SOLMELIA_AUDIO", value)?.apply()
        }

    // The bead last selected by the playback, -1 before the first.
    var currentPosition = -1

    /**
     * Runs SolmeliaPlaybackTask every 500 ms; cancelled in onDestroy.
     */
    var audioTimer: Timer? = null

    var player: MediaPlayer? = null

    val prayerList = ArrayList<PrayerRequest>()

    val dioceses = ArrayList<MediaItem>()

    private val buds = ArrayList<Bud>()

    private lateinit var budAdapter: SolmeliaBudAdapter

    companion object {
        /**
         * Plays the recording chosen in selectedAudio from its start, with the beads cleared. The
         * index is the solmelia type the audio is for; both recordings serve every type.
         */
        fun playAudio(activity: SolmeliaActivity, index: Int) {
            // The previous player is released first, so only one recording plays at a time.
            activity.player?.release()
            activity.player = null
            // budAdapter is set in onCreate; calling this before then throws.
            activity.budAdapter.clearSelection()
            // Any selectedAudio other than 1 plays the second recording.
            activity.trackType = activity.selectedAudio
            val audio = if (activity.trackType == 1) R.raw.solmelia_audio_1 else R.raw.solmelia_audio_2
            val uri = Uri.parse("android.resource://" + activity.packageName + "/" + audio)
            // create gives null when the audio cannot be prepared; then nothing plays.
            val player = MediaPlayer.create(activity, uri) ?: return
            // Stored only after create succeeds, so a failed create leaves player null rather than
            // holding a released one.
            activity.player = player
            player.start()
            val timer = Timer()
            // First run at once, then every 500 ms on the timer's own thread.
            timer.schedule(SolmeliaPlaybackTask(player, activity, uri), 0, 500)
            activity.audioTimer = timer
        }

        /**
         * Shows the prayer request on the rosary screen; a tap on it shows the request in full.
         */
        fun openPrayer(activity: SolmeliaActivity, prayer: PrayerRequest) {
            activity.findViewById<TextView>(R.id.tvPrayerRequest).text = prayer.prayer
            activity.findViewById<View>(R.id.prayerRequestCard)
                .setOnClickListener(PrayerClickListener(activity, prayer))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solmelia)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The slice opens this screen without a solmelia.
        val solmelia = intent.getParcelableExtra<PrayerItem>("solmelia")
        supportActionBar?.title = solmelia?.title ?: "ജപമാല - Solmelia"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        findViewById<TextView>(R.id.tvSolmeliaDesc).text = solmelia?.descText

        // Ten beads with ids 0 to 9; a bead's id equals its adapter position, which the click
        // lambda scrolls to.
        for (index in 0..9) {
            buds.add(Bud(index, false))
        }
        val budRecycler = findViewById<RecyclerView>(R.id.budRecycler)
        budRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        budAdapter = SolmeliaBudAdapter(buds) { bud -> budRecycler.scrollToPosition(bud.id) }
        budRecycler.adapter = budAdapter

        // 0 when the solmelia or its id is missing.
        val index = solmelia?.id?.toInt() ?: 0
        findViewById<View>(R.id.audioButton).setOnClickListener {
            val sheet = SolmeliaAudioSheet()
            // A new sheet on each tap; the listener carries this solmelia's index.
            sheet.listener = SolmeliaAudioListener(this, index)
            sheet.show(supportFragmentManager, "SolmeliaAudioSheet")
        }

        // Fetches every user_prayers document with no filter; UserPrayersListener handles the
        // result.
        db.collection("user_prayers").get().addOnCompleteListener(UserPrayersListener(this))
    }

    /**
     * Called by the playback for each bead its position reaches; a bead is selected once.
     */
    fun selectBead(position: Int) {
        // The task reports every 500 ms, so the same position often comes again; a repeat changes
        // nothing.
        if (position != currentPosition) {
            currentPosition = position
            budAdapter.selectBud(position)
        }
    }

    fun showPrayer(prayer: PrayerRequest) {
        // A null id is passed on as null.
        openUserPrayers(prayer.id?.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The timer is cancelled first so no further run is scheduled against the released player;
     * cancelling the scope drops bead selections that have not run yet.
     */
    override fun onDestroy() {
        audioTimer?.cancel()
        player?.release()
        scope.cancel()
        super.onDestroy()
    }
}
