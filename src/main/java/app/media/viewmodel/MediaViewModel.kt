package app.media.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.model.Song
import app.media.item.MediaItem
import com.google.firebase.firestore.FirebaseFirestore

class MediaViewModel : ViewModel() {
    var mediaItems : MutableLiveData<MutableList<MediaItem>?> = MutableLiveData()
    var songs : MutableLiveData<MutableList<Song>?> = MutableLiveData()
    private val mediaItemList: MutableList<MediaItem>
    val songList: MutableList<Song>

    init {
        mediaItemList = ArrayList()
        songList = ArrayList()
    }


    fun loadMediaItems(db : FirebaseFirestore) {
        db.collection("media").orderBy("id").get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Clearing before refilling keeps a repeated load from appending duplicates of
                    // every document.
                    if (mediaItemList.isNotEmpty()) mediaItemList.clear()
                    for (document in it.result) {
                        // Missing fields fall back to 0, empty string or empty list, so a partial
                        // document still yields an item.
                        val id = document.getLong("id") ?: 0
                        val title = document.getString("title") ?: ""
                        val subTitle = document.getString("sub_title") ?: ""
                        // Unchecked cast: a non-string element only fails later, when a caller
                        // reads it as a String.
                        val thumbs = document.get("thumbs") as List<String>? ?: listOf()
                        val urls = document.get("urls") as List<String>? ?: listOf()
                        val mediaItem = MediaItem(id, title, subTitle, thumbs, urls)
                        mediaItemList.add(mediaItem)
                    }
                    // The same list instance is posted every time, so observers see in-place
                    // changes made by later loads.
                    mediaItems.value = mediaItemList
                } else {
                    Log.e("FenmeroFragment", "Error getting documents: ", it.exception)
                }
            }
    }
}
