package app.solnetix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.section.SectionTab

/**
 * The font size is copied into each new fragment's arguments, so changing it affects only
 * fragments created afterwards.
 */
class SolnetixPagerAdapter(var fontSize: Int, activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Replacing this list does not itself refresh the pager; indexes passed to createFragment must
     * stay below its size.
     */
    var sections: List<SectionTab> = ArrayList()

    override fun createFragment(index: Int): Fragment {
        val fragment = SolnetixFragment()
        val args = Bundle()
        args.putParcelable(SolnetixFragment.SOLNETIX_SECTION, sections[index])
        args.putInt(SolnetixFragment.FONT_SIZE, fontSize)
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
