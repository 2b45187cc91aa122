package app.main.tabs

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ListUtils
import app.databinding.LayoutSupporterBinding
import app.user.model.PrayingUser
import com.bumptech.glide.Glide
import com.quatatra.R
import java.util.Locale

class SupporterAdapter(arrayList: MutableList<PrayingUser>, item: (PrayingUser) -> Unit) :
    RecyclerView.Adapter<SupporterAdapter.SupporterViewHolder>() {

    /**
     * The caller's list is held directly, so later changes to it show up only after the adapter is
     * notified.
     */
    private val supporters: MutableList<PrayingUser> = arrayList
    private val onItemClick: (PrayingUser) -> Unit = item

    override fun getItemCount(): Int = supporters.size
    override fun onBindViewHolder(viewHolder: SupporterViewHolder, position: Int) {
        val supporter = supporters[position]

        viewHolder.layoutBinding.userNameText.text = supporter.userName.toString()
        // Each branch sets both visibilities because recycled holders keep the state of the
        // previous row.
        if(supporter.userImage.isNotBlank()) {
            viewHolder.layoutBinding.layoutUserImage.visibility = View.VISIBLE
            viewHolder.layoutBinding.myNameFrame.visibility = View.GONE
            Glide.with(viewHolder.layoutBinding.userImage).load(supporter.userImage)
                .circleCrop().placeholder(R.drawable.my_prayer).into(viewHolder.layoutBinding.userImage)
        } else {
            // Without an image, show the name's first letter on a coloured background
            viewHolder.layoutBinding.layoutUserImage.visibility = View.GONE
            viewHolder.layoutBinding.myNameFrame.visibility = View.VISIBLE
            (viewHolder.layoutBinding.myNameFrame.background as GradientDrawable).setColor(ListUtils.color)
            // An empty name clears tvMyName, so no text the recycled view last showed stays.
            if(supporter.userName.isNotEmpty()) viewHolder.layoutBinding.tvMyName.text = supporter.userName.substring(0, 1).uppercase(Locale.getDefault())
            else viewHolder.layoutBinding.tvMyName.text = ""
        }
        // The listener captures this row's supporter, so rebinding replaces it and clicks never
        // report a stale item.
        viewHolder.layoutBinding.root.setOnClickListener { onItemClick(supporter) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SupporterViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = LayoutSupporterBinding.inflate(inflater, viewGroup, false)
        return SupporterAdapter.SupporterViewHolder(binding)
    }

    class SupporterViewHolder(binding: LayoutSupporterBinding) : RecyclerView.ViewHolder(binding.root) {
        val layoutBinding = binding
    }
}
