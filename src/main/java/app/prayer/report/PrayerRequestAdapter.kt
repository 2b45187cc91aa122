package app.prayer.report

import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prayer.model.PrayerRequest
import com.bumptech.glide.Glide
import com.quatatra.R

class PrayerRequestAdapter(
    private var prayerRequests: List<PrayerRequest>,
    private val reportClickListener: (PrayerRequest) -> Unit
) : RecyclerView.Adapter<PrayerRequestAdapter.PrayerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_user_prayer_card, parent, false)
        return PrayerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prayerRequests.size
    }

    override fun onBindViewHolder(holder: PrayerViewHolder, position: Int) {
        val prayerRequest = prayerRequests[position]
        val notesText = prayerRequest.notes
        // A non-null but blank notes value means text mode; null or any non-blank notes falls to
        // the else branch, which loads notes as the image source.
        if (notesText != null && notesText.isBlank()) {
            // getDrawable(Int) on Context needs API 21, so older devices keep the layout's default
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.gradientLayout.background = holder.gradientLayout.context.getDrawable(R.drawable.black_gradient)
            }
            holder.prayerText.visibility = View.VISIBLE
            holder.prayerText.text = prayerRequest.prayer
            // Each bind installs a fresh movement method so long prayer text scrolls inside the
            // card.
            holder.prayerText.movementMethod = ScrollingMovementMethod()
            Glide.with(holder.imageView)
                .load(prayerRequest.url)
                .into(holder.imageView)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.gradientLayout.background = holder.gradientLayout.context.getDrawable(R.drawable.black_gradient_light)
            }
            // Image mode hides the text; recycled holders are reset here because visibility is set
            // on both branches.
            holder.prayerText.visibility = View.GONE
            Glide.with(holder.imageView)
                .load(prayerRequest.notes)
                .fitCenter()
                .into(holder.imageView)
        }
        // The constructor's reportClickListener is not used by this bind; a tap only shows a
        // toast.
        holder.itemView.setOnClickListener(PrayerClickListener(prayerRequest))
    }

    class PrayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val prayerText: TextView = view.findViewById(R.id.item_prayer)
        val imageView: ImageView = view.findViewById(R.id.item_image)
        val gradientLayout: FrameLayout = view.findViewById(R.id.layoutGradient)
    }
}
