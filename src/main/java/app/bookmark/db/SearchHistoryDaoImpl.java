package app.bookmark.db;

import com.quatatra.bible.data.entity.SearchHistoryEntity;

/**
 * Stores search history entries.
 */
public final class SearchHistoryDaoImpl implements Cacheable {
    public final z.x.j database;
    public final z.x.e<SearchHistoryEntity> insertionAdapter;

    public SearchHistoryDaoImpl(z.x.j database2) {
        this.database = database2;
        this.insertionAdapter = new z.x.e<SearchHistoryEntity>(database2) {
            @Override
            public String b() {
                // An _id of 0 becomes NULL through nullif, so a new row is made; an equal key
                // replaces the old row.
                return "INSERT OR REPLACE INTO `search_history` (`_id`,`search_keyword`,`date`,`result_count`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(z.a0.a.f.f statement, SearchHistoryEntity entity) {
                statement.g.bindLong(1, entity.get_id());
                // A null keyword is bound as SQL NULL, since bindString would reject null.
                if (entity.getKeyword() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, entity.getKeyword());
                }
                // Date and result count are bound as longs, in placeholder order.
                statement.g.bindLong(3, entity.getDateInMillis());
                statement.g.bindLong(4, entity.getResultNo());
            }
        };
    }

}
