package app.photoeditor.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apandroid.colorwheel.ColorWheel
import com.quatatra.R
import androidx.fragment.app.DialogFragment

@Suppress("LocalVariableName")
class AddTextDialog : DialogFragment() {

    lateinit var inputMethodManager: InputMethodManager
    private var selectedColor = 0
    var textDoneListener : TextDoneListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The window is made full screen in both directions with a transparent background, so
            // only the layout is seen.
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    interface TextDoneListener{
        fun onTextDone(text: String, color: Int)
    }

    companion object {
        val TAG = AddTextDialog::class.java.simpleName 
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        inputMethodManager =
                context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Setup the color picker for text color
        val addTextColorPickerRecyclerView =
                view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view)
        val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        addTextColorPickerRecyclerView.setLayoutManager(layoutManager)
        addTextColorPickerRecyclerView.setHasFixedSize(true)
        // context must be set here, because the non-null assertion throws otherwise.
        val colorPickerAdapter = ColorAdapter(context!!)
        colorPickerAdapter.onColorPickerClickListener = object : ColorAdapter.OnColorSelectedListener {
            override fun onColorSelected(colorCode: Int) {
                selectedColor = colorCode
                requireView().findViewById<EditText>(R.id.add_text_edit_text)
                        .setTextColor(colorCode)
            }

        }
        addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter)
        val addTextEditText =
                requireView().findViewById<EditText>(R.id.add_text_edit_text)
        val bundle = this.arguments
        // The dialog needs arguments; without them this throws. A missing color code reads as 0.
        addTextEditText.setText(bundle!!.getString("extra_input_text"))
        selectedColor = bundle.getInt("extra_color_code")
        addTextEditText.setTextColor(selectedColor)

        requireView().findViewById<TextView>(R.id.add_text_done_tv)
                .setOnClickListener { view ->
                    inputMethodManager.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                    )
                    // The dialog is dismissed before the text is read. Empty text is dropped and
                    // the listener is not called.
                    dismiss() // call dismiss() method of dialog
                    val inputText =
                            requireView().findViewById<EditText>(R.id.add_text_edit_text).text.toString()
                    if (!TextUtils.isEmpty(inputText) && textDoneListener != null) {
                                textDoneListener?.onTextDone(inputText, selectedColor)
                    } }

        // The wheel and the color list both write selectedColor, so the last one picked is the
        // color sent back.
        requireView().findViewById<ColorWheel>(R.id.colorWheel).setColorChangeListener { color ->
            selectedColor = color
            addTextEditText.setTextColor(
                selectedColor
            )
        }
    }

}
