/*
 * Supplies a category's paged products and its display title, keyed by the "uniqueName"
 * saved-state entry. `title` follows that entry, and `flatMapLatest` drops the previous product
 * flow when the name changes. `resolveTitle` prefers a local string resource and falls back to the
 * remote course title.
 */
package com.belvalia.belvalia.ui.category

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import category.CategoryType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber
import app.repository.LearningRepository
import app.repository.CourseRepository
internal class CategoryViewModel(
    private val courseRepository: LearningRepository,
    private val productRepository: CourseRepository,
    private val state: SavedStateHandle
) : ViewModel() {
    /**
     * This is read once at construction, so later changes to the saved-state entry don't reach it
     * or `titleLazy`.
     */
    val uniqueName = state.get<String>("uniqueName")

    /**
     * `cachedIn` keeps the loaded pages for as long as `viewModelScope` lives, so new collectors
     * reuse them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val title = state.getLiveData<String>("uniqueName").asFlow().flatMapLatest { name ->
        productRepository.getProducts(name)
    }.cachedIn(viewModelScope)

    val titleLazy by lazy { MutableLiveData(uniqueName) }

    // Uses the local category title, falling back to the remote one when the name is unknown.
    suspend fun resolveTitle(context: Context, uniqueName: String) =
        runCatching {
            // An unknown name throws, which sends the call to the fallback branch. A missing
            // course or title there yields an empty string.
            val category = CategoryType.values().firstOrNull { it.uniqueName == uniqueName }
                ?: throw IllegalArgumentException("This unique name is not exist!")
            context.getString(category.titleRes)
        }.getOrElse { error ->
            Timber.e(error, "category not found: $uniqueName")
            courseRepository.getCourse(uniqueName)?.title.orEmpty()
        }
}
