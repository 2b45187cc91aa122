package app.saints.novena

import android.widget.TextView
import com.quatatra.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class NovenaPagerAdapter(
    fm: FragmentManager,
    var fontSize: Int
) : FragmentStatePagerAdapter(fm) {

    var novenas: ArrayList<NovenaItem> = ArrayList()

    override fun getCount(): Int = novenas.size

    /**
     * Resizes the title of a page that is already built to the current fontSize. Every page is
     * kept (POSITION_UNCHANGED), so the pager rebuilds none of them.
     */
    override fun getItemPosition(`object`: Any): Int {
        if (`object` is NovenaPageFragment) {
            val view = `object`.view?.findViewById<TextView>(R.id.stationTitle)
            view?.setTextSize(fontSize.toFloat())
        }
        return POSITION_UNCHANGED
    }

    /**
     * The page title depends on the novena's type code. Codes outside 1 to 28 give an empty title.
     */
    override fun getPageTitle(i: Int): CharSequence {
        return when (novenas[i].type) {
            1 -> "പ്രാരംഭ പ്രാർത്ഥന"
            2 -> "പ്രാരംഭ ഗാനം"
            3 -> "മദ്ധ്യസ്ഥ പ്രാർത്ഥന"
            4 -> "സമൂഹ പ്രാർത്ഥന"
            5 -> "ലുത്തിനിയ"
            6 -> "സമാപന പ്രാർത്ഥന"
            7 -> "സമാപന ഗാനം"
            8 -> "ഒന്നാം ദിവസം: വിശ്വാസം"
            9 -> "രണ്ടാം ദിവസം: ശരണം"
            10 -> "മുന്നാം ദിവസം: ദൈവസ്നേഹം"
            11 -> "നാലാം ദിവസം: ഹൃദയവിശുദ്ധി"
            12 -> "അഞ്ചാം ദിവസം: എളിമ"
            13 -> "ആറാം ദിവസം: സഹനം"
            14 -> "ഏഴാം ദിവസം: പരസ്നേഹം"
            15 -> "എട്ടാം ദിവസം: പ്രാർത്ഥന"
            16 -> "ഒൻപതാം ദിവസം: അനുസരണം"
            17 -> "അർത്ഥനകൾ"
            18 -> "കൃതജഞതാര്പ്പണം"
            19 -> "രോഗികൾക്ക്  ആശിർവാദം"
            20 -> "മരിയ സ്തുതി"
            21 -> "കാറോസൂസ"
            22 -> "ദൂപാർപ്പണ ഗാനം"
            23 -> "ഉണ്ണീശോയോടുളള അപേക്ഷ"
            24 -> "സുവിശേഷ വായന"
            25 -> "നൊവേന"
            26 -> "പ്രാർത്ഥന"
            27 -> "ഗാനം"
            28 -> "ആവശ്യങ്ങള്ക്കായിട്ടുള്ള പ്രാര്ത്ഥന"
            else -> ""
        }
    }

    /**
     * The novena goes into the fragment's argument Bundle under "novena_text", the key the
     * fragment reads in onCreate.
     */
    override fun getItem(i: Int): Fragment {
        val text = novenas[i]
        val fragment = NovenaPageFragment()
        val args = android.os.Bundle()
        args.putParcelable("novena_text", text)
        fragment.arguments = args
        return fragment
    }
}
