package app.fenmero.details

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A count that fills up from 0 to its value when shown.
 */
class CountFillView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Each frame truncates toward zero. For a count of 7 at fraction 0.5 the text shows 3, and it
     * reaches 7 only on the last frame.
     */
    fun animateFill(count: Long) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            // The last frame has a fraction of 1, so the text always ends on the exact count.
            addUpdateListener { text = (count * it.animatedFraction.toDouble()).toLong().toString() }
            start()
        }
    }
}
