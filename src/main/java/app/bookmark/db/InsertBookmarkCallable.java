package app.bookmark.db;

import com.quatatra.bible.data.entity.BookmarkEntity;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one bookmark inside a transaction and returns the new row id as a Long.
 */
public class InsertBookmarkCallable implements Callable {

    public final VerseBookmarkDaoImpl daoImpl;
    public final BookmarkEntity bookmark;

    public InsertBookmarkCallable(VerseBookmarkDaoImpl daoImpl, BookmarkEntity bookmark) {
        this.daoImpl = daoImpl;
        this.bookmark = bookmark;
    }

    @Override
    public Object call() throws Exception {
        daoImpl.database.beginTransaction();
        try {
            long _result_1 = daoImpl.bookmarkInsertionAdapter.insertAndReturnId(bookmark);
            // This runs only if the insert did not throw. Without it, endTransaction rolls the
            // insert back.
            daoImpl.database.setTransactionSuccessful();
            return _result_1;
        } finally {
            daoImpl.database.endTransaction();
        }
    }
}
