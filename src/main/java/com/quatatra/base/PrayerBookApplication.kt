package com.quatatra.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.slice.SliceManager
import app.bible.books2.BooksRepository
import app.bookmark.BookmarkRepository
import app.bible.chapter.ChapterDaoHolder
import app.bible.home.HomeRepository
import app.verse.repository.VerseRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatra.bible.data.db.AppDatabase
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class PrayerBookApplication :Application()
{
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Repositories are built lazily, so the database opens only when one is first used.
     */
    private val lazyVerseRepository = lazy { VerseRepository(database.bookmarkDao()) }

    val lazyBookmarkRepository  = lazy { BookmarkRepository(database.bookmarkListDao()) }

    val lazyHomeRepository  = lazy { HomeRepository(database.searchHistoryDao()) }

    val lazyBooksRepository  = lazy { BooksRepository(database.versePreferenceDao()) }

    val lazyChaptersRepository  = lazy { ChapterDaoHolder(database.chapterDao()) }



    val primaryRepository: VerseRepository
        get() = lazyVerseRepository.value

    val dao: BooksRepository
        get() = lazyBooksRepository.value

    /**
     * Grants slice access for the app's slice authority to the first package found running a voice
     * interaction service.
     */
    fun registerSlice() {
        val context: Context = getApplicationContext()
        val sliceUri: Uri = Uri.Builder().scheme("content")
            .authority("com.quatatra.slice")
            .build()
        var packageName: String? = null
        // The service query runs only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            val services: List<ResolveInfo> = context.getPackageManager()
                .queryIntentServices(Intent("android.service.voice.VoiceInteractionService"), 0)
            // With no such service, packageName stays null and no grant is made.
            if (!services.isEmpty()) {
                packageName = services[0].serviceInfo.packageName
            }
        }
        if (packageName != null) {
            SliceManager.getInstance(context).grantSlicePermission(packageName, sliceUri)
        }
    }

    private val database: AppDatabase
        get() = lazyDatabase.value

    /**
     * Declared after the database getter, but it is read only through lazy blocks that run after
     * construction, so the order is fine.
     */
    private val lazyDatabase = lazy { AppDatabase.getInstance(this, scope) }

    override fun onCreate() {
        super.onCreate()

        Fresco.initialize(this)
        FirebaseApp.initializeApp(this)
        // Both calls pass true to collection switches during startup, before any slice
        // registration.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        registerSlice()
    }
}
