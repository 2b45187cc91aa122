package com.quatatra.bible.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmark.db.ChapterDao;
import app.bookmark.db.BookmarkDaoImpl;
import app.bookmark.db.VerseBookmarkDaoImpl;
import app.bookmark.db.SearchHistoryDao;
import app.bookmark.db.VerseBookmarkDao;
import app.bookmark.db.SearchHistoryDaoImpl;
import app.bookmark.db.BookmarkListDao;
import app.bookmark.db.ChapterDaoImpl;
import app.bookmark.db.VersePreferenceDaoImpl;
import app.bookmark.db.VersePreferenceDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room loads by name for AppDatabase: it opens bible.db at version 2, checks
 * the entity tables against the file, and hands out one implementation of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO written under the lock in its getter is seen whole by threads that read
   * it without the lock.
   */
  private volatile ChapterDao chapterDao;

  private volatile VerseBookmarkDao bookmarkDao;

  private volatile VersePreferenceDao versePreferenceDao;

  private volatile BookmarkListDao bookmarkListDao;

  private volatile SearchHistoryDao searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version; the identity hash passed with this delegate must equal the
    // one stored in room_master_table, or Room treats the file as changed without a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only these five entity tables are created on a new file; IF NOT EXISTS leaves tables
        // that are already there untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER NOT NULL, `chapter_count` INTEGER NOT NULL, `book_cat` TEXT NOT NULL, `book_eng_name` TEXT NOT NULL, `book_mal_name` TEXT NOT NULL, `book_short_name` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verse_id` INTEGER NOT NULL, `addedon` INTEGER NOT NULL, `folder_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `verses` (`_id` INTEGER NOT NULL, `testament` TEXT, `book` TEXT, `book_no` INTEGER, `chapter` INTEGER, `actual_chapter_no` INTEGER, `verse_no` INTEGER, `verse` TEXT, `heading` TEXT, `verse_en` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `footnotes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testament` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_id` INTEGER NOT NULL, `chapter_no` INTEGER NOT NULL, `verse_number` INTEGER NOT NULL, `verse_id` INTEGER NOT NULL, `footnote` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`search_keyword` TEXT NOT NULL, `date` INTEGER NOT NULL, `result_count` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_search_keyword` ON `search_history` (`search_keyword`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room checks on every later open; INSERT OR REPLACE
        // keeps it to a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a862768a156d246c2696a210833db20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration; the callbacks are told only after all five tables are
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `books`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        _db.execSQL("DROP TABLE IF EXISTS `verses`");
        _db.execSQL("DROP TABLE IF EXISTS `footnotes`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // callbacks can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before migration SQL runs, so that SQL does not
        // fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Runs on a file without Room's identity (the shipped one) and after the 1 to 2 migration:
       * each entity table must have the columns, keys and indices its entity declares.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Columns are keyed by name, so their order in the file does not matter; the capacity
        // equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(7);
        // The arguments are type affinity, NOT NULL, and primary key position; position 1 marks
        // the single key column, 0 a column outside the key.
        _columnsBooks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_cat", new TableInfo.Column("book_cat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_eng_name", new TableInfo.Column("book_eng_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_mal_name", new TableInfo.Column("book_mal_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_short_name", new TableInfo.Column("book_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBooks = TableInfo.read(_db, "books");
        // The check stops at the first table that differs, so the message names only that table,
        // with the expected and the found layout.
        if (! _infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.quatatra.bible.data.entity.BookPreferenceEntity).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(4);
        _columnsBookmarks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("verse_id", new TableInfo.Column("verse_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("addedon", new TableInfo.Column("addedon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.quatatra.bible.data.entity.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, TableInfo.Column> _columnsVerses = new HashMap<String, TableInfo.Column>(10);
        _columnsVerses.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every verses column except _id may be null; a file declaring them NOT NULL fails this
        // check.
        _columnsVerses.put("testament", new TableInfo.Column("testament", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("book", new TableInfo.Column("book", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("book_no", new TableInfo.Column("book_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("chapter", new TableInfo.Column("chapter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("actual_chapter_no", new TableInfo.Column("actual_chapter_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("verse_no", new TableInfo.Column("verse_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("verse", new TableInfo.Column("verse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerses.put("verse_en", new TableInfo.Column("verse_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVerses = new TableInfo("verses", _columnsVerses, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVerses = TableInfo.read(_db, "verses");
        if (! _infoVerses.equals(_existingVerses)) {
          return new RoomOpenHelper.ValidationResult(false, "verses(com.quatatra.bible.data.entity.VerseEntity).\n"
                  + " Expected:\n" + _infoVerses + "\n"
                  + " Found:\n" + _existingVerses);
        }
        final HashMap<String, TableInfo.Column> _columnsFootnotes = new HashMap<String, TableInfo.Column>(8);
        _columnsFootnotes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("testament", new TableInfo.Column("testament", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("chapter_no", new TableInfo.Column("chapter_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("verse_number", new TableInfo.Column("verse_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("verse_id", new TableInfo.Column("verse_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootnotes.put("footnote", new TableInfo.Column("footnote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFootnotes = new TableInfo("footnotes", _columnsFootnotes, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFootnotes = TableInfo.read(_db, "footnotes");
        if (! _infoFootnotes.equals(_existingFootnotes)) {
          return new RoomOpenHelper.ValidationResult(false, "footnotes(com.quatatra.bible.data.entity.FootnoteEntity).\n"
                  + " Expected:\n" + _infoFootnotes + "\n"
                  + " Found:\n" + _existingFootnotes);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistory.put("search_keyword", new TableInfo.Column("search_keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("result_count", new TableInfo.Column("result_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id comes last in the table but is still key position 1.
        _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        // The index must match in name, uniqueness, column and ASC order; a missing or non-unique
        // index on search_keyword fails the check.
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_search_keyword", true, Arrays.asList("search_keyword"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.quatatra.bible.data.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a862768a156d246c2696a210833db20", "5a862768a156d246c2696a210833db20");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these five tables invalidate observed queries; there are no FTS shadow tables
    // and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "books","bookmarks","verses","footnotes","search_history");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk I/O, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all five tables end up empty or none of them do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `verses`");
      _db.execSQL("DELETE FROM `footnotes`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint and VACUUM shrink the file. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    // Double-checked locking: the unlocked read is the fast path. The second null check under the
    // lock stops two threads from each building a DAO, so the database hands out one instance.
    if (chapterDao != null) {
      return chapterDao;
    } else {
      synchronized(this) {
        if(chapterDao == null) {
          chapterDao = new ChapterDaoImpl(this);
        }
        return chapterDao;
      }
    }
  }

  @Override
  public VerseBookmarkDao bookmarkDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new VerseBookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public VersePreferenceDao versePreferenceDao() {
    if (versePreferenceDao != null) {
      return versePreferenceDao;
    } else {
      synchronized(this) {
        if(versePreferenceDao == null) {
          versePreferenceDao = new VersePreferenceDaoImpl(this);
        }
        return versePreferenceDao;
      }
    }
  }

  @Override
  public BookmarkListDao bookmarkListDao() {
    if (bookmarkListDao != null) {
      return bookmarkListDao;
    } else {
      synchronized(this) {
        if(bookmarkListDao == null) {
          bookmarkListDao = new BookmarkDaoImpl(this);
        }
        return bookmarkListDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
