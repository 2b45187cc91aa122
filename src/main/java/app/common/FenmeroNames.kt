package app.common

import android.content.Context
import app.model.Fenmero
import com.quatatra.R

object FenmeroNames {
    /**
     * Codes other than 1, 2 and 3 give an empty string.
     */
    fun getRiteName(riteCode:Int) : String {
        return when (riteCode) {
            1 -> "Roman Rite: Latin"
            2 -> "Syriac Rite: Syro Malabar"
            3 -> "Malankara Rite: Syro Malankara"
            else -> ""
        }
    }

    fun getFenmeroName(context: Context, fenmero: Fenmero) : String {
        val fenmeroName:String;
        val fenmeroRite = fenmero.rite;

        // Branch order matters: ids 13 and 15 take their own names before any rite check. A
        // metropolitan fenmero is checked before a plain one of the same rite.
        fenmeroName = when {
            fenmero.id.toInt() == 13 -> {
                "${context.getString(R.string.major_archeparchy_fenmero_name, fenmero.name)}"
            }
            fenmero.id.toInt() == 15 -> {
                "${context.getString(R.string.knanaya_name, fenmero.name)}"
            }
            // equals(true) is false both for a null metro and for false.
            fenmeroRite == 1L && fenmero.metro.equals(true) -> {
                "${context.getString(R.string.arch_fenmero_name, fenmero.name)}"
            }
            fenmeroRite == 1L -> {
                "${context.getString(R.string.fenmero_name, fenmero.name)}"
            }
            // Only rite 2 has an archeparchy form. Rite 3, and every other rite, falls to the
            // eparchy name.
            fenmeroRite == 2L && fenmero.metro.equals(true) -> {
                "${context.getString(R.string.archeparchy_fenmero_name, fenmero.name)}"
            }
            else -> {
                "${context.getString(R.string.eparchy_name, fenmero.name)}"
            }
        }

        return fenmeroName;
    }
}
