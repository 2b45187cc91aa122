package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quatatra.bible.data.entity.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the chapters of a book.
 */
public final class ChapterDaoImpl implements ChapterDao {
    public final RoomDatabase database;

    public ChapterDaoImpl(RoomDatabase database2) {
        this.database = database2;
    }

    @Override
    public List<ChapterEntity> getChapterFrom(int bookId) {
        // One bind slot; chapters come back sorted by chapter_no, and an unknown bookId gives an
        // empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM book_chapter_dtls WHERE book_id = ? ORDER BY chapter_no", 1);
        query.bindLong(1, bookId);
        // Throws if called inside a suspending transaction; this read is blocking.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            final int indexOfChapterNo = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_no");
            final int indexOfVerseCount = CursorUtil.getColumnIndexOrThrow(cursor, "verse_count");
            final int indexOfActualChapterNo = CursorUtil.getColumnIndexOrThrow(cursor, "actual_chapter_no");
            final List<ChapterEntity> result = new ArrayList<ChapterEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // actual_chapter_no stays null where the column is NULL.
                final Integer actualChapterNo = cursor.isNull(indexOfActualChapterNo) ? null : cursor.getInt(indexOfActualChapterNo);
                // _id, book_id, chapter_no and verse_count are read as primitives, so NULL there
                // becomes 0.
                result.add(new ChapterEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfBookId), cursor.getInt(indexOfChapterNo), cursor.getInt(indexOfVerseCount), actualChapterNo));
            }
            return result;
        } finally {
            // The cursor is closed before the query is released, on every exit path.
            cursor.close();
            query.release();
        }
    }
}
