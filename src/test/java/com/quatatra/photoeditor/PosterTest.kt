package com.quatatra.photoeditor

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quatatra.Launcher
import com.quatatra.R
import com.quatatra.photoeditor.ui.EditImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PosterTest {
    /**
     * Fixes the view at 1080×1920 so children get real sizes and positions before the test reads
     * them.
     */
    private fun layout(view: View) {
        Launcher.idle()
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        view.measure(spec(1080), spec(1920))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Collects every TextView depth-first, in child order, so the last one is the most recently
     * added child; EditText counts too, being a TextView.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the dialog that [button] shows and returns its view, laid out. */
    private fun dialog(editor: EditImageActivity, button: Int, tag: String): View {
        // The dialog fragment is only found after the pending work runs, so the lookup must come
        // after the idle call.
        editor.findViewById<View>(button).performClick()
        Launcher.idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // The decor view is laid out so the sheet's RecyclerView creates view holders; before
        // that, findViewHolderForAdapterPosition gives null.
        layout(dialog.requireDialog().window!!.decorView)
        return dialog.requireView()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun posterTextBrushAndShare() {
        val home = Launcher.start()
        val line = home.findViewById<TextView>(R.id.bottomPrayer)
        line.performClick()
        val editor = Launcher.follow(home) as EditImageActivity
        val poster = editor.findViewById<View>(R.id.photoEditorView)
        // The poster opens holding exactly one text, the line tapped on the home screen.
        assertEquals(listOf(line.text.toString()), texts(poster).map { it.text.toString() })

        // Text in the third colour of the row.
        var sheet = dialog(editor, R.id.tvAddText, "AddTextDialog")
        sheet.findViewById<EditText>(R.id.add_text_edit_text).setText("Amen")
        // Adapter position 2 is the third colour, expected to be the primary colour.
        sheet.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).findViewHolderForAdapterPosition(2)!!
            .itemView.performClick()
        sheet.findViewById<View>(R.id.add_text_done_tv).performClick()
        Launcher.idle()
        val added = texts(poster).last()
        assertEquals("Amen", added.text.toString())
        assertEquals(ContextCompat.getColor(editor, R.color.primaryColor), added.currentTextColor)

        // Brush of size 40, half opacity, red from the wheel's right edge.
        sheet = dialog(editor, R.id.tvBrush, "BrushPropertiesDialog")
        sheet.findViewById<SeekBar>(R.id.sbSize).progress = 40
        sheet.findViewById<SeekBar>(R.id.sbOpacity).progress = 50
        val wheel = sheet.findViewById<View>(R.id.colorWheel)
        // The point lies on the horizontal through the centre, far to the right, so its angle from
        // the centre is zero.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.width / 2f + 10000f, wheel.height / 2f)
        // The brush sheet reuses the add_text_done_tv id for its done button.
        sheet.findViewById<View>(R.id.add_text_done_tv).performClick()
        Launcher.idle()
        assertEquals(editor.getString(R.string.label_brush), editor.mActiveTextView.text.toString())
        val brush = editor.mPhotoEditor.brushDrawingView!!
        touch(brush, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(brush, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(brush, MotionEvent.ACTION_UP, 200f, 200f)
        val strokes = mutableListOf<Paint>()
        // This Canvas records the Paint of each drawPath call, so the strokes can be checked
        // without a bitmap.
        brush.draw(object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) { strokes += paint }
        })
        // Exactly one stroke is expected. The colour is masked to RGB because opacity lives in the
        // alpha: 50% of 255 is 127.5, stored as 127.
        assertEquals(listOf(Triple(40f, Color.RED and 0xFFFFFF, 127)), strokes.map { Triple(it.strokeWidth, it.color and 0xFFFFFF, it.alpha) })

        // Share saves a PNG and offers it with the app's link.
        editor.findViewById<View>(R.id.tvSharePoster).performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/*", editor.getString(R.string.url_short_link_to_ps)),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.quatatra.provider", uri.authority)
        assertTrue(uri.lastPathSegment!!.endsWith(".png"))
        // The stream path without its "/screenshots/" prefix is read against the external files
        // directory.
        val png = File(editor.getExternalFilesDir(null), uri.path!!.removePrefix("/screenshots/")).readBytes()
        // A PNG file begins with byte 0x89, followed by the ASCII "PNG" at offsets 1 to 3.
        assertEquals("PNG", String(png, 1, 3))
    }
}
