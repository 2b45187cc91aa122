package com.quatatra.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.reflect.KProperty

/**
 * An auto-cleared value for properties in Fragments.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) {
    /**
     * Holds the view-scoped value; reset to null whenever the fragment's view lifecycle is
     * destroyed, so a stale view is not kept past onDestroyView.
     */
    private var value: T? = null

    init {
        val fragmentLifecycle = fragment.lifecycle
        fragmentLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each new view lifecycle (after every
                // recreation of the view) gets its own destroy hook.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                    /* clear instance ref on destroy */
                    it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                })
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before set, or after the view is destroyed, throws instead of returning null.
        return value ?: throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available"
        )
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    companion object {
        fun <T : Any> create(fragment: Fragment) = AutoClearedValue<T>(fragment)
    }
}

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
