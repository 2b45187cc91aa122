package app.saints.novena

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatatra.R
import z.n.c.m

class NovenaPageFragment : m() {

    var novena: NovenaItem? = null

    /**
     * Reads the novena back from the arguments under the same "novena_text" key the pager used. It
     * stays null if there are no arguments.
     */
    override fun a0(bundle: Bundle?) {
        super.a0(bundle)
        m_2?.let {
            novena = it.getParcelable("novena_text")
        }
    }

    override fun e0(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_novena_pager, container, false)
    }

    /**
     * Sets K without calling super.
     */
    override fun g0() {
        K = true
    }

    override fun z0(view: View, bundle: Bundle?) {
        val st = view.findViewById<TextView>(R.id.stationTitle)
        // If no novena was supplied, the title is left empty.
        st.text = novena?.prayerText
    }
}
