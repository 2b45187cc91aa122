package app.bookmark.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatatra.bible.data.entity.BookPreferenceEntity;
import com.quatatra.bible.data.entity.VersePreferenceEntity;
import com.quatatra.bible.domain.entities.BookDisplayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves and removes verse preferences keyed by book id.
 */
public final class VersePreferenceDaoImpl implements VersePreferenceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VersePreferenceEntity> insertionAdapter;
    public final SharedSQLiteStatement deletionAdapter;

    public VersePreferenceDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertionAdapter = new EntityInsertionAdapter<VersePreferenceEntity>(database2) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the row gets a new id; REPLACE overwrites
                // on a key clash.
                return "INSERT OR REPLACE INTO `verse_preference` (`id`,`book_id`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VersePreferenceEntity value) {
                statement.bindLong(1, value.getId());
                // Binding order follows the placeholders: id first, then book number.
                statement.bindLong(2, value.getBook_no());
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(database2) {
            @Override
            public String createQuery() {
                // Deletes every preference row for the given book id, not one by id.
                return "DELETE FROM verse_preference WHERE book_id = ?";
            }
        };
    }

    @Override
    public List<BookDisplayEntity> getAllBooks() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM books ORDER BY _id", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexOfChapterCount = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_count");
            final int indexOfBookCat = CursorUtil.getColumnIndexOrThrow(cursor, "book_cat");
            final int indexOfBookEngName = CursorUtil.getColumnIndexOrThrow(cursor, "book_eng_name");
            final int indexOfBookMalName = CursorUtil.getColumnIndexOrThrow(cursor, "book_mal_name");
            final int indexOfBookShortName = CursorUtil.getColumnIndexOrThrow(cursor, "book_short_name");
            final List<BookDisplayEntity> result = new ArrayList<BookDisplayEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new BookDisplayEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfChapterCount), cursor.getString(indexOfBookCat), cursor.getString(indexOfBookEngName), cursor.getString(indexOfBookMalName), cursor.getString(indexOfBookShortName)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All books; selected is 1 for the books chosen in verse_preference, else 0.
     */
    @Override
    public List<BookPreferenceEntity> getAllPreferenceBooks() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT b._id, b.chapter_count, b.book_cat, b.book_eng_name, b.book_mal_name, b.book_short_name, EXISTS (SELECT 1 FROM verse_preference p WHERE p.book_id = b._id) AS selected FROM books b ORDER BY b._id", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexOfChapterCount = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_count");
            final int indexOfBookCat = CursorUtil.getColumnIndexOrThrow(cursor, "book_cat");
            final int indexOfBookEngName = CursorUtil.getColumnIndexOrThrow(cursor, "book_eng_name");
            final int indexOfBookMalName = CursorUtil.getColumnIndexOrThrow(cursor, "book_mal_name");
            final int indexOfBookShortName = CursorUtil.getColumnIndexOrThrow(cursor, "book_short_name");
            final int indexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            final List<BookPreferenceEntity> result = new ArrayList<BookPreferenceEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new BookPreferenceEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfChapterCount), cursor.getString(indexOfBookCat), cursor.getString(indexOfBookEngName), cursor.getString(indexOfBookMalName), cursor.getString(indexOfBookShortName), cursor.getInt(indexOfSelected)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insertChosenBook(VersePreferenceEntity versePreference) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long id = this.insertionAdapter.insertAndReturnId(versePreference);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteChosenBook(int bookId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        statement.bindLong(1, bookId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletionAdapter.release(statement);
        }
    }
}
