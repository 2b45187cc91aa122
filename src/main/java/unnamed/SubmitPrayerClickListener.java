package unnamed;

import android.text.Editable;
import android.view.View;


import app.prayer.list.DismissDialogListener;
import app.prayer.list.PrayerSubmitListener;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatatra.R;
import com.quatatra.prayer.AddPrayerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Id 0 validates the text and asks for confirmation before submitting. Id 1 opens the image
 * picker.
 */
public final class SubmitPrayerClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;

    public SubmitPrayerClickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            AddPrayerActivity addPrayerActivity = (AddPrayerActivity) this.activity;
            TextInputEditText prayerTextEditText = (TextInputEditText) addPrayerActivity.findViewById(R.id.prayerTextEditText);
            Intrinsics.checkNotNullExpressionValue(prayerTextEditText, "prayerTextEditText");
            Editable text = prayerTextEditText.getText();
            // Null text is not treated as empty and goes on to the confirm dialog. Only text that
            // trims to nothing shows the error.
            if (text != null) {
                CharSequence trimmed = StringsKt.trim(text);
                if (trimmed != null && trimmed.length() == 0) {
                    TextInputLayout layout = (TextInputLayout) addPrayerActivity.findViewById(R.id.prayerTextTextInputLayout);
                    Intrinsics.checkNotNullExpressionValue(layout, "prayerTextTextInputLayout");
                    layout.setError(addPrayerActivity.getString(R.string.message_pls_write_something));
                    return;
                }
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(addPrayerActivity);
            String message = addPrayerActivity.getString(R.string.do_you_want_to_submit);
            builder.setMessage(message);
            // The confirm dialog is not cancelable, so it closes only through its buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(addPrayerActivity.getString(R.string.ok), new PrayerSubmitListener(addPrayerActivity));
            builder.setNegativeButton(addPrayerActivity.getString(R.string.cancel), DismissDialogListener.INSTANCE);
            builder.show();
        } else if (mode == 1) {
            AddPrayerActivity addPrayerActivity2 = (AddPrayerActivity) this.activity;
            Intrinsics.checkNotNullParameter(addPrayerActivity2, "activity");
            ImagePicker.Builder picker = ImagePicker.with(addPrayerActivity2);
            // Sets a 3:4 crop ratio, a size limit of 512 KB = 512 * 1024 = 524288 bytes, and a
            // maximum of 1072 by 1072.
            picker.crop(3.0F, 4.0F);
            picker.compress(512);
            picker.maxResultSize(1072, 1072);
            picker.start();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
