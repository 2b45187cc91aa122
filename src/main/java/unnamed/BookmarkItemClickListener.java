package unnamed;

import android.view.View;

import app.bookmark.BookmarkAdapter.BookmarkViewHolder;
import app.bookmark.BookmarkAdapter.OnBookmarkDeleteListener;
import com.quatatra.bible.domain.entities.BookmarkDisplayEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The meaning of firstValue and secondValue depends on id. For id 0 they are the entity and the
 * callback; for id 1 they are the delete listener and the entity.
 */
public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int id;
    public final Object holder;
    public final Object firstValue;
    public final Object secondValue;

    public BookmarkItemClickListener(int id, Object holder, Object firstValue, Object secondValue) {
        this.id = id;
        this.holder = holder;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            ((Function1<BookmarkDisplayEntity, Unit>) this.secondValue).invoke((BookmarkDisplayEntity) this.firstValue);
        } else if (mode == 1) {
            OnBookmarkDeleteListener onBookmarkDeleteListener = (OnBookmarkDeleteListener) this.firstValue;
            // With no delete listener the click is ignored. The holder's adapter position is passed along
            // with the entity.
            if (onBookmarkDeleteListener != null) {
                onBookmarkDeleteListener.onDelete((BookmarkDisplayEntity) this.secondValue, ((BookmarkViewHolder) this.holder).getAdapterPosition());
            }
        } else {
            // Ids other than 0 and 1 throw.
            throw null;
        }
    }
}
