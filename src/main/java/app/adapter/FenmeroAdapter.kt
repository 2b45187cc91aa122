package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.databinding.LayoutDioceseItemBinding
import app.model.Fenmero
import app.common.FenmeroNames as DioceseInfo
import com.quatatra.R
import com.bumptech.glide.Glide

/**
 * The item callback gets the clicked fenmero and its church image view, which carries a per-item
 * transition name for a shared-element transition.
 */
class FenmeroAdapter(
    private val arrayList: List<Fenmero>,
    val item: (Fenmero, View) -> Unit
) : RecyclerView.Adapter<FenmeroAdapter.FenmeroViewHolder>() {

    class FenmeroViewHolder(binding: LayoutDioceseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FenmeroViewHolder {
        return FenmeroViewHolder(LayoutDioceseItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: FenmeroViewHolder, position: Int) {
        val fenmero = arrayList[position]
        // Views are recycled, so every field is set on every bind; skipping one would leave a
        // previous row's text in place.
        viewHolder.layoutBinding.tvFenmeroName.text = DioceseInfo.getFenmeroName(viewHolder.layoutBinding.root.context, fenmero)
        // Rite 1 uses the "most_rev_dr" title, every other rite the "mar" title
        viewHolder.layoutBinding.tvBishop.text = if(fenmero.rite == 1L) {
            viewHolder.layoutBinding.root.context.getString(R.string.most_rev_dr, fenmero.bishop)
        } else {
            viewHolder.layoutBinding.root.context.getString(R.string.mar, fenmero.bishop)
        }
        // The rite is narrowed from Long to Int for the lookup; values beyond Int range would
        // wrap.
        viewHolder.layoutBinding.tvRite.text = DioceseInfo.getRiteName(fenmero.rite.toInt()) + ", " + fenmero.year.toString()

        // The fenmero name is the transition name, so two dioceses with the same name would clash
        // in a shared-element transition.
        viewHolder.layoutBinding.ivChurch.transitionName = fenmero.name

        Glide.with(viewHolder.layoutBinding.ivChurch)
            .load(fenmero.image)
            .into(viewHolder.layoutBinding.ivChurch)


        Glide.with(viewHolder.layoutBinding.ivLogo)
            .load(fenmero.logo)
            .circleCrop()
            .into(viewHolder.layoutBinding.ivLogo)

        // A new listener per bind captures this row's fenmero, so a recycled holder never reports
        // a stale item.
        viewHolder.layoutBinding.root.setOnClickListener(FenmeroClickListener(this, fenmero, viewHolder))
    }

    override fun getItemCount() = arrayList.size
}
