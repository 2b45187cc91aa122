package com.quatatra.extensions

import androidx.fragment.app.Fragment
import com.quatatra.util.AutoClearedValue

/**
 * The auto-cleared value of com.quatatra.util, for fragments that import it from here.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
