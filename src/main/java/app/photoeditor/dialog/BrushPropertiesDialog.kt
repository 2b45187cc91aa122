package app.photoeditor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.apandroid.colorwheel.ColorWheel
import com.quatatra.R
import com.quatatra.photoeditor.ui.EditImageActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("LocalVariableName")
class BrushPropertiesDialog : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    var editorListener: EditorHost? = null
    interface EditorHost {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false)
    }

    /**
     * Changes are applied only while a host is set. The host is cast to EditImageActivity, so any
     * other EditorHost throws here.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, isUser: Boolean) {
        when (seekBar.id) {
            // For example, 50 percent gives an alpha of 127.
            R.id.sbOpacity -> if (editorListener != null) {
                // the seek bar gives a percentage, the brush takes an alpha value up to 255
                ((editorListener) as EditImageActivity).mPhotoEditor.brushDrawingView?.setOpacity((progress / 100.0 * 255.0).toInt())
                ((editorListener) as EditImageActivity).mActiveTextView.setText(R.string.label_brush)

            }
            // The seek bar value is used directly as the brush size.
            R.id.sbSize -> if (editorListener != null) {
                ((editorListener) as EditImageActivity).mPhotoEditor.brushDrawingView?.setBrushSize(progress.toFloat())
                ((editorListener) as EditImageActivity).mActiveTextView.setText(R.string.label_brush)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sbOpacity =
            view.findViewById<SeekBar>(R.id.sbOpacity)
        val sbBrushSize =
            view.findViewById<SeekBar>(R.id.sbSize)
        sbOpacity.setOnSeekBarChangeListener(this)
        sbBrushSize.setOnSeekBarChangeListener(this)
        // A color of -1 is ignored. Any other color sets the brush color and puts the brush label
        // back on the active view.
        requireView().findViewById<ColorWheel>(R.id.colorWheel).setColorChangeListener { color ->
            if (color != -1 && editorListener != null) {
                ((editorListener) as EditImageActivity).mPhotoEditor.brushDrawingView?.setBrushColor(color)
                ((editorListener) as EditImageActivity).mActiveTextView.setText(R.string.label_brush)
            }
        }

        requireView().findViewById<TextView>(R.id.add_text_done_tv)
            .setOnClickListener { dismiss() } // call dismiss() method of dialog
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
