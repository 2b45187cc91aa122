package app.worship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.FragmentWorshipPagerBinding
import app.viewmodel.AutoClearedValueFactory

import androidx.fragment.app.Fragment

class WorshipPagerFragment : Fragment() {
    /**
     * The binding is cleared automatically, so it is only valid between view creation and view
     * destruction.
     */
    var binding: FragmentWorshipPagerBinding by AutoClearedValueFactory.create(this)

    var worship: Worship? = null

    /**
     * Reads the item passed by the pager adapter under the "worship" key; worship stays null if no
     * arguments were given.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.arguments?.let {
            worship = it.getParcelable("worship")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Kept in a local first because the delegated property cannot be read back until it has
        // been assigned.
        val binding = FragmentWorshipPagerBinding.inflate(inflater, container, false)
        this.binding = binding
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any other type, or a missing item, leaves both layouts untouched, so the page shows nothing.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Type 37 fills the Mary layout, type 84 the Jesus layout
        val type = worship?.type
        if (type == 37L) {
            binding.worshipMaryLayout.layoutMary.visibility = View.VISIBLE
            binding.worshipMaryLayout.prayerMl.text = worship?.itemDescriptionMl
            binding.worshipMaryLayout.stationTitle.text = worship?.titleMl
            binding.worshipMaryLayout.prayerEn.text = worship?.itemDescriptionEn
            binding.worshipMaryLayout.hymnMl.text = worship?.hymnMl
        }
        else if (type == 84L) {
            binding.worshipJesusLayout.layoutJesus.visibility = View.VISIBLE
            binding.worshipJesusLayout.stationTitle.text = worship?.titleMl
            binding.worshipJesusLayout.prayerMl.text = worship?.itemDescriptionMl
            binding.worshipJesusLayout.prayerTitle.text = worship?.prayerTitle
            binding.worshipJesusLayout.tvJapam.text = worship?.japam
            binding.worshipJesusLayout.tvGoodJob.text = worship?.goodJob
            binding.worshipJesusLayout.tvHymn.text = worship?.hymnMl
            // Hidden first so a reused view cannot keep the end section visible from another item.
            binding.worshipJesusLayout.endLayout.visibility = View.GONE
            // The end layout is shown only for the item with id 30
            if (worship?.id == 30L) {
                binding.worshipJesusLayout.endLayout.visibility = View.VISIBLE
            }
        }
    }


}
