package app.core.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The external storage permissions the Bible intro asks for. From Android 10 on they can no
 * longer be granted to this app, so none are asked for there.
 */
val permissions: Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
    /**
     * Fixed once when the file loads, since SDK_INT cannot change while the app runs; below Q both
     * are listed.
     */
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
else
    arrayOf()

/**
 * True when every given permission is granted; an empty list counts as granted.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
