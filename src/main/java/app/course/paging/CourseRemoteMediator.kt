/*
 * Fills the local database with the learning courses for one sort order, page by page, as a Paging
 * remote mediator. A refresh starts at page 0 and clears that sort order's stored rows, and
 * prepend ends at once. An append reads the page key stored for the last loaded course and
 * requests the page after it. Each fetched page is written in one transaction: remote-key rows,
 * the sort order's ID list with its page number, then a call given the database and the fetched
 * list. Without a token no request is made, and the empty result ends pagination.
 */
package app.course.paging

import android.support.v4.media.a_2
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.CourseApi2
import app.api.SortOrder
import app.auth.TokenStore
import app.zentenia.CourseViewModel
import app.data.db.DaoRegistry
import app.data.db.LearningMetricsDaoImpl
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import course.BasicCourseImpl
import entity.RemoteKeys

@ExperimentalPagingApi
class CourseRemoteMediator(
    val sort: SortOrder,
    private val db: BelvaliaDatabase,
    private val sessionManager: TokenStore,
    private val remoteSource: CourseApi2,
    private val viewModel: CourseViewModel
) : RemoteMediator<Int, BasicCourseImpl>() {
    /**
     * Both DAO handles are created from the same database on first use.
     */
    private val courseDaoLazy: LearningMetricsDaoImpl by lazy { db.learningMetricsDao() }

    val database: DaoRegistry by lazy { db.daoRegistry() }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BasicCourseImpl>
    ): MediatorResult {
        // The key is the page number sent to the server.
        val key = when (loadType) {
            LoadType.REFRESH -> {
                0
            }
            LoadType.PREPEND -> {
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            LoadType.APPEND -> {
                // The last item loaded so far decides where to continue. With no item, or no key
                // row for it, success is reported without marking the end of pagination.
                val remoteKey = state.lastItemOrNull()?.let { tvShow ->
                    database.remoteKeyByCourseId(tvShow.id)
                }

                if (remoteKey == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = false
                    )
                }

                // Each sort order keeps its own page key in the row, and the next page is that key
                // plus one, so a stored 4 requests page 5. A null key for the active order returns
                // early, like a missing row.
                when (sort) {
                    SortOrder.Default -> {
                        remoteKey.defaultSortKey
                            ?: return MediatorResult.Success(
                                endOfPaginationReached = false
                            )
                    }

                    SortOrder.ContinueLearning -> {
                        remoteKey.viewTimeKey
                            ?: return MediatorResult.Success(
                                endOfPaginationReached = false
                            )
                    }

                    SortOrder.ByPurchaseDate -> {
                        remoteKey.extraSortKey
                            ?: return MediatorResult.Success(
                                endOfPaginationReached = false
                            )
                    }
                } + 1
            }
        }
        try {
            // Without a token the server is not called, and an empty list is used instead.
            val invitedCourseResponse = if (sessionManager.hasToken()) {
                remoteSource.getLearningCourses(key, state.config.pageSize, sort.key)
            } else {
                ListResponse.emptyListResponse()
            }
            val data = invitedCourseResponse.dataList

            val endOfPaginationReached = data.isEmpty()

            // If the view model's filter moved to another sort order while the request ran,
            // nothing is written and this mediator's pagination is ended.
            if (viewModel.currentFilter != this.sort)
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            val courseIds = data.map { it.id }
            // Clearing and all inserts share one transaction, so readers see either the old rows
            // or the new ones.
            db.withTransaction {
                // on refresh, clear the stored courses of this sort order
                if (loadType == LoadType.REFRESH) {

                    when (sort) {
                        SortOrder.Default -> {
                            database.clearLearningCourses()
                            courseDaoLazy.clearDefaultSortCourses()
                        }

                        SortOrder.ContinueLearning -> {
                            database.clearLearningContinuingCourses()
                            courseDaoLazy.clearContinueLearningCourses()
                        }

                        SortOrder.ByPurchaseDate -> {
                            database.clearLearningPurchasedCourses()
                            courseDaoLazy.clearPurchaseDateCourses()
                        }
                    }
                }
                // associate the IDs with remote keys and insert the remote keys into the DB
                val keys = courseIds.map { courseId ->
                    RemoteKeys(
                        courseId,
                        null,
                        null,
                        null,
                        null
                    )
                }
                database.insertAll(keys)

                // insert courses into DB
                when (sort) {
                    // Each sort order has its own list, and the page number is stored along with
                    // the IDs.
                    SortOrder.Default -> database.insertLearningCourses(courseIds, key)
                    SortOrder.ContinueLearning -> database.insertLearningContinuingCourses(
                        courseIds,
                        key
                    )

                    SortOrder.ByPurchaseDate -> database.insertLearningPurchasedCourses(
                        courseIds,
                        key
                    )
                }
                a_2.T(
                    db,
                    data,
                    true
                )
            }
            return MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (ex: Throwable) {
            // Any failure, inside the transaction or in the request, is returned as an error
            // result.
            return MediatorResult.Error(ex)
        }
    }
}
