package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ScreenshotHelper {
    fun captureScreen(screenView : View) : Bitmap {

        // Width and height must be non-zero, so call this only after the view has been laid out.
        val bitmap = Bitmap.createBitmap(screenView.width, screenView.height, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bitmap);
        screenView.draw(canvas);

        return bitmap;
    }

    fun saveScreenshot(context : Context, bitmap: Bitmap):File? {
        val fileOutputStream:FileOutputStream;
        var screenShotFile:File;

        try {
            // If getExternalFilesDir returns null, the path starts with the text "null" and the
            // directory is made there.
            var screenshotDir = File("${context.getExternalFilesDir(null)?.absolutePath}/" +
                    "QuataTra");

            if (!screenshotDir.exists()) {
                screenshotDir.mkdirs();
            }

            // Files are named by the current time in milliseconds, so two saves in the same
            // millisecond share one name.
            screenShotFile = File(screenshotDir, "${System.currentTimeMillis()}.png");
        }
        catch (exception: IOException) {
            exception.printStackTrace();

            return null;
        }

        // If writing fails, the error is printed and null is returned, not a file that may be
        // missing or partial.
        try {
            FileOutputStream(screenShotFile).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (exception: Exception) {
            exception.printStackTrace();
            return null;
        }

        return screenShotFile;
    }
}
