package app.prayer.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatatra.R

/**
 * Shows prayer types as cards; clicks are reported through the callback given at construction.
 */
class PrayerTypeAdapter(val prayerTypes: ArrayList<PrayerType>, val onPrayerItemClickListener: (prayerType: PrayerType, position: Int, view: View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun getItemCount(): Int {
        return prayerTypes.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        val viewHolder = viewHolder as PrayerTypeViewHolder
        val prayerType = prayerTypes.get(position)
        viewHolder.titleText.text = prayerType.itemNameMl
        viewHolder.subtitleText.text = prayerType.itemNameEn
        viewHolder.toolTip.text = prayerType.toolTip
        // Selecting the tooltip lets a marquee-style text view scroll its content.
        viewHolder.toolTip.isSelected = true
        // The placeholder stays visible while the image loads or when the load fails.
        Glide.with(viewHolder.image).load(prayerType.itemImage).placeholder(R.drawable.mother_mary).into(viewHolder.image)

        // A new listener is set on each bind, so a recycled card reports the current item and
        // position.
        viewHolder.card.setOnClickListener(PrayerTypeClickListener(this, prayerType, position, viewHolder))
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_prayer_type_item, viewGroup, false)
        return PrayerTypeViewHolder(view)
    }

}
