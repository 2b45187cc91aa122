package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

/**
 * Id 0 reports the camera as the image source and id 1 reports the gallery. Either one then closes
 * the chooser dialog.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int id;
    public final Object callback;
    public final Object dialog;

    public ImageSourceClickListener(int id, Object callback, Object dialog) {
        this.id = id;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            ((ResultListener<ImageProvider>) this.callback).onResult(ImageProvider.CAMERA);
            ((AlertDialog) this.dialog).dismiss();
        } else if (mode == 1) {
            ((ResultListener<ImageProvider>) this.callback).onResult(ImageProvider.GALLERY);
            ((AlertDialog) this.dialog).dismiss();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
