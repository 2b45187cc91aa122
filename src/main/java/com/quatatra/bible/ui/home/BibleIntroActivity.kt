package com.quatatra.bible.ui.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import app.bible.home.NavigateToHomeTask
import app.core.viewmodel.hasPermissions
import app.core.viewmodel.permissions
import com.quatatra.R
import com.quatatra.base.PrayerBookBaseActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// it extracts bible database from the asset directory if not previous extracted to the data
class BibleIntroActivity : PrayerBookBaseActivity(){

    // this function if for unzip the database file using Coroutines
    fun beginDataBaseUnzipping() {
        // The coroutine starts on Main so the preference write, navigation and finish after the IO
        // step all run on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            //extract db file on the IO dispatcher
            val isCopy = withContext(Dispatchers.IO) {
                unzipDb()
            }
            if (isCopy) {
                // Nothing is posted when no looper is found, so the flag stays unset and the next
                // launch extracts again.
                Looper.myLooper()?.let {
                    Handler(it).postDelayed({
                        // The flag is written only after a successful extraction. A failed or
                        // empty unzip leaves it unset and stays on this screen.
                        prefs?.edit {
                            putBoolean("PREFERENCE_DB_COPIED", true)
                        }
                        val homeIntent = Intent(this@BibleIntroActivity, BibleHomeActivity::class.java)
                        // The request code is -1, so no result is delivered back here. Finish
                        // right after removes the intro from the back stack.
                        startActivityForResult(homeIntent, -1, null)
                        finish()
                    }, 800)
                }
            }
        }
    }

    /**
     * Extracts the database from the assets folder to the data folder
     * of the application , so all parts of the application can use the database.
     * Returns true if at least one bible file was extracted.
     */
    private fun unzipDb(): Boolean {
        // A missing asset or any read or write failure returns false instead of crashing, and the
        // screen then never navigates.
        return try {
            val targetLocation: String = filesDir.absolutePath + "/bible"
            val folder = File(targetLocation)
            if (!folder.exists()) {
                // mkdir creates only the last directory. This works because filesDir already
                // exists.
                folder.mkdir()
            }
            val ins = assets.open("bible.zip")
            //create a zip input stream
            var present = false
            Log.e("unzipping", "Started")
            ZipInputStream(ins).use { zipFile ->
                //get the zipped file list entry
                var ze: ZipEntry? = zipFile.nextEntry
                while (ze != null) {
                    val fileName: String = ze.name
                    // Only non-directory entries whose name contains "bible" are written. Other
                    // entries are skipped but still walked past.
                    if (!ze.isDirectory && fileName.contains("bible")) {
                        // The entry name is joined to the folder as written in the archive, so an
                        // entry inside a subfolder needs that subfolder to exist already.
                        val newFile = File(folder, fileName)
                        FileOutputStream(newFile).use { fileOutput ->

                            //get the file from the zip
                            val buffer = ByteArray(1024 * 8)
                            // The stream reads only up to the end of the current entry, so this
                            // loop copies exactly one file.
                            var count: Int = zipFile.read(buffer)
                            while (count != -1) {
                                fileOutput.write(buffer, 0, count)
                                count = zipFile.read(buffer)
                            }
                            zipFile.closeEntry()
                        }
                        present = true
                    }
                    ze = zipFile.nextEntry
                }
            }
            // This is true if at least one matching entry was written, even if bible.db itself was
            // not among them.
            present
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bible_intro)
        if (!hasPermissions(this, *permissions)) {
            ActivityCompat.requestPermissions(
                this,
                permissions, 1
            )
        }else
        if (File("${filesDir.absolutePath}/bible/bible.db").exists())
            Looper.myLooper()?.let { Handler(it).postDelayed(NavigateToHomeTask(this),800)}
        else
            beginDataBaseUnzipping()
    }


    /**
     * Handles the result of the permission request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // All requested permissions must be granted before extraction starts. An empty
                // result array also counts as all granted.
                if (grantResults.indices.filter { grantResults[it] != PackageManager.PERMISSION_GRANTED }
                        .isEmpty())
                //unzip db file from the assets to the data
                    beginDataBaseUnzipping()
                else
                /* check the permission result and show a message
                * when neither of the first two permissions was granted.
                */
                    if(grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[1] != PackageManager.PERMISSION_GRANTED)
                        Toast.makeText(
                            this,
                            getString(R.string.message_splash_external_storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
