package com.quatatra.photoeditor.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.ScreenshotHelper
import app.photoeditor.dialog.AddTextDialog
import app.photoeditor.dialog.BrushPropertiesDialog
import app.viewmodel.ActivityUtils
import com.google.android.material.appbar.MaterialToolbar
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * The poster editor: the text handed over as EXTRA_TEXT is the poster's first line; more text and
 * brush strokes can be added, and the poster is saved as a PNG and shared.
 */
class EditImageActivity : PrayerBookBaseActivity(), BrushPropertiesDialog.EditorHost,
    AddTextDialog.TextDoneListener, View.OnClickListener {

    lateinit var mPhotoEditor: PhotoEditor
    lateinit var mActiveTextView: TextView
    private lateinit var mPhotoEditorView: PhotoEditorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mPhotoEditorView = findViewById(R.id.photoEditorView)
        mActiveTextView = findViewById(R.id.tvCurrentTool)
        // The editor is built on mPhotoEditorView, so the view has to be found first.
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView).build()
        // With no EXTRA_TEXT the poster starts with no text.
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { mPhotoEditor.addText(it, Color.WHITE) }

        findViewById<View>(R.id.tvAddText).setOnClickListener(this)
        findViewById<View>(R.id.tvBrush).setOnClickListener(this)
        findViewById<View>(R.id.tvSharePoster).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddText -> {
                // Brush mode is turned off before the text dialog opens; tvBrush is the only place
                // that turns it back on.
                mPhotoEditor.setBrushDrawingMode(false)
                val dialog = AddTextDialog()
                dialog.arguments = Bundle().apply {
                    // The dialog always opens with empty text in white, whatever was entered
                    // before.
                    putString("extra_input_text", "")
                    putInt("extra_color_code", Color.WHITE)
                }
                dialog.textDoneListener = this
                dialog.show(supportFragmentManager, AddTextDialog.TAG)
            }
            R.id.tvBrush -> {
                mPhotoEditor.setBrushDrawingMode(true)
                mActiveTextView.setText(R.string.label_brush)
                val dialog = BrushPropertiesDialog()
                dialog.editorListener = this
                dialog.show(supportFragmentManager, "BrushPropertiesDialog")
            }
            R.id.tvSharePoster -> {
                val file = ScreenshotHelper.saveScreenshot(this, ScreenshotHelper.captureScreen(mPhotoEditorView))
                // A null file means nothing was saved, and then nothing is shared.
                if (file != null) {
                    ActivityUtils.shareImage(
                        this, file, getString(R.string.url_short_link_to_ps),
                        getString(R.string.app_name)
                    )
                }
            }
        }
    }

    override fun onTextDone(text: String, color: Int) {
        mPhotoEditor.addText(text, color)
        // Once text is placed, the tool label goes back to "add text".
        mActiveTextView.setText(R.string.label_add_text)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back and always reports the event as handled.
        onBackPressed()
        return true
    }
}
