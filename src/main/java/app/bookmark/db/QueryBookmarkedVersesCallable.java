package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quatatra.bible.data.entity.VerseBookmarkEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given query and maps every row to a VerseBookmarkEntity. The query must return all the
 * columns looked up below, or getColumnIndexOrThrow fails before any row is read. An empty result
 * gives an empty list, never null.
 */
public class QueryBookmarkedVersesCallable implements Callable {

    public final VerseBookmarkDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public QueryBookmarkedVersesCallable(VerseBookmarkDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(daoImpl.database, statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop, so the query's column
            // order does not matter, but every name must be present.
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
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
            final int _cursorIndexOfAddedon = CursorUtil.getColumnIndexOrThrow(_cursor, "addedon");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfHasFootnote = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFootnote");
            final int _cursorIndexOfColorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTag");
            final int _cursorIndexOfBookEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_eng_name");
            final int _cursorIndexOfBookMalName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mal_name");
            // The list is presized to the row count, so it does not grow while rows are added.
            final List<VerseBookmarkEntity> _result = new ArrayList<VerseBookmarkEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VerseBookmarkEntity _item;
                // _id and actual_chapter_no are read as primitive ints with no null check. A NULL
                // in either column comes back as 0 instead of null.
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTestament = _cursor.getString(_cursorIndexOfTestament);
                final String _tmpBook = _cursor.getString(_cursorIndexOfBook);
                final Integer _tmpBook_no;
                // Nullable integer columns are checked with isNull first. getInt on a NULL column
                // would return 0, and then 0 and a missing value could not be told apart.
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
                final int _tmpActual_chapter_no = _cursor.getInt(_cursorIndexOfActualChapterNo);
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
                final Integer _tmpBookmark_id;
                if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
                    _tmpBookmark_id = null;
                } else {
                    _tmpBookmark_id = _cursor.getInt(_cursorIndexOfBookmarkId);
                }
                // addedon is read as a long and kept null when the column is NULL.
                final Long _tmpAddedon;
                if (_cursor.isNull(_cursorIndexOfAddedon)) {
                    _tmpAddedon = null;
                } else {
                    _tmpAddedon = _cursor.getLong(_cursorIndexOfAddedon);
                }
                final Integer _tmpBookmarked;
                if (_cursor.isNull(_cursorIndexOfBookmarked)) {
                    _tmpBookmarked = null;
                } else {
                    _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked);
                }
                final Integer _tmpHasFootnote;
                if (_cursor.isNull(_cursorIndexOfHasFootnote)) {
                    _tmpHasFootnote = null;
                } else {
                    _tmpHasFootnote = _cursor.getInt(_cursorIndexOfHasFootnote);
                }
                final Integer _tmpColorTag;
                if (_cursor.isNull(_cursorIndexOfColorTag)) {
                    _tmpColorTag = null;
                } else {
                    _tmpColorTag = _cursor.getInt(_cursorIndexOfColorTag);
                }
                final String _tmpBookEngName;
                _tmpBookEngName = _cursor.getString(_cursorIndexOfBookEngName);
                final String _tmpBookMalName;
                _tmpBookMalName = _cursor.getString(_cursorIndexOfBookMalName);
                // Two constructor arguments are passed as null because this query does not fill
                // them. The argument order must match the VerseBookmarkEntity constructor exactly.
                _item = new VerseBookmarkEntity(_tmpId,_tmpBookmark_id,_tmpBookmarked,_tmpHasFootnote,null,_tmpTestament,_tmpBook,_tmpBook_no,_tmpChapter,_tmpActual_chapter_no,_tmpVerse_no,_tmpVerse,_tmpHeading,null,_tmpColorTag,_tmpVerse_en,_tmpAddedon,_tmpBookEngName,_tmpBookMalName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so they are freed even when
            // mapping throws. Releasing the query also means this callable must not be run a
            // second time.
            _cursor.close();
            statement.release();
        }
    }
}
