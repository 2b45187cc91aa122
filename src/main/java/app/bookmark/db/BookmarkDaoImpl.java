package app.bookmark.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatatra.bible.data.entity.VerseBookmarkEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Bookmark queries and deletes over the bookmarks, verses, footnotes and books tables.
 */
public final class BookmarkDaoImpl implements BookmarkListDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteBookmarkStatement;

    public BookmarkDaoImpl(RoomDatabase database2) {
        this.database = database2;
            this.deleteBookmarkStatement = new SharedSQLiteStatement(database2) {
                @Override
                public String createQuery() {
                    // Removes one bookmark by its _id.
                    return "DELETE FROM bookmarks WHERE _id = ?";
                }
            };
    }

    /**
     * Observes bookmarks, newest first, re-querying when any of the four named tables changes.
     */
    public Flow<List<VerseBookmarkEntity>> observeBookmarks() {
        // INNER JOIN keeps only bookmarks whose verse exists; the LEFT JOINs leave hasFootnote and
        // book names NULL when there is no footnote or book row. DISTINCT folds duplicates caused
        // by many footnotes per verse.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT b._id as bookmark_id,v.*,b.verse_id as bookmarked,b.addedon,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name   FROM bookmarks b INNER JOIN  verses v ON  v._id=b.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id ORDER BY b._id DESC", 0);
        // The table list must name every joined table, or changes there will not re-emit.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarks", "verses", "footnotes", "books"}, new Callable<List<VerseBookmarkEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<VerseBookmarkEntity> call() throws Exception {
                Integer valueOf;
                String string;
                Integer valueOf2;
                Cursor query2 = DBUtil.query(BookmarkDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the SQL aliases must match these strings.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "bookmark_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "testament");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "book");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "book_no");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "chapter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "actual_chapter_no");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "verse_no");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "verse");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "heading");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "verse_en");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "bookmarked");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "addedon");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "hasFootnote");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "book_eng_name");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "book_mal_name");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Nullable columns are checked with isNull first, since getInt on NULL
                        // would read 0.
                        if (!query2.isNull(columnIndexOrThrow)) {
                            valueOf = Integer.valueOf(query2.getInt(columnIndexOrThrow));
                        } else {
                            valueOf = null;
                        }
                        int i = query2.getInt(columnIndexOrThrow2);
                        String string2 = query2.getString(columnIndexOrThrow3);
                        string = query2.getString(columnIndexOrThrow4);
                        if (!query2.isNull(columnIndexOrThrow5)) {
                            valueOf2 = Integer.valueOf(query2.getInt(columnIndexOrThrow5));
                        } else {
                            valueOf2 = null;
                        }
                        Integer valueOf3 = query2.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow6));
                        // actual_chapter_no is read as a plain int, so NULL turns into 0.
                        int i7 = query2.getInt(columnIndexOrThrow7);
                        Integer valueOf4 = query2.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow8));
                        String string3 = query2.getString(columnIndexOrThrow9);
                        String string4 = query2.getString(columnIndexOrThrow10);
                        String string5 = query2.getString(columnIndexOrThrow11);
                        Integer valueOf5=null;
                        if (!query2.isNull(columnIndexOrThrow12)) {
                            valueOf5 = Integer.valueOf(query2.getInt(columnIndexOrThrow12));
                        }
                        Long valueOf6 = query2.isNull(columnIndexOrThrow13) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow13));
                        Integer valueOf7 = query2.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow14));
                        String string6 = query2.getString(columnIndexOrThrow15);
                        // Argument order must match the entity constructor; the null slots are
                        // fields this query does not select.
                        arrayList.add(new VerseBookmarkEntity(i, valueOf, valueOf5, valueOf7, null, string2, string, valueOf2, valueOf3, i7, valueOf4, string3, string4, null, null, string5, valueOf6, string6, query2.getString(columnIndexOrThrow16)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading throws.
                    query2.close();
                }
            }

            public void finalize() {
                // Releases the query only when this callable is collected, since the observer may
                // run it many times.
                query.release();
            }
        });
    }

    /**
     * The columns observeBookmarks reads, for the sorted lists; each adds its ORDER BY.
     */
    private static final String BOOKMARKS_SELECT = "SELECT DISTINCT b._id as bookmark_id,v.*,b.verse_id as bookmarked,b.addedon,f.verse_id as hasFootnote,bk.book_eng_name, bk.book_mal_name   FROM bookmarks b INNER JOIN  verses v ON  v._id=b.verse_id LEFT JOIN footnotes f ON v._id=f.verse_id LEFT JOIN books bk ON v.book_no = bk._id ";

    private static final String[] BOOKMARK_TABLES = new String[]{"bookmarks", "verses", "footnotes", "books"};

    /**
     * Bookmarks in the order they were made, by bookmark id.
     */
    public Flow<List<VerseBookmarkEntity>> getBookmarksByIdAscending() {
        return CoroutinesRoom.createFlow(this.database, false, BOOKMARK_TABLES, new BookmarkQueryByIdAscending(this, RoomSQLiteQuery.acquire(BOOKMARKS_SELECT + "ORDER BY b._id ASC", 0)));
    }

    /**
     * Bookmarks oldest first, by the time they were added.
     */
    public Flow<List<VerseBookmarkEntity>> getBookmarksByDateAscending() {
        return CoroutinesRoom.createFlow(this.database, false, BOOKMARK_TABLES, new BookmarkQueryByDateAscending(this, RoomSQLiteQuery.acquire(BOOKMARKS_SELECT + "ORDER BY b.addedon ASC", 0)));
    }

    /**
     * Bookmarks newest first, by the time they were added.
     */
    public Flow<List<VerseBookmarkEntity>> getBookmarksByDateDescending() {
        return CoroutinesRoom.createFlow(this.database, false, BOOKMARK_TABLES, new BookmarkQueryByDateDescending(this, RoomSQLiteQuery.acquire(BOOKMARKS_SELECT + "ORDER BY b.addedon DESC", 0)));
    }

    public void deleteBookmark(int bookmarkId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteBookmarkStatement.acquire();
        statement.bindLong(1, bookmarkId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBookmarkStatement.release(statement);
        }
    }
}
