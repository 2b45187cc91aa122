package app.solmelia.ui

import android.os.Bundle
import app.analytics.AnalyticsLogger
import com.quatatra.solmelia.SolmeliaActivity

class SolmeliaAudioListener(private val activity: SolmeliaActivity, private val index: Int) : SolmeliaAudioSheet.AudioSelectedListener {

    /**
     * position is the one-based number sent by SolmeliaAudioSheet.
     */
    override fun onAudioSelected(position: Int) {
        val bundle = Bundle()
        bundle.putString("solmelia_audio_item", position.toString())
        AnalyticsLogger.logEvent(
            "solmelia_audio_item",
            bundle
        )
        activity.selectedAudio = position
        // Resets playback state and stops the old timer before playAudio, so no stale tick acts on
        // the new track.
        activity.currentPosition = -1
        activity.audioTimer?.cancel()
        activity.audioTimer = null

        SolmeliaActivity.playAudio(activity, index)
    }
}
