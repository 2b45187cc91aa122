package app.bookmark.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatatra.bible.data.entity.BookmarkEntity;
import com.quatatra.bible.data.entity.ColorTagEntity;
import com.quatatra.bible.data.entity.FootnoteVerseEntity;
import com.quatatra.bible.data.entity.VerseBookEntity;
import com.quatatra.bible.data.entity.VerseBookmarkEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room-style data access for bookmarks and color tags. The insertion adapters and the shared
 * delete statement are built once against one database and reused by the callables in this
 * package.
 */
public final class VerseBookmarkDaoImpl implements VerseBookmarkDao {
  /**
   * Shared by the adapters, the delete statement and every callable built here.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BookmarkEntity> bookmarkInsertionAdapter;

  public final EntityInsertionAdapter<ColorTagEntity> tagInsertionAdapter;

  public final SharedSQLiteStatement deleteBookmarkStatement;

  public VerseBookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An entity with id
    // 0 gets a new row, while a nonzero id replaces the row with that id.
    this.bookmarkInsertionAdapter = new EntityInsertionAdapter<BookmarkEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookmarks` (`_id`,`verse_id`,`addedon`,`folder_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookmarkEntity value) {
        // Bind order must follow the column list in the INSERT; a swap still compiles since every
        // value is a long.
        statement.bindLong(1, value.get_id());
        statement.bindLong(2, value.getVerse_id());
        statement.bindLong(3, value.getAddedon());
        statement.bindLong(4, value.getFolder_id());
      }
    };
    this.tagInsertionAdapter = new EntityInsertionAdapter<ColorTagEntity>(database) {
      @Override
      public String createQuery() {
        // The same nullif(?, 0) rule applies here: a tag with id 0 gets a new row, and a nonzero
        // id overwrites that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `tags` (`_id`,`color_tag`,`verseid`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ColorTagEntity value) {
        // verseid must hold a verses._id, since the colour-tag subquery below matches t.verseid =
        // v._id.
        statement.bindLong(1, value.get_id());
        statement.bindLong(2, value.getColorTag());
        statement.bindLong(3, value.getVerseNo());
      }
    };
    this.deleteBookmarkStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This removes every bookmark row for the verse, not only one, so duplicate bookmarks for
        // a verse all go at once.
        final String _query = "DELETE FROM bookmarks WHERE verse_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(BookmarkEntity bookmark, Continuation<? super Long> continuation) {
    // The true flag runs the callable inside a transaction; the result arrives through the
    // continuation.
    return CoroutinesRoom.execute(database, true, new InsertBookmarkCallable(this, bookmark), continuation);
  }

  @Override
  public long insertTag(ColorTagEntity colorTag) {
    // Blocking insert that throws inside a suspending transaction and commits only when the id
    // comes back without error.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid of the written row; for id 0 it is the one SQLite just assigned.
      long _result = tagInsertionAdapter.insertAndReturnId(colorTag);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction without setTransactionSuccessful rolls back, so a failed insert leaves no
      // row.
      database.endTransaction();
    }
  }

  /**
   * The footnote of a verse given by its verse number, book id and (actual) chapter number; null
   * when it has none.
   */
  @Override
  public FootnoteVerseEntity getFootnoteVerse(int verseNumber, int bookId, int chapterNo) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT _id, verse_id, footnote FROM footnotes WHERE verse_number = ? AND book_id = ? AND chapter_no = ?", 3);
    _statement.bindLong(1, verseNumber);
    _statement.bindLong(2, bookId);
    _statement.bindLong(3, chapterNo);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
      final int _cursorIndexOfFootnote = CursorUtil.getColumnIndexOrThrow(_cursor, "footnote");
      // Only the first matching row is read; further footnotes for the same verse are ignored.
      if (_cursor.moveToFirst()) {
        return new FootnoteVerseEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfVerseId), _cursor.getString(_cursorIndexOfFootnote));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One random verse from the books chosen in verse_preference; null when none is chosen.
   */
  @Override
  public Object getRandomVerse(Continuation<? super VerseBookEntity> continuation) {
    // The inner join keeps only books listed in verse_preference; the left join still returns the
    // verse with null names when its books row is missing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT verses.*,books.book_eng_name,books.book_mal_name FROM verses INNER JOIN verse_preference ON verses.book_no=verse_preference.book_id LEFT JOIN books ON  books._id=verses.book_no ORDER BY RANDOM() LIMIT 1", 0);
    return CoroutinesRoom.execute(database, false, new QueryVerseBookCallable(this, _statement), continuation);
  }

  /**
   * The verses of one chapter in order, each with its bookmark, footnote and latest colour tag.
   */
  @Override
  public Object getVersesBookmarkList(int bookId, int chapterNo, int actualChapterNo, Continuation<? super List<VerseBookmarkEntity>> continuation) {
    // GROUP BY v._id gives one row per verse despite several bookmarks or footnotes; colorTag
    // takes the tag with the highest _id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT v.*, b._id AS bookmark_id, b.addedon, b.verse_id AS bookmarked, f.verse_id AS hasFootnote, (SELECT t.color_tag FROM tags t WHERE t.verseid = v._id ORDER BY t._id DESC LIMIT 1) AS colorTag, bk.book_eng_name, bk.book_mal_name FROM verses v LEFT JOIN bookmarks b ON b.verse_id = v._id LEFT JOIN footnotes f ON f.verse_id = v._id LEFT JOIN books bk ON bk._id = v.book_no WHERE v.book_no = ? AND v.chapter = ? AND v.actual_chapter_no = ? GROUP BY v._id ORDER BY v.verse_no", 3);
    // Binding order matches the three placeholders: book_no, chapter, actual_chapter_no.
    _statement.bindLong(1, bookId);
    _statement.bindLong(2, chapterNo);
    _statement.bindLong(3, actualChapterNo);
    return CoroutinesRoom.execute(database, false, new QueryBookmarkedVersesCallable(this, _statement), continuation);
  }
}
