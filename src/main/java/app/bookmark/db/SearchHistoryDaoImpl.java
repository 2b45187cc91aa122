package app.bookmark.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatatra.bible.data.entity.SearchHistoryEntity;
import com.quatatra.bible.data.entity.VerseBookmarkEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Stores search history entries and searches the verses.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;

    public SearchHistoryDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database2) {
            @Override
            public String createQuery() {
                // An _id of 0 becomes NULL through nullif, so a new row is made; an equal key
                // replaces the old row.
                return "INSERT OR REPLACE INTO `search_history` (`_id`,`search_keyword`,`date`,`result_count`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                statement.bindLong(1, entity.get_id());
                // A null keyword is bound as SQL NULL, since bindString would reject null.
                if (entity.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyword());
                }
                // Date and result count are bound as longs, in placeholder order.
                statement.bindLong(3, entity.getDateInMillis());
                statement.bindLong(4, entity.getResultNo());
            }
        };
    }

    @Override
    public Object insertSearchHistory(SearchHistoryEntity searchHistory, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new SearchHistoryInsertCall(this, searchHistory), continuation);
    }

    /**
     * Verses whose Malayalam or English text holds the query (LIKE ignores the case of English
     * letters), in Bible order, with their bookmark, footnote and latest colour tag.
     */
    @Override
    public Object searchVerses(String query, Continuation<? super List<VerseBookmarkEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT v.*, b._id AS bookmark_id, b.addedon, b.verse_id AS bookmarked, f.verse_id AS hasFootnote, (SELECT t.color_tag FROM tags t WHERE t.verseid = v._id ORDER BY t._id DESC LIMIT 1) AS colorTag, bk.book_eng_name, bk.book_mal_name FROM verses v LEFT JOIN bookmarks b ON b.verse_id = v._id LEFT JOIN footnotes f ON f.verse_id = v._id LEFT JOIN books bk ON bk._id = v.book_no WHERE v.verse LIKE '%' || ? || '%' OR v.verse_en LIKE '%' || ? || '%' GROUP BY v._id ORDER BY v._id", 2);
        statement.bindString(1, query);
        statement.bindString(2, query);
        return CoroutinesRoom.execute(this.database, false, new VerseBookmarkQuery(this, statement), continuation);
    }
}
