/*
 * Serves as one two-argument suspend function whose body is chosen by caseIndex, fixed at
 * construction, while captured holds the view model, transform or lambda that body works on. Most
 * bodies treat p1 as a FlowCollector and p2 as the current upstream value. They either build a
 * Paging Pager and forward all its PagingData downstream, or emit one transformed value. Cases 5
 * and 7 instead return the captured function's result directly. The caller must pair each index
 * with a captured object of the type that body casts to, or invoke fails with a
 * ClassCastException.
 */
package app.course

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.SortOrder
import app.checkout.CheckoutActionLambda
import app.classroom.LectureDataLambda
import app.comment.CourseViewModel as CommentCourseViewModel
import app.zentenia.CourseViewModel as ZenteNiaViewModel
import announcement.MappingFlowCollector
import app.compose.util.ContextHolder
import app.course.paging.CourseRemoteMediator
import app.course.paging.CourseRemoteMediator2
import app.explore.CourseQueryProvider
import app.explore.ExploreViewModel
import app.navigation.NotificationViewModel
import app.navigation.PagingSourceLambda
import app.purchase.PurchaseActionLambda
import app.repository.CourseFetchRepository
import collections.courses.CollectionsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Suspend function shared by several flow operators: [caseIndex] picks the body and
 * [captured] holds the object that body works on.
 */
class CourseSuspendLambda(
    private val caseIndex: Int,
    private val captured: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Each secondary constructor pins caseIndex to the one body that casts captured back to the
     * same function type, so these pairings cannot mismatch; the view-model cases go through the
     * primary constructor.
     */
    constructor(block: LectureDataLambda) : this(5, block)

    constructor(transform: suspend (Any?, Any?, Any?) -> Any?) : this(3, transform)

    constructor(transform: suspend (Any?) -> Any?) : this(2, transform)

    constructor(transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) : this(7, transform)

    @OptIn(ExperimentalPagingApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0 to 9 falls into the else body, which expects a comment
        // CourseViewModel as captured.
        when (caseIndex) {
        0 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val uniqueName = p2 as String
            val productRepository = (captured as CourseViewModel).productRepository
            // Setting initialLoadSize equal to pageSize makes the first load fetch one page of 24
            // rather than Paging's default of three pages.
            val flow = Pager(
                config = PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24),
                pagingSourceFactory = CourseFetchRepository(productRepository, uniqueName, 1)
            ).flow
            // emitAll returns only when collection of the pager flow ends, so this call stays
            // suspended while pages keep arriving.
            flowCollector.emitAll(flow)
            return Unit
        }
        1 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val title = p2 as String?
            val innerFlow: Flow<Any?> = if (!title.isNullOrEmpty()) {
                val holderBase = (captured as CollectionsViewModel).courseRepository
                val flow = Pager(
                    config = PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24),
                    pagingSourceFactory = PagingSourceLambda(18, holderBase)
                ).flow
                flow
            } else {
                // A null or empty title emits a single empty PagingData, so downstream shows an
                // empty list instead of keeping the previous key's pages.
                flowOf(PagingData.empty<Any>())
            }
            flowCollector.emitAll(innerFlow)
            return Unit
        }
        2 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val item = p2
            // Each upstream item is passed through the captured transform and the result is
            // emitted once, like a map step.
            val out = (captured as suspend (Any?) -> Any?).invoke(item)
            flowCollector.emit(out)
            return Unit
        }
        3 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            // The array must hold at least three entries, or indexing throws; any entries past the
            // third are ignored.
            val v0 = args[0]; val v1 = args[1]; val v2 = args[2]
            val body = captured as suspend (Any?, Any?, Any?) -> Any?
            val out = body.invoke(v0, v1, v2)
            flowCollector.emit(out)
            return Unit
        }
        4 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val pagingData = p2 as PagingData<Any>
            val pair = J3.Z_2(captured as ContextHolder, pagingData)
            flowCollector.emit(pair)
            return Unit
        }
        5 -> {
            // Neither argument is read as a collector here; both go unchanged to the captured
            // lambda, whose result is returned.
            return (captured as LectureDataLambda).invoke(p1, p2)
        }
        6 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val pair = p2 as Pair<String?, SortOrder>
            val categoryId = pair.first
            val sortOrder = pair.second
            val flow: Flow<Any?> = if (!categoryId.isNullOrEmpty()) {
                val vm = captured as ZenteNiaViewModel
                val repository = vm.courseRepository
                // The same sortOrder goes to both the remote mediator and the paging source
                // factory below, so network refreshes and local reads use one ordering.
                val remoteMediator = CourseRemoteMediator(
                    sortOrder, repository.database, repository.tokenStore,
                    repository.courseApi, vm
                )
                // Pages of 30 are used here, with the first load also limited to one page.
                val flow = Pager(
                    config = PagingConfig(pageSize = 30, prefetchDistance = 5, initialLoadSize = 30),
                    remoteMediator = remoteMediator,
                    pagingSourceFactory = PurchaseActionLambda(repository, 9, sortOrder)
                ).flow
                flow
            } else {
                flowOf(PagingData.empty<Any>())
            }
            flowCollector.emitAll(flow)
            return Unit
        }
        7 -> {
            val triple1 = p1 as Triple<Any?, Any?, Any?>
            val triple2 = p2 as Triple<Any?, Any?, Any?>
            // The two triples are flattened in order, so (1, 2, 3) and (4, 5, 6) become invoke(1,
            // 2, 3, 4, 5, 6).
            val a1 = triple1.first; val a2 = triple1.second; val a3 = triple1.third
            val b1 = triple2.first; val b2 = triple2.second; val b3 = triple2.third
            return (captured as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)
                .invoke(a1, a2, a3, b1, b2, b3)
        }
        8 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val syncRepository = (captured as ExploreViewModel).syncRepository
            val remoteMediator = CourseRemoteMediator2(
                syncRepository.database,
                syncRepository.productSearchApi
            )
            val flow = Pager(
                config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
                remoteMediator = remoteMediator,
                pagingSourceFactory = CourseQueryProvider(syncRepository, 3)
            ).flow
            // Each page passes through the mapping collector before reaching the downstream collector
            val mapped = MappingFlowCollector(flowCollector, 23)
            flow.collect(mapped)
            return Unit
        }
        9 -> {
            val flowCollector = p1 as FlowCollector<Any?>
            val sortOrder = p2 as String?
            val flow: Flow<Any?> = if (!sortOrder.isNullOrEmpty()) {
                val notificationReposity = (captured as NotificationViewModel).notificationRepository
                val flow = Pager(
                    config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
                    pagingSourceFactory = PagingSourceLambda(20, notificationReposity)
                ).flow
                flow
            } else {
                // Without a non-empty p2 string no pager is built, and one empty PagingData is
                // emitted instead.
                flowOf(PagingData.empty<Any>())
            }
            flowCollector.emitAll(flow)
            return Unit
        }
        else -> {
            val flowCollector = p1 as FlowCollector<Any?>
            // p2 must be a non-null String; a null value fails this cast.
            val courseId = p2 as String
            val vm = captured as CommentCourseViewModel
            val holderBase = vm.courseRepository
            val flow = Pager(
                config = PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24),
                pagingSourceFactory = CheckoutActionLambda(
                    holderBase, vm.courseId, courseId.ifEmpty { null }
                )
            ).flow
            flowCollector.emitAll(flow)
            return Unit
        }
        }
    }
}
