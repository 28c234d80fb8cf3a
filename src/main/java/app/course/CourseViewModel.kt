/*
 * Holds a paged course list keyed by the "uniqueName" saved-state entry and resolves category
 * titles. Each new key value starts a fresh Pager over the product repository. The resulting flow
 * is cached in viewModelScope, so new collectors reuse loaded pages.
 */
package app.course

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.explore.NavigationTargetFinder
import app.repository.CourseFetchRepository
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import app.repository.LearningRepository
import app.repository.CourseRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class CourseViewModel(val courseRepository: LearningRepository, val productRepository: CourseRepository,val state: SavedStateHandle) : ViewModel() {

    /**
     * Read once at construction, so later changes to the saved-state entry are not reflected here;
     * only titleState follows them.
     */
    val uniqueName: String? = state["uniqueName"]

    @OptIn(ExperimentalCoroutinesApi::class)
    val titleState: Flow<PagingData<CourseResponse>> =
        state.getLiveData<String>("uniqueName").asFlow ().transformLatest<String, PagingData<CourseResponse>> {
            emitAll(Pager(
                config = PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24),
                pagingSourceFactory = CourseFetchRepository(productRepository, it, 1)
            ).flow)
        }.cachedIn(viewModelScope)

    suspend fun getCategoryTitle(context: Context,categoryUniqueName:String): String {

        // A failure in the lookup or in getString is logged, and the title is then fetched from
        // the repository; a missing category yields "".
        return runCatching { context.getString(NavigationTargetFinder.findByUniqueName(categoryUniqueName).titleRes) }.getOrElse {
            timber.log.Timber.w(it, "category not found: $categoryUniqueName")
            courseRepository.fetchCategory(categoryUniqueName)?.title ?: ""
        }
    }

 var selectedPosition=-1

}
