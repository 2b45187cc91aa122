package app.photoeditor.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.R

/**
 * A row of colour swatches; a tap reports the swatch's colour to onColorPickerClickListener.
 */
class ColorAdapter(private val context: Context) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    interface OnColorSelectedListener {
        fun onColorSelected(colorCode: Int)
    }

    var onColorPickerClickListener: OnColorSelectedListener? = null

    /**
     * The resource colours are resolved once, with this adapter's context, when the adapter is
     * built. Later theme changes do not reach them.
     */
    private val colors = listOf(
        Color.WHITE, Color.BLACK,
        ContextCompat.getColor(context, R.color.primaryColor),
        ContextCompat.getColor(context, R.color.colorAccent),
        ContextCompat.getColor(context, R.color.account_accent_color),
        ContextCompat.getColor(context, R.color.DarkOliveGreen),
        ContextCompat.getColor(context, R.color.DarkSalmon),
        ContextCompat.getColor(context, R.color.colorGray)
    )

    class ColorViewHolder(val colorView: View) : RecyclerView.ViewHolder(colorView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        // 40 dp in pixels. At density 2.0 a swatch is 80 px square with a 20 px end margin.
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val view = View(context)
        view.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 4 }
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        holder.colorView.setBackgroundColor(color)
        // The colour is captured per bind, so a recycled holder reports its current position's
        // colour. The listener is read at tap time, and a null listener makes the tap do nothing.
        holder.colorView.setOnClickListener { onColorPickerClickListener?.onColorSelected(color) }
    }

    override fun getItemCount() = colors.size
}
