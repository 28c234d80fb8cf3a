/*
 * Turns one callable class into ten different callbacks for ExploreViewModel, picked by the kind
 * fixed at construction. Kinds 1 to 7 each build a network-bound resource against
 * exploreRepository from an ExploreQuery, a shared ModelMapper(25) and a matching fetch step and
 * save step, then wrap the flow in CourseFlowWrapper and expose it as LiveData. Kinds 8 and 9
 * return LiveData for interest data. Kind 0 and the fallback write selection state back into the
 * view model and return Unit. What the argument passed to invoke must be depends entirely on kind.
 */
package app.explore

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.comment.ModelMapper
import app.common.CommonUtils
import app.composables.SmallCourseCardProps
import app.course.CourseFlowWrapper
import app.interest.InterestsQuery
import app.repository.FetchDataListContinuation
import app.repository.FetchFeedContinuation
import app.repository.FetchInterestListLambda
import app.repository.FetchLatestLambda
import app.repository.FetchListResponseContinuation
import app.repository.FetchPageContinuation
import app.repository.FetchStaffPickArticlesContinuation
import app.repository.FetchStaffPicksContinuation
import app.repository.InterestingSubcategoriesLoader
import app.repository.SaveArticleListContinuation
import app.repository.SaveCourseListAltContinuation
import app.repository.SaveCourseListContinuation
import app.repository.SaveDataListContinuation
import app.repository.SaveInterestsLambda
import app.repository.SaveItemListContinuation
import app.repository.SaveRecommendedListContinuation
import app.repository.SaveStaffPicksContinuation
import course2.Category2

/**
 * kind never changes after construction, and every value other than 0 to 9, including negatives,
 * reaches the else branch and is handled as a category selection.
 */
class ExploreViewModelCallback(private val viewModel: ExploreViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Expects a Pair of a Category2 and a list, and any other argument throws
                // ClassCastException here.
                val pair = result as Pair<*, *>
                val category = pair.first as Category2
                val data = pair.second as List<*>
                // Drops results for a category that is no longer selected, so a slow load for an
                // earlier choice cannot overwrite the list for the current one; the comparison
                // uses equals on Category2.
                if (category == viewModel.selectedCategory.value) {
                    // The element type in this cast is unchecked, so a wrong element fails only
                    // where the list is later read.
                    viewModel.categoryCourses.value = data as List<SmallCourseCardProps?>
                }
                return Unit
            }
            1 -> {
                val repository = viewModel.exploreRepository
                // The argument is ignored here and in kinds 2 to 7, and each call builds a new
                // flow and a new LiveData rather than reusing an earlier one.
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 2),
                    ModelMapper(25),
                    FetchStaffPicksContinuation(repository, null),
                    SaveStaffPicksContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 6).asLiveData()
            }
            2 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 6),
                    ModelMapper(25),
                    FetchStaffPickArticlesContinuation(repository, null),
                    SaveArticleListContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 5).asLiveData()
            }
            3 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 9),
                    ModelMapper(25),
                    FetchLatestLambda(repository, null),
                    SaveCourseListContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 3).asLiveData()
            }
            4 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 7),
                    ModelMapper(25),
                    FetchFeedContinuation(repository, null),
                    SaveRecommendedListContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 4).asLiveData()
            }
            5 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 5),
                    ModelMapper(25),
                    FetchPageContinuation(repository, null),
                    SaveCourseListAltContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 7).asLiveData()
            }
            6 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 4),
                    ModelMapper(25),
                    FetchListResponseContinuation(repository, null),
                    SaveItemListContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 8).asLiveData()
            }
            7 -> {
                val repository = viewModel.exploreRepository
                val flow = CommonUtils.networkBoundResource(
                    ExploreQuery(repository, 8),
                    ModelMapper(25),
                    FetchDataListContinuation(repository, null),
                    SaveDataListContinuation(repository, null)
                )
                return CourseFlowWrapper(flow, 9).asLiveData()
            }
            8 -> {
                val userRepository = viewModel.userRepository
                // The loader runs as the liveData builder block, so it starts only once the
                // returned LiveData has an active observer.
                return liveData(block = InterestingSubcategoriesLoader(userRepository, null))
            }
            9 -> {
                // Expects a Set, which becomes part of the InterestsQuery; unlike kinds 1 to 7,
                // this flow is turned into LiveData without a CourseFlowWrapper.
                val set = result as Set<*>
                val repository = viewModel.exploreRepository
                return CommonUtils.networkBoundResource(
                    InterestsQuery(repository, 11, set),
                    ModelMapper(25),
                    FetchInterestListLambda(repository, null),
                    SaveInterestsLambda(repository, null)
                ).asLiveData()
            }
            else -> {
                // Any argument that is not a Category2 throws ClassCastException, and the
                // selection goes through updateSelectedCategory rather than a direct write.
                val category = result as Category2
                viewModel.updateSelectedCategory(category)
                return Unit
            }
        }
    }
}
