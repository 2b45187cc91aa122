package unnamed;

import android.content.DialogInterface;

import com.quatatra.bible.ui.bookmark.BookmarkListFragment;

/**
 * Sort dialog listener. Id 0 records the tapped option and id 1 applies it on confirm.
 */
public final class BookmarkSortDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object fragment;

    public BookmarkSortDialogListener(int id, Object fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.id;
        if (mode == 0) {
            ((BookmarkListFragment) this.fragment).selectedSortIndex = which;
        } else if (mode == 1) {
            int sortIndex = ((BookmarkListFragment) this.fragment).selectedSortIndex;
            // Option indices 0 to 3 map to sort modes 1 to 4, and each keeps the current filter.
            // Any other index sorts nothing but still closes the dialog.
            if (sortIndex == 0) {
                ((BookmarkListFragment) this.fragment).getViewModel().sortBookmarks(1, ((BookmarkListFragment) this.fragment).currentFilter);
            } else if (sortIndex == 1) {
                ((BookmarkListFragment) this.fragment).getViewModel().sortBookmarks(2, ((BookmarkListFragment) this.fragment).currentFilter);
            } else if (sortIndex == 2) {
                ((BookmarkListFragment) this.fragment).getViewModel().sortBookmarks(3, ((BookmarkListFragment) this.fragment).currentFilter);
            } else if (sortIndex == 3) {
                ((BookmarkListFragment) this.fragment).getViewModel().sortBookmarks(4, ((BookmarkListFragment) this.fragment).currentFilter);
            }
            dialogInterface.dismiss();
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
