/*
 * Maps a course id to a LiveData of course data, choosing the source by the index i fixed at
 * construction. Every branch reads courseRepository from the view model. The result is typed Any?,
 * so callers must cast it to the type their index produces.
 */
package app.weldelio

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.comment.ModelMapper
import app.common.CommonUtils
import app.belvalia.LoadStateCollector
import app.repository.CourseQueryLambda
import app.repository.FetchBodyContinuation
import app.repository.FetchCacheContinuation
import app.repository.FetchCoursePageContinuation
import app.repository.FetchFeaturedContinuation

class CourseQueryFunction(
    private val viewModel: WeldeLioViewModel,
    private val i: Int
) : Function1<String, Any?> {
    override fun invoke(courseId: String): Any? {
        // Index 0 observes stats, 1 builds a cached fetch flow and 2 loads featured data; any
        // other value, negatives included, loads the course page.
        when (i) {
            0 -> {
                val courseRepository = viewModel.courseRepository
                val purchasePlanLoader = PurchasePlanLoader(viewModel, courseId)
                // The stats flow becomes LiveData, with a PurchasePlanLoader bound to the same
                // view model and course id.
                return courseRepository.observeZenteNiaStats(courseId, false, purchasePlanLoader).asLiveData()
            }

            1 -> {
                val courseRepository = viewModel.courseRepository
                val fetchCacheContinuation = FetchCacheContinuation(courseRepository, courseId)
                val bodyContinuation = FetchBodyContinuation(courseRepository, courseId)
                val commonUtils = CommonUtils
                val courseQueryLambda = CourseQueryLambda(courseRepository, courseId, 8)
                val modelMapper = ModelMapper(25)
                // createFetchFlow is given the query lambda, the mapper, a body fetcher and a disk
                // query, and all of them are bound to the same course id.
                val dump = commonUtils.createFetchFlow(
                    queryLambda = courseQueryLambda,
                    mapper = modelMapper,
                    fetcher = bodyContinuation,
                    diskQuery = fetchCacheContinuation
                )
                return dump.asLiveData()

            }

            2 -> {
                val courseRepository = viewModel.courseRepository
                val fetchFeaturedContinuation = FetchFeaturedContinuation(courseRepository, courseId)
                // Here and in the else branch, the continuation runs through LoadStateCollector
                // inside the liveData builder, which starts it once the LiveData gains an active
                // observer.
                return liveData(LoadStateCollector(fetchFeaturedContinuation))

            }

            else -> {
                val courseRepository = viewModel.courseRepository
                val fetchCheckoutToken = FetchCoursePageContinuation(courseRepository, courseId)
                return liveData(LoadStateCollector(fetchCheckoutToken))
            }
        }
    }
}
