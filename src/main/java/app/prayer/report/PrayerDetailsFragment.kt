package app.prayer.report

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.getRandomColor
import app.prayer.model.PrayerRequest
import app.viewmodel.AutoClearedValueFactory
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatatra.R
import com.quatatra.databinding.FragmentBsPrayerDetailsBinding

class PrayerDetailsFragment : BottomSheetDialogFragment() {
    /**
     * The binding is cleared with the view lifecycle, so it is only valid between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentBsPrayerDetailsBinding by AutoClearedValueFactory.create(this)
    private var prayerRequest: PrayerRequest? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_bs_prayer_details, container, false)
        binding = FragmentBsPrayerDetailsBinding.bind(itemView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the prayerRequest from the arguments
        val args = arguments
        if (args != null) {
            // The request arrives through the "prayerRequest" argument key; without it the sheet
            // stays unfilled.
            prayerRequest = args.getParcelable("prayerRequest")
        }
        // Use the prayerRequest to populate the UI
        if (prayerRequest != null) {
            binding.itemPrayer.text = prayerRequest?.prayer
            // Null fields are concatenated as the text "null", e.g. "English, null".
            binding.dateText.text = prayerRequest?.language + ", " + prayerRequest?.category
            val translation = prayerRequest?.translation
            // A non-blank translation is used as an image source and replaces the initial badge.
            if (translation != null && translation.isNotBlank()) {
                binding.layoutUserImage.visibility = View.VISIBLE
                binding.myNameFrame.visibility = View.GONE
                Glide
                    .with(binding.userImage)
                    .load(translation)
                    .centerCrop()
                    .placeholder(R.drawable.my_prayer)
                    .into(binding.userImage)

            } else {
                val displayName = prayerRequest?.userDisplayName
                if (!displayName.isNullOrEmpty()) {
                    // The badge shows only the first character, upper-cased, e.g. "maria" gives
                    // "M".
                    binding.tvMyName.text = displayName.substring(0, 1).uppercase()
                    binding.userNameText.text = displayName
                }
                binding.layoutUserImage.visibility = View.GONE
                binding.myNameFrame.visibility = View.VISIBLE
                // The frame background must be a GradientDrawable in the layout or this cast
                // throws.
                val background = binding.myNameFrame.background as GradientDrawable
                // A new random color is chosen on every view creation, so it changes on rotation.
                background.setColor(getRandomColor())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
