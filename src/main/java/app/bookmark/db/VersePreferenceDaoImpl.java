package app.bookmark.db;

import com.quatatra.bible.data.entity.VersePreferenceEntity;

/**
 * Saves and removes verse preferences keyed by book id.
 */
public final class VersePreferenceDaoImpl implements VerseRepository {
    public final z.x.j database;
    public final z.x.e<VersePreferenceEntity> insertionAdapter;
    public final z.x.p deletionAdapter;

    public VersePreferenceDaoImpl(z.x.j database2) {
        this.database = database2;
        this.insertionAdapter = new z.x.e<VersePreferenceEntity>(database2) {
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL so the row gets a new id; REPLACE overwrites
                // on a key clash.
                return "INSERT OR REPLACE INTO `verse_preference` (`id`,`book_id`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void d(z.a0.a.f.f statement, VersePreferenceEntity value) {
                statement.g.bindLong(1, value.getId());
                // Binding order follows the placeholders: id first, then book number.
                statement.g.bindLong(2, value.getBook_no());
            }
        };
        this.deletionAdapter = new z.x.p(database2) {
            @Override
            public String b() {
                // Deletes every preference row for the given book id, not one by id.
                return "DELETE FROM verse_preference WHERE book_id = ?";
            }
        };
    }

}
