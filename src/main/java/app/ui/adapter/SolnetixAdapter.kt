package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutSolnetixCommonBinding
import app.model.section.Section
import com.quatatra.R

/**
 * Every row's wording is drawn at fontSize (sp); a change reaches the rows on their next bind.
 */
class SolnetixAdapter(
        var fontSize: Int,
        private val items: List<Section>,
        val onItemClick: (Section, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutSolnetixCommonBinding.inflate(
                    LayoutInflater.from(viewGroup.context)
                    , viewGroup
                    , false)
        return SolnetixViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SolnetixViewHolder
        val item = items[position]
        val view = viewHolder.layoutBinding

        // Recycled rows keep the last item's visibility, so all three blocks are hidden first and
        // only the one matching type is shown. A type other than 1, 2 or 3 leaves the row empty.
        view.normalCard.visibility = View.GONE
        view.tvSubHeading.visibility = View.GONE
        view.tvSuContent.visibility = View.GONE
        view.tvPriestWording.textSize = fontSize.toFloat()
        view.tvAudienceWording.textSize = fontSize.toFloat()
        view.tvSubHeading.textSize = fontSize.toFloat()
        view.tvSuContent.textSize = fontSize.toFloat()
        when {
            item.type == 1 -> {
                view.normalCard.visibility = View.VISIBLE
                view.tvPriestWording.text = item.priest
                view.tvAudienceWording.text = item.audience
                // With an empty alias the label goes back to the plain priest label, so a recycled
                // row never keeps an earlier item's alias.
                if (item.priestAlias.isNotEmpty()) {
                    view.tvPriest.text = item.priestAlias
                } else {
                    view.tvPriest.setText(R.string.label_priest)
                }

                // Each empty priest or audience string hides both its label and its wording, so a
                // card can show just one party.
                if (item.audience.isEmpty()) {
                    view.tvAudienceWording.visibility = View.GONE
                    view.tvAudience.visibility = View.GONE
                } else {
                    view.tvAudienceWording.visibility = View.VISIBLE
                    view.tvAudience.visibility = View.VISIBLE
                }
                if (item.priest.isEmpty()) {
                    view.tvPriest.visibility = View.GONE
                    view.tvPriestWording.visibility = View.GONE
                } else {
                    view.tvPriest.visibility = View.VISIBLE
                    view.tvPriestWording.visibility = View.VISIBLE
                }
            }
            item.type == 2 -> {
                view.tvSubHeading.visibility = View.VISIBLE
                view.tvSubHeading.text = item.note
            }
            item.type == 3 -> {
                view.tvSuContent.visibility = View.VISIBLE
                view.tvSuContent.text = item.note
            }
        }

        view.root.setOnClickListener(SolnetixClickListener(this@SolnetixAdapter, item, viewHolder))
    }

    override fun getItemCount(): Int = items.size

    class SolnetixViewHolder(binding: LayoutSolnetixCommonBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }
}
