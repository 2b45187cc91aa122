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
 * Maps verse rows with bookmark, footnote and colorTag columns.
 */
public class VerseBookmarkQuery implements Callable<List<VerseBookmarkEntity>> {
    public final SearchHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public VerseBookmarkQuery(SearchHistoryDaoImpl searchHistoryDao, RoomSQLiteQuery query) {
        this.dao = searchHistoryDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<VerseBookmarkEntity> call() throws Exception {
        Integer valueOf;
        String string;
        // Cursor opened with no cancellation signal.
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "testament");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "book");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "book_no");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "chapter");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "actual_chapter_no");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "verse_no");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "verse");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "heading");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "verse_en");
            // Alias order differs from the bookmark queries, but lookup by name makes the order
            // irrelevant.
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "bookmark_id");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "addedon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "bookmarked");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "hasFootnote");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "colorTag");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "book_eng_name");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "book_mal_name");
            // No rows gives an empty list.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                int i = query2.getInt(columnIndexOrThrow);
                String string2 = query2.getString(columnIndexOrThrow2);
                string = query2.getString(columnIndexOrThrow3);
                Integer valueOf2 = query2.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow4));
                Integer valueOf3 = query2.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow5));
                // actual_chapter_no is read without a null check, so NULL becomes 0.
                int i2 = query2.getInt(columnIndexOrThrow6);
                Integer valueOf4 = query2.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow7));
                String string3 = query2.getString(columnIndexOrThrow8);
                String string4 = query2.getString(columnIndexOrThrow9);
                String string5 = query2.getString(columnIndexOrThrow10);
                if (query2.isNull(columnIndexOrThrow11)) {
                    valueOf = null;
                } else {
                    valueOf = Integer.valueOf(query2.getInt(columnIndexOrThrow11));
                }
                Long valueOf5 = query2.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow12));
                Integer valueOf6 = query2.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow13));
                Integer valueOf7 = query2.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow14));
                // colorTag is nullable and fills the slot the other queries leave null.
                Integer valueOf8 = query2.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow15));
                String string6 = query2.getString(columnIndexOrThrow16);
                // Positional arguments: bookmark id, bookmarked and hasFootnote go in slots two to
                // four.
                arrayList.add(new VerseBookmarkEntity(i, valueOf, valueOf6, valueOf7, null, string2, string, valueOf2, valueOf3, i2, valueOf4, string3, string4, null, valueOf8, string5, valueOf5, string6, query2.getString(columnIndexOrThrow17)));
            }
            return arrayList;
        } finally {
            query2.close();
            // Released right after one run, so this callable must not be called twice.
            this.query.release();
        }
    }
}
