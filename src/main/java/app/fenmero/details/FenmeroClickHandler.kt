package app.fenmero.details

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.quatatra.R

/**
 * The index fixes the action at construction. Values outside 0–5 make clicks do nothing.
 */
internal class FenmeroClickHandler(
    private val index: Int,
    private val fragment: FenmeroDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> Snackbar.make(
                fragment.binding.catholicCountLabel,
                fragment.getString(R.string.data_collected), Snackbar.LENGTH_SHORT
            ).show()
            1 -> Snackbar.make(
                fragment.binding.tvParishName,
                fragment.getString(R.string.data_collected), Snackbar.LENGTH_SHORT
            ).show()
            2 -> {
                fragment.fenmero?.let {
                    // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. A
                    // null number makes the click do nothing.
                    it.land1?.let { number ->
                        val intent = Intent(Intent.ACTION_DIAL)

                        intent.data = Uri.parse("tel:$number")

                        // With no app to handle the intent, startActivity throws
                        // ActivityNotFoundException, so the click does nothing instead. It is also
                        // skipped when the fragment has no activity.
                        if (fragment.activity?.packageManager?.let { pm -> intent.resolveActivity(pm) } != null) {
                            fragment.startActivity(intent)
                        }
                    }
                }
            }
            3 -> {
                fragment.fenmero?.let {
                    it.web?.let { web ->
                        val uri = Uri.parse(web)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (fragment.activity?.packageManager?.let { pm -> intent.resolveActivity(pm) } != null) {
                            fragment.startActivity(intent)
                        }
                    }
                }
            }
            4 -> {
                fragment.fenmero?.let {
                    it.mail?.let { email ->
                        val intent = Intent(Intent.ACTION_SENDTO)
                        // SENDTO with a mailto: URI limits the choice to email apps.
                        intent.data = Uri.parse("mailto:$email")
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayListOf(email))
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        if (fragment.activity?.packageManager?.let { pm -> intent.resolveActivity(pm) } != null) {
                            fragment.startActivity(intent)
                        }
                    }
                }
            }
            5 -> {
                fragment.fenmero?.let {
                    it.address?.let { address ->
                        val gmmIntentUri: Uri? = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
                        gmmIntentUri?.let { mapUri ->
                            val mapIntent = Intent(Intent.ACTION_VIEW, mapUri)
                            // The intent is restricted to the Maps package. Without it installed,
                            // resolveActivity returns null and nothing opens.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            if (fragment.activity?.packageManager?.let { pm -> mapIntent.resolveActivity(pm) } != null) {
                                fragment.startActivity(mapIntent)
                            }
                        }
                    }
                }
            }
        }
    }
}
