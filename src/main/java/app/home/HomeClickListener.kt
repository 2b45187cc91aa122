package app.home

import android.view.View
import com.quatatra.home.HomeActivity

class HomeClickListener(val activity: HomeActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        // Does nothing when appUpdateManager is null.
        activity.appUpdateManager?.completeUpdate()
    }
}
