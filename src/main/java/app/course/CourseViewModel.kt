package app.course

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.common.LazyInitializerLambda
import app.explore.NavigationTargetFinder
import app.repository.CourseRepository
import app.repository.ProductRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class CourseViewModel(val courseRepository: CourseRepository, val productRepository: ProductRepository,val state: SavedStateHandle) : ViewModel() {

    /**
     * Read once at construction, so it does not follow later writes to "uniqueName" that
     * titleState picks up.
     */
    val uniqueName: String? = state["uniqueName"]

    /**
     * transformLatest cancels the previous pager whenever "uniqueName" changes. cachedIn keeps
     * loaded pages in viewModelScope, so a new collector does not reload them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val titleState: Flow<PagingData<Any>> =
        state.getLiveData<String>("uniqueName").asFlow ().transformLatest<String, PagingData<Any>> {
            CourseSuspendLambda(0, this@CourseViewModel).invoke(this, it)
        }.cachedIn(viewModelScope)

    val hello by lazy(LazyInitializerLambda(2, this))

    suspend fun getCategoryTitle(context: Context,categoryUniqueName:String): String {

        // Any failure of the local lookup or getString falls back to the repository. A null
        // category from the repository gives "".
        return runCatching { context.getString(NavigationTargetFinder.findByUniqueName(categoryUniqueName).titleRes) }.getOrElse {
            jg.c_2.a.f(it, "category not found: $categoryUniqueName")
            courseRepository.fetchCategory(categoryUniqueName)?.title ?: ""
        }
    }

 var selectedPosition=-1

}
