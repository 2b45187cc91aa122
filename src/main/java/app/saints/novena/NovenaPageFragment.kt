package app.saints.novena

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatatra.R
import androidx.fragment.app.Fragment

class NovenaPageFragment : Fragment() {

    var novena: NovenaItem? = null

    /**
     * Reads the novena back from the arguments under the same "novena_text" key the pager used. It
     * stays null if there are no arguments.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            novena = it.getParcelable("novena_text")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_novena_pager, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val novenaText = view.findViewById<TextView>(R.id.stationTitle)
        // If no novena was supplied, the title is left empty.
        novenaText.text = novena?.prayerText
    }
}
