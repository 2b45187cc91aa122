package com.quatatra.bible.data.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.bookmark.db.ChapterDao
import app.bookmark.db.SearchHistoryDao
import app.bookmark.db.VerseBookmarkDao
import app.bookmark.db.BookmarkListDao
import app.bookmark.db.VersePreferenceDao
import com.quatatra.bible.data.entity.BookPreferenceEntity
import com.quatatra.bible.data.entity.BookmarkEntity
import com.quatatra.bible.data.entity.FootnoteEntity
import com.quatatra.bible.data.entity.SearchHistoryEntity
import com.quatatra.bible.data.entity.VerseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import java.io.File

@Database(
    entities = [BookPreferenceEntity::class, BookmarkEntity::class,
        VerseEntity::class, FootnoteEntity::class, SearchHistoryEntity::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
      abstract fun chapterDao(): ChapterDao
      abstract fun bookmarkDao(): VerseBookmarkDao
      abstract fun versePreferenceDao(): VersePreferenceDao
      abstract fun bookmarkListDao(): BookmarkListDao
      abstract fun searchHistoryDao(): SearchHistoryDao
    companion object {

        @Volatile
        private var cachedInstance: AppDatabase? = null

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Room runs this when it opens a version-1 file to reach version 2. Afterwards Room checks
         * the tables against the entities, so each step must leave the schema they declare.
         */
        private val MIGRATION_6_7 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val db = database
                Log.e("DB", "MIGRATING FROM SQLITE TO ROOM 6-->7");
                // The new column is nullable, so existing rows get NULL.
                db.execSQL("ALTER TABLE 'book_chapter_dtls' ADD COLUMN 'actual_chapter_no' INTEGER")
                Log.e("DB", "MIGRATING ALTER TABLE book_chapter_dtls ADD COLUMN actual_chapter_no INTEGER");

                // This throws and stops the migration if search_history already holds duplicate
                // keywords.
                db.execSQL("CREATE UNIQUE INDEX 'index_search_history_search_keyword' ON 'search_history' ('search_keyword')")
                Log.e("DB", "CREATE UNIQUE INDEX index_search_history_search_keyword ON search_history (search_keyword)");

                // SQLite cannot change a table's key or constraints in place, so footnotes is
                // rebuilt: create the new table, copy the rows, drop the old one, then rename.
                val sql = """CREATE TABLE "footnotes_new" (
	"_id"	INTEGER NOT NULL,
	"testament"	TEXT NOT NULL,
	"book_name"	TEXT NOT NULL,
	"book_id"	INTEGER NOT NULL,
	"chapter_no"	INTEGER NOT NULL,
	"verse_number"	INTEGER NOT NULL,
	"verse_id"	INTEGER NOT NULL,
	"footnote"	TEXT,
	PRIMARY KEY("_id" AUTOINCREMENT)
)""".trimIndent()

                db.execSQL(sql)
                val sqlInsert = """INSERT INTO footnotes_new (_id, testament, book_name, book_id, chapter_no, verse_number,verse_id,footnote) SELECT _id, testament, book_name, book_id, chapter_no, verse_number,verse_id,footnote FROM footnotes""".trimIndent()

                // The copy must run before the drop, or the rows are lost. _id values are kept, so
                // references to them still hold.
                db.execSQL(sqlInsert)
                db.execSQL("DROP TABLE footnotes")
                db.execSQL("ALTER TABLE footnotes_new RENAME TO footnotes");
                Log.e("DB", "ALTER TABLE footnotes_new RENAME TO footnotes");

                // This removes chapters 13 and 14 of book 34 from both tables. The update below
                // sets that book's chapter_count to 12 so it matches the chapters that remain.
                db.execSQL("delete from book_chapter_dtls where book_id=34 and chapter_no =13");
                db.execSQL("delete from book_chapter_dtls where book_id=34 and chapter_no =14");

                db.execSQL("delete from verses where book_no=34 and chapter =14")
                db.execSQL("delete from verses where book_no=34 and chapter =13")
                db.execSQL("UPDATE books SET chapter_count=12 WHERE _id=34")

            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room
                .databaseBuilder(
                    context,
                    AppDatabase::class.java, "bible.db"
                )
                .createFromFile(File(context.applicationContext.filesDir.absolutePath+"/bible/bible.db"))
               .addMigrations(MIGRATION_6_7)
                .build();
        }

        private val lock = Any()

        fun getInstance(context: Context,scope: CoroutineScope = GlobalScope): AppDatabase {
            // Only the first call builds the database. Later calls return INSTANCE and ignore
            // their context and scope.
            return INSTANCE ?: synchronized(this) {
                // A caller that waited for the lock returns the instance the first one built.
                INSTANCE?.let { return it }
                val instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "bible.db"
                    )
                    .createFromFile(File(context.applicationContext.filesDir.absolutePath+"/bible/bible.db"))
                    .addMigrations(MIGRATION_6_7)
                    .addCallback(ScopedCallback(scope))
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }

    class ScopedCallback(private val scope: CoroutineScope) :
        RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
        }
    }
}
