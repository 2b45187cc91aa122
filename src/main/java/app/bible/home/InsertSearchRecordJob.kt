package app.bible.home

import com.quatatra.bible.data.entity.SearchHistoryEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class InsertSearchRecordJob(private val viewModel: SearchViewModel, private val kind: Int, private val text: String) {
    suspend fun insert() {
        val repository = viewModel.repository
        val entityHolder = Ref.ObjectRef<SearchHistoryEntity>()
        // The timestamp is taken now, in epoch milliseconds, before switching to IO.
        entityHolder.element = SearchHistoryEntity(text, Date().time, kind)
        withContext(Dispatchers.IO) {
            InsertSearchRecordCoroutine(repository, entityHolder).insert()
        }
    }
}
