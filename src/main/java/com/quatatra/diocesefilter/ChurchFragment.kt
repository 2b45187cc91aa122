package com.quatatra.diocesefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatatra.databinding.FragmentChurchBinding
import app.speech.SpeechFragment
import com.quatatra.util.autoCleared

/**
 * Only inflates its layout and binds no data.
 */
class ChurchFragment : SpeechFragment() {
    private var binding: FragmentChurchBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root.
        binding = FragmentChurchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    companion object
}
