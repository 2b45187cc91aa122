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
 * Reads one result set into bookmark entities; expects the same columns as observeBookmarks.
 */
public class BookmarkQueryByIdAscending implements Callable<List<VerseBookmarkEntity>> {
    /**
     * Only the database field of the DAO is read; the row order is set by the query itself.
     */
    public final BookmarkDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BookmarkQueryByIdAscending(BookmarkDaoImpl bookmarkDao, RoomSQLiteQuery query) {
        this.dao = bookmarkDao;
        this.query = query;
    }

    /**
     * Each call reopens the cursor and finds columns by name, so the SELECT may list them in any
     * order.
     */
    @Override // java.util.concurrent.Callable
    public List<VerseBookmarkEntity> call() throws Exception {
        // Every row assigns these before use, so a value never carries over from the previous row.
        Integer valueOf;
        String string;
        Integer valueOf2;
        // Runs the given query without cancellation support.
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Missing columns throw here, before any row is read.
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
            // Capacity from the row count; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(query2.getCount());
            // Each moveToNext advances one row; the first call lands on row zero.
            while (query2.moveToNext()) {
                // Nullable values stay null instead of falling back to getInt's 0.
                if (!query2.isNull(columnIndexOrThrow)) {
                    valueOf = Integer.valueOf(query2.getInt(columnIndexOrThrow));
                } else {
                    valueOf = null;
                }
                // _id has no null check; a NULL here becomes 0.
                int i = query2.getInt(columnIndexOrThrow2);
                String string2 = query2.getString(columnIndexOrThrow3);
                string = query2.getString(columnIndexOrThrow4);
                if (!query2.isNull(columnIndexOrThrow5)) {
                    valueOf2 = Integer.valueOf(query2.getInt(columnIndexOrThrow5));
                } else {
                    valueOf2 = null;
                }
                // chapter and verse_no keep NULL as null.
                Integer valueOf3 = query2.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow6));
                // Read as a primitive int, so a NULL actual_chapter_no becomes 0.
                int i7 = query2.getInt(columnIndexOrThrow7);
                Integer valueOf4 = query2.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow8));
                String string3 = query2.getString(columnIndexOrThrow9);
                String string4 = query2.getString(columnIndexOrThrow10);
                String string5 = query2.getString(columnIndexOrThrow11);
                // Stays null unless the bookmarked column holds a value on this row.
                Integer valueOf5=null;
                if (!query2.isNull(columnIndexOrThrow12)) {
                    valueOf5 = Integer.valueOf(query2.getInt(columnIndexOrThrow12));
                }
                // addedon is read with getLong so values past the int range are not truncated.
                Long valueOf6 = query2.isNull(columnIndexOrThrow13) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow13));
                // hasFootnote uses the same boxed rule, so NULL and 0 remain different.
                Integer valueOf7 = query2.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow14));
                // book_eng_name is held in a local; book_mal_name is read inline in the
                // constructor call.
                String string6 = query2.getString(columnIndexOrThrow15);
                // Positional arguments; two null slots, colorTag among them, are not filled by
                // this query.
                arrayList.add(new VerseBookmarkEntity(i, valueOf, valueOf5, valueOf7, null, string2, string, valueOf2, valueOf3, i7, valueOf4, string3, string4, null, null, string5, valueOf6, string6, query2.getString(columnIndexOrThrow16)));
            }
            // The list is handed back as built; this callable keeps no reference to it.
            return arrayList;
        } finally {
            // Always closes the cursor, including on error.
            query2.close();
        }
    }

    /**
     * The query is released only on collection, leaving call() free to run again.
     */
    public void finalize() {
        this.query.release();
    }
}
