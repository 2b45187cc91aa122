package app.bible.home

import com.quatatra.bible.data.entity.SearchHistoryEntity
import kotlin.jvm.internal.Ref

class InsertSearchRecordCoroutine(private val repository: HomeRepository, private val entityHolder: Ref.ObjectRef<SearchHistoryEntity>) {
    suspend fun insert() {
        // Reads element when insert runs, so the holder must be filled before this call.
        repository.homeDao.insertSearchHistory(entityHolder.element)
    }
}
