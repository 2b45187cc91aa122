package app.prayer.report

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.common.ScreenshotHelper
import com.quatatra.R
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity
import com.yuyakaido.android.cardstackview.CardStackView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareClickListener(private val activity : UserPrayersCardActivity) : View.OnClickListener  {
    override fun onClick(v: View) {
        // Reads the card at viewPosition before launching, so the shared post is the one visible
        // at tap time.
        val prayer = activity.prayerList[activity.viewPosition]
        CoroutineScope(Dispatchers.Main).launch {
            // The capture runs on Main and the file write on IO; the resulting file is handled back on Main.
            val file = withContext(Dispatchers.IO) {
                val view = activity.findViewById<CardStackView>(R.id.card_stack_view)
                val bitmap = withContext(Dispatchers.Main) { ScreenshotHelper.captureScreen(view) }
                ScreenshotHelper.saveScreenshot(activity, bitmap)
            }
            val postLink = "https://share.example/posts/" + prayer.id
            // A null file from saveScreenshot skips sharing with no message.
            file?.let {
                val chooserTitle = activity.getString(R.string.app_name)
                val fileUri: Uri =
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName.toString() + ".provider", file
                    )
                val sendIntent: Intent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // Restricting to one package makes the start fail when that app is absent,
                // caught below.
                sendIntent.setPackage("com.whatsapp")
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                sendIntent.putExtra(Intent.EXTRA_TEXT, postLink)
                sendIntent.type = "image/*"
                try {
                    activity.startActivity(sendIntent)
                } catch (ex: Exception) {
                    Toast.makeText(
                        activity,
                        "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
