package unnamed;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.quatatra.R;
import com.quatatra.account.AccountActivity;

/**
 * Failure callbacks for the profile photo upload. Id 0 stops the refresh spinner and id 1 shows
 * the exception text.
 */
public final class UploadCallback implements OnFailureListener {
    public final int id;
    /**
     * Cast to AccountActivity on each failure, so any other type throws ClassCastException.
     */
    public final Object activity;

    public UploadCallback(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int mode = this.id;
        if (mode == 0) {
            ((SwipeRefreshLayout) ((AccountActivity) this.activity).findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
        } else if (mode == 1) {
            // The Snackbar hangs off the profile image view. A null exception message shows as the
            // text "null", since String.valueOf turns null into that.
            Snackbar.make((ImageView) ((AccountActivity) this.activity).findCachedView(R.id.userImageView), String.valueOf(exc.getMessage()), Snackbar.LENGTH_SHORT).show();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
