package unnamed;

import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.quatatra.R;
import com.quatatra.prayer.AddPrayerActivity;

import d0.r.c.j;

/**
 * Failure callbacks for image posting. Id 0 shows the exception text and id 1 shows a fixed
 * "cannot be uploaded" message.
 */
public final class ImageUploadFailureListener implements d.k.b.b.o.f {
    public final int id;
    public final Object activity;

    public ImageUploadFailureListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // d.k.b.b.o.f
    public final void c(Exception exc) {
        int mode = this.id;
        if (mode == 0) {
            j.e(exc, "it");
            // A null message is shown as the text "null", because String.valueOf is used.
            Snackbar.j((ImageView) ((AddPrayerActivity) this.activity).findCachedViewById(R.id.ivPost), String.valueOf(exc.getMessage()), -1).k();
        } else if (mode == 1) {
            j.e(exc, "it");
            Snackbar.j((ImageView) ((AddPrayerActivity) this.activity).findCachedViewById(R.id.ivPost), ((AddPrayerActivity) this.activity).getString(R.string.post_image_cannot_be_uploaded_now), -1).k();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
