package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quatatra.R;
import com.quatatra.account.AccountActivity;

/**
 * Count observers of the account screen. Id 0 shows how many requests the user prays for, id 1
 * how many requests the user made.
 */
public final class ObserverCallback implements Observer<Long> {
    public final int id;
    /**
     * Cast to AccountActivity each time onChanged runs, so any other type throws
     * ClassCastException.
     */
    public final Object activity;

    public ObserverCallback(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Long count) {
        int mode = this.id;
        if (mode == 0) {
            ((TextView) ((AccountActivity) this.activity).findCachedView(R.id.iPrayForCountText)).setText(String.valueOf(count));
        } else if (mode == 1) {
            ((TextView) ((AccountActivity) this.activity).findCachedView(R.id.myPrayersCountText)).setText(String.valueOf(count));
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
