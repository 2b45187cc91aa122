package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.verse.repository.VerseBottomSheet;

/**
 * Ids 0 to 3 map to colour tags 1 to 4 on the bottom sheet. For example, id 2 applies tag 3. The
 * dialog closes after the tag is applied.
 */
public final class ImageActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object bottomSheet;
    public final Object dialog;

    public ImageActionClickListener(int id, Object bottomSheet, Object dialog) {
        this.id = id;
        this.bottomSheet = bottomSheet;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                VerseBottomSheet.applyColorTag((VerseBottomSheet) this.bottomSheet, 1);
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 1:
                VerseBottomSheet.applyColorTag((VerseBottomSheet) this.bottomSheet, 2);
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 2:
                VerseBottomSheet.applyColorTag((VerseBottomSheet) this.bottomSheet, 3);
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 3:
                VerseBottomSheet.applyColorTag((VerseBottomSheet) this.bottomSheet, 4);
                ((AlertDialog) this.dialog).dismiss();
                return;
            default:
                // Any id outside 0 to 3 throws, so adding a colour needs a new case here.
                throw null;
        }
    }
}
