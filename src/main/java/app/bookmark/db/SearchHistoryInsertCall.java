package app.bookmark.db;

import com.quatatra.bible.data.entity.SearchHistoryEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one search history row in its own transaction and returns the new row id.
 */
public class SearchHistoryInsertCall implements Callable<Long> {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

    public SearchHistoryInsertCall(SearchHistoryDaoImpl searchHistoryDao, SearchHistoryEntity entity) {
        this.dao = searchHistoryDao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        // Begins the transaction; the finally block must always end it.
        this.dao.database.beginTransaction();
        try {
            long f = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            // Marks success only after the insert, so a throw rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(f);
        } finally {
            // Ends the transaction on every path, whether it succeeded or not.
            this.dao.database.endTransaction();
        }
    }
}
