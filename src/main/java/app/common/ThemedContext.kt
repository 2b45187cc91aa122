package app.common

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.quatatra.R

/**
 * Wraps a context so views built from it use R.style.AppTheme.
 */
class ThemedContext(base: Context) :
        ContextThemeWrapper(base, R.style.AppTheme) {
}
