package app.bookmark.db;

/**
 * Keeps only the database handle and declares no queries of its own.
 */
public final class VerseDaoImpl implements BibleService {
    public final z.x.j database;

    public VerseDaoImpl(z.x.j database2) {
        this.database = database2;
    }

}
