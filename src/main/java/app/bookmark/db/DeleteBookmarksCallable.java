package app.bookmark.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all bookmarks for one verse id in a transaction and returns Unit, so Kotlin callers get
 * a Unit result.
 */
public class DeleteBookmarksCallable implements Callable {

    public final VerseBookmarkDaoImpl daoImpl;
    public final int verseId;

    public DeleteBookmarksCallable(VerseBookmarkDaoImpl daoImpl, int verseId) {
        this.daoImpl = daoImpl;
        this.verseId = verseId;
    }

    @Override
    public Object call() throws Exception {
        // The shared statement is acquired before the transaction and is released only after
        // endTransaction. This order keeps it from being reused while the update is still running.
        final SupportSQLiteStatement _stmt = daoImpl.deleteBookmarkStatement.acquire();
        _stmt.bindLong(1, verseId);
        daoImpl.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            daoImpl.database.endTransaction();
            // This release runs even when the delete throws, so the shared statement is always
            // returned.
            daoImpl.deleteBookmarkStatement.release(_stmt);
        }
    }
}
