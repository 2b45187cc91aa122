package unnamed;

import android.widget.ImageView;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.material.snackbar.Snackbar;
import com.quatatra.R;
import com.quatatra.prayer.AddPrayerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure callbacks for image posting. Id 0 shows the exception text and id 1 shows a fixed
 * "cannot be uploaded" message.
 */
public final class ImageUploadFailureListener implements OnFailureListener {
    public final int id;
    public final Object activity;

    public ImageUploadFailureListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int mode = this.id;
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(exc, "it");
            // A null message is shown as the text "null", because String.valueOf is used.
            Snackbar.make((ImageView) ((AddPrayerActivity) this.activity).findViewById(R.id.ivPost), String.valueOf(exc.getMessage()), -1).show();
        } else if (mode == 1) {
            Intrinsics.checkNotNullParameter(exc, "it");
            Snackbar.make((ImageView) ((AddPrayerActivity) this.activity).findViewById(R.id.ivPost), ((AddPrayerActivity) this.activity).getString(R.string.post_image_cannot_be_uploaded_now), -1).show();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
