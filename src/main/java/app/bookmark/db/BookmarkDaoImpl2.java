package app.bookmark.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatatra.bible.data.entity.BookmarkEntity;
import com.quatatra.bible.data.entity.ColorTagEntity;

/**
 * Room-style data access for bookmarks and color tags. The insertion adapters and the shared
 * delete statement are built once against one database and reused by the callables in this
 * package.
 */
public final class BookmarkDaoImpl2 implements BookmarkDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BookmarkEntity> bookmarkInsertionAdapter;

  public final EntityInsertionAdapter<ColorTagEntity> tagInsertionAdapter;

  public final SharedSQLiteStatement deleteBookmarkStatement;

  public BookmarkDaoImpl2(RoomDatabase database) {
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

}
