package app.prayer.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.databinding.LayoutPrayerSearchResultBinding
import app.prayer.list.Prayer

/**
 * Adapter over a fixed list of prayers; the list is read on every bind, so it must not change
 * without the adapter being notified. A tap on a row hands that row's Prayer to itemClick.
 */
class PrayerSearchAdapter(val items: List<Prayer>, val itemClick: (Prayer) -> Unit) :
    RecyclerView.Adapter<PrayerSearchAdapter.PrayerSearchViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PrayerSearchViewHolder {
        // The third argument false leaves attaching the row to RecyclerView, which does it itself;
        // attaching here would throw when the view is added a second time.
        val binding = LayoutPrayerSearchResultBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup,
            false
        )
        return PrayerSearchViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PrayerSearchViewHolder, i: Int) {
        // i comes from RecyclerView and is always below getItemCount, so the index stays in range
        // while items is unchanged.
        val prayer = items[i]
        viewHolder.binding.tvResult.text = prayer.itemNameMl
        viewHolder.binding.tvResultEnglish.text = prayer.itemNameEn
        // A new listener is set on each bind because rows are recycled; the previous listener
        // would still point at the prayer shown there before.
        viewHolder.binding.root
            .setOnClickListener(PrayerSearchClickListener(this, prayer))
    }

    class PrayerSearchViewHolder(
        internal val binding: LayoutPrayerSearchResultBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )
}
