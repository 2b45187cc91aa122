package app.bookmark.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quatatra.bible.data.entity.VerseBookEntity;

import java.util.concurrent.Callable;

/**
 * Runs the given query and maps only the first row to a VerseBookEntity. It returns null when the
 * query yields no rows, and it ignores any extra rows.
 */
public class QueryVerseBookCallable implements Callable<VerseBookEntity> {

    public final VerseBookmarkDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public QueryVerseBookCallable(VerseBookmarkDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    @Nullable
    public VerseBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(daoImpl.database, statement, false, null);
        try {
            // Every listed column must be in the result, even if the result is empty, or
            // getColumnIndexOrThrow throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTestament = CursorUtil.getColumnIndexOrThrow(_cursor, "testament");
            final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "book_no");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfActualChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_chapter_no");
            final int _cursorIndexOfVerseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_no");
            final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
            final int _cursorIndexOfVerseEn = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_en");
            final int _cursorIndexOfBookEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_eng_name");
            final int _cursorIndexOfBookMalName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mal_name");
            final VerseBookEntity _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // Unlike the bookmarked-verses query, _id and actual_chapter_no are nullable here,
                // so a NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTestament;
                _tmpTestament = _cursor.getString(_cursorIndexOfTestament);
                final String _tmpBook;
                _tmpBook = _cursor.getString(_cursorIndexOfBook);
                final Integer _tmpBook_no;
                if (_cursor.isNull(_cursorIndexOfBookNo)) {
                    _tmpBook_no = null;
                } else {
                    _tmpBook_no = _cursor.getInt(_cursorIndexOfBookNo);
                }
                final Integer _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                }
                final Integer _tmpActual_chapter_no;
                if (_cursor.isNull(_cursorIndexOfActualChapterNo)) {
                    _tmpActual_chapter_no = null;
                } else {
                    _tmpActual_chapter_no = _cursor.getInt(_cursorIndexOfActualChapterNo);
                }
                final Integer _tmpVerse_no;
                if (_cursor.isNull(_cursorIndexOfVerseNo)) {
                    _tmpVerse_no = null;
                } else {
                    _tmpVerse_no = _cursor.getInt(_cursorIndexOfVerseNo);
                }
                final String _tmpVerse;
                _tmpVerse = _cursor.getString(_cursorIndexOfVerse);
                final String _tmpHeading;
                _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
                final String _tmpVerse_en;
                _tmpVerse_en = _cursor.getString(_cursorIndexOfVerseEn);
                final String _tmpBookEngName;
                _tmpBookEngName = _cursor.getString(_cursorIndexOfBookEngName);
                final String _tmpBookMalName;
                _tmpBookMalName = _cursor.getString(_cursorIndexOfBookMalName);
                // The argument order must match the VerseBookEntity constructor. All twelve fields
                // are filled from this row.
                _result = new VerseBookEntity(_tmpId,_tmpTestament,_tmpBook,_tmpBook_no,_tmpChapter,_tmpActual_chapter_no,_tmpVerse_no,_tmpVerse,_tmpHeading,_tmpVerse_en,_tmpBookEngName,_tmpBookMalName);
            } else {
                // No row matched, so the caller gets null instead of an entity.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the query are freed in finally whether mapping succeeds or throws.
            // The released query cannot be executed again.
            _cursor.close();
            statement.release();
        }
    }
}
