package app.solmelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TextPairBinding
import app.viewmodel.autoCleared
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R

/**
 * Bottom sheet offering two audio choices and reporting the pick through listener before closing.
 */
class SolmeliaAudioSheet : BottomSheetDialogFragment() {

    var binding: TextPairBinding by autoCleared()

    interface AudioSelectedListener {

        fun onAudioSelected(position: Int)
    }

    var listener: AudioSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: LinearLayout = inflater.inflate(
            R.layout.fragment_solmelia_songs_bottom_sheet,
            container,
            false
        ) as LinearLayout
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.tvAudio1
        val floatingText1 = rootView.findViewById<MaterialTextView>(R.id.tvAudio1)
        if (floatingText1 != null) {
            missingId = R.id.tvAudio2
            val floatingText2 = rootView.findViewById<MaterialTextView>(R.id.tvAudio2)
            if (floatingText2 != null) {
                missingId = R.id.tvFilterTitle
                val title = rootView.findViewById<TextView>(R.id.tvFilterTitle)
                if (title != null) {
                    binding = TextPairBinding(rootView, floatingText1, floatingText2, title)

                    return binding.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // Fails fast, so the sheet never runs with a partial binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The click ids here are 0 and 1, but the listener reports 1 and 2, so receivers get
            // one-based audio numbers.
            firstText.setOnClickListener(AudioClickListener(0, this@SolmeliaAudioSheet))
            secondText.setOnClickListener(AudioClickListener(1, this@SolmeliaAudioSheet))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class AudioClickListener(private val id: Int, private val sheet: SolmeliaAudioSheet) : View.OnClickListener {

        override fun onClick(v: View) {
            // Any other id does nothing and leaves the sheet open.
            when (id) {
                0 -> {
                    // With no listener set the choice is dropped, but the sheet still closes.
                    sheet.listener?.onAudioSelected(1)
                    sheet.dismiss()
                }
                1 -> {
                    sheet.listener?.onAudioSelected(2)
                    sheet.dismiss()
                }
            }
        }

    }

}
