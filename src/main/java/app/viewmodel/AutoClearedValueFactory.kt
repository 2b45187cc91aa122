package app.viewmodel

import androidx.fragment.app.Fragment
import com.quatatra.util.AutoClearedValue

/**
 * The auto-cleared value of com.quatatra.util under the names the fragments use here:
 * `AutoClearedValueFactory<T>(fragment)`, `AutoClearedValueFactory.create<T>(fragment)` and
 * `autoCleared<T>()`.
 */
typealias AutoClearedValueFactory<T> = AutoClearedValue<T>

/**
 * Extension form of the same value, bound to this fragment; T must be a non-null type.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
