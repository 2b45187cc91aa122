package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.prayer.list.DismissDialogListener;
import app.prayer.list.PrayerSubmitListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatatra.R;
import com.quatatra.prayer.AddPrayerActivity;

import d0.r.c.j;
import d0.w.d_2;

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
            int defaultValue = AddPrayerActivity.DEFAULT_VALUE;
            TextInputEditText prayerTextEditText = (TextInputEditText) addPrayerActivity.findCachedViewById(R.id.prayerTextEditText);
            j.d(prayerTextEditText, "prayerTextEditText");
            Editable text = prayerTextEditText.getText();
            // Null text is not treated as empty and goes on to the confirm dialog. Only text that
            // trims to nothing shows the error.
            if (text != null) {
                CharSequence trimmed = d_2.D(text);
                if (trimmed != null && trimmed.length() == 0) {
                    TextInputLayout layout = (TextInputLayout) addPrayerActivity.findCachedViewById(R.id.prayerTextTextInputLayout);
                    j.d(layout, "prayerTextTextInputLayout");
                    layout.setError(addPrayerActivity.getString(R.string.message_pls_write_something));
                    return;
                }
            }
            d.k.b.c.o.b builder = new d.k.b.c.o.b(addPrayerActivity);
            String message = addPrayerActivity.getString(R.string.do_you_want_to_submit);
            AlertController.b params = builder.a_4;
            params.f = message;
            // The confirm dialog is not cancelable, so it closes only through its buttons.
            params.m = false;
            builder.m(addPrayerActivity.getString(R.string.ok), new PrayerSubmitListener(addPrayerActivity));
            builder.k(addPrayerActivity.getString(R.string.cancel), DismissDialogListener.instance);
            builder.i();
        } else if (mode == 1) {
            AddPrayerActivity addPrayerActivity2 = (AddPrayerActivity) this.activity;
            j.e(addPrayerActivity2, "activity");
            d.j.a.a.b picker = new d.j.a.a.b(addPrayerActivity2);
            // Sets a 3:4 crop ratio, a size limit of 512 * 1024 = 524288 bytes, and a maximum of
            // 1072 by 1072.
            picker.c = 3.0F;
            picker.d_5 = 4.0F;
            picker.e = true;
            picker.h = 512 * 1024L;
            picker.f = 1072;
            picker.g = 1072;
            picker.a();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
