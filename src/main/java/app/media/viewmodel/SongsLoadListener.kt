package app.media.viewmodel

import android.util.Base64
import android.util.Log
import app.media.model.Song
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class SongsLoadListener(
    private val viewModel: MediaViewModel) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            // Cleared before refilling, so a reload does not duplicate every song.
            viewModel.songList.clear()
            for (document in task.result) {
                val id = document.getLong("id") ?: 0
                val type = document.getLong("type") ?: 0
                val title = document.getString("title") ?: ""
                val encodedSong = document.getString("song")
                // A missing "song" field reaches decode as null; malformed Base64 throws
                // IllegalArgumentException here.
                val songBytes = Base64.decode(encodedSong, Base64.DEFAULT)
                val song = String(songBytes, charset("UTF-8"))
                val subtitle = document.getString("search_key") ?: ""
                val loadedSong = Song(id,type.toInt(), title, song)
                loadedSong.subtitle = subtitle
                viewModel.songList.add(loadedSong)
            }
            // Setting value directly requires this callback to run on the main thread.
            viewModel.songs.value = viewModel.songList
        } else {
            // A failed query keeps the songs already loaded, so observers stop waiting.
            Log.e("SongsLoadListener", "Error getting songs", task.exception)
            viewModel.songs.value = viewModel.songList
        }
    }

}
