package app.prayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.quatatra.R

/**
 * The listener is a constructor argument; a sheet the system recreates through the no-arg
 * constructor has none to act for, so it closes.
 */
class PrayerRequestOptionsFragment() : BottomSheetDialogFragment() {
    lateinit var listener: PrayerRequestOptionsListener

    constructor(listener: PrayerRequestOptionsListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_bs_prayer_request_list_options, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::listener.isInitialized) dismiss()
        // requireView() is valid here because onCreateView has already returned the inflated
        // layout.
        val tvHappy = requireView().findViewById<MaterialTextView>(R.id.tvHappy)
        val tvRemove = requireView().findViewById<MaterialTextView>(R.id.tvRemove)

        // Index 0 maps to onHappyClicked and 1 to remove.
        tvHappy.setOnClickListener(OptionClickListener(0, this))

        tvRemove.setOnClickListener(OptionClickListener(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface PrayerRequestOptionsListener {
        fun onHappyClicked();
        fun remove();
    }

}
