package com.quatatra.solmelia

import android.media.MediaPlayer
import android.net.Uri

import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * Meant to run repeatedly on a Timer. Each run maps the player's position in milliseconds to a
 * bead index from 0 to 9.
 */
class SolmeliaPlaybackTask(
    private val player: MediaPlayer,
    private val activity: SolmeliaActivity,
    uri: Uri
):TimerTask(){
    override fun run() {
        // The work moves off the timer thread into the activity's coroutine scope, so bead
        // selection follows that scope's dispatcher and stops once the scope is cancelled.
        activity.scope.launch{
            try {
                // Highlight the bead that matches the current audio position of the track.
                if (activity.trackType == 1) {

                    when (player.currentPosition) {

                        in 35001..39999 -> {
                            activity.selectBead(0)
                        }
                        in 59000..64000 -> {
                            activity.selectBead(1)
                        }
                        in 81000..85000 -> {
                            activity.selectBead(2)
                        }
                        in 104000..108000 -> {
                            activity.selectBead(3)
                        }
                        in 127000..131000 -> {
                            activity.selectBead(4)
                        }
                        in 150000..155000 -> {
                            activity.selectBead(5)
                        }
                        in 173000..178000 -> {
                            activity.selectBead(6)
                        }
                        in 195000..199000 -> {
                            activity.selectBead(7)
                        }
                        in 218000..222000 -> {
                            activity.selectBead(8)
                        }
                        in 240000..245000 -> {
                            activity.selectBead(9)
                        }
                    }
                } else {
                    when (player.currentPosition) {
                        in 19000..21000 -> {
                            activity.selectBead(0)
                        }
                        in 35000..37000 -> {
                            activity.selectBead(1)
                        }
                        in 52000..54000 -> {
                            activity.selectBead(2)
                        }
                        in 68000..70000 -> {
                            activity.selectBead(3)
                        }
                        in 85000..87000 -> {
                            activity.selectBead(4)
                        }
                        in 101000..103000 -> {
                            activity.selectBead(5)
                        }
                        in 118000..120000 -> {
                            activity.selectBead(6)
                        }
                        in 134000..136000 -> {
                            activity.selectBead(7)
                        }
                        in 151000..153000 -> {
                            activity.selectBead(8)
                        }
                        in 167000..168000 -> {
                            activity.selectBead(9)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
