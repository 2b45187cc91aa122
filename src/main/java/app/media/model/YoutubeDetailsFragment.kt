package app.media.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentYoutubeDetailsBinding
import app.media.item.MediaItem
import app.prayer.songs.list.YoutubePlayerAdapter
import app.speech.SpeechFragment
import app.viewmodel.AutoClearedValueFactory

class YoutubeDetailsFragment : SpeechFragment() {
    /**
     * The auto-cleared delegate holds the binding only while the view exists, so read it only
     * between onCreateView and view destruction.
     */
    var binding: FragmentYoutubeDetailsBinding by AutoClearedValueFactory.create(this)

    companion object {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentYoutubeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        // The missing "media" argument or a null item leaves the list empty without failing.
        arguments?.let {
            val mediaItem = it.getParcelable("media") as MediaItem?
            mediaItem?.let {
                val ids = it.urls
                // Row clicks go to IgnoreIntHandler, so they have no effect.
                val adapter = YoutubePlayerAdapter(ids, IgnoreIntHandler)
                binding.ytPlayerRecycler.apply {
                    // Builds a vertical, non-reversed list.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    setAdapter(adapter)
                }
            }
        }
    }

    override fun prepareView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
