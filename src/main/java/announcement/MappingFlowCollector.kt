/*
 * Reshapes each upstream value for one downstream collector: emit picks a transformation by the
 * stage fixed at construction, applies it and passes the result to delegate. Most stages unwrap an
 * InterestingCoursesState. Some pass its data through, some map its items into UI props, and
 * stages 17 to 19 wrap the mapped list in a new state with the same LoadState. Stages 13, 15 and
 * 27 can drop a value, so one upstream value gives zero or one downstream emission. The collector
 * keeps no mutable state between calls, and a value of the wrong type for the stage fails with a
 * ClassCastException.
 */
package announcement

import kotlinx.coroutines.flow.FlowCollector
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState
import app.compose.ZenteNiaProps
import app.compose.FeaturedCourse
import app.compose.HorizontalLiveCardProps
import compose.PromotionCardProps
import app.compose.IncubatingCourseProps
import app.common.ComposeUtils
import app.navigation.NotificationResponseMapper
import app.ui.screens.ScreenKt
import explore.FilterTransform
import classroom.DistinctItemFilter
import catalog.CatalogCourse
import course.BasicCourseImpl
import course2.Chapter
import course2.CourseInfo
import course2.CourseSummary
import course2.Enrollment
import course2.Lecture
import course2.ModuleItemType
import course2.Promotion
import course2.ImageWidth
import app.core2.DateTimeUtils
import course2.Creator
import android.net.Uri
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo

/**
 * The List casts are unchecked, so a list with the wrong element type passes the cast and only
 * fails when an element is read, inside a map or flatMap.
 */
@Suppress("UNCHECKED_CAST")
class MappingFlowCollector(
    val delegate: FlowCollector<Any?>,
    val stage: Int,
) : FlowCollector<Any?> {

    // ========== stage-specific helpers ==========

    private suspend fun emitTransformedFlow(value: Any?) {
        // Any other type throws here, before anything reaches delegate.
        val holder = value as J3.b1_2
        // Makes the same J3.K_2.g call as stage 23, with a different second argument.
        val mapped = J3.K_2.g(holder, NotificationResponseMapper(2, null))
        delegate.emit(mapped)
    }

    /** stage 26: map InterestingCoursesState.data (List<BasicCourseImpl>) → List<CourseEntity> */
    private suspend fun emitMappedList(value: Any?) {
        // Null data falls back to an empty list on the next line. Example: three courses give
        // three entities in the same order.
        val b = (value as InterestingCoursesState<*>).data as List<BasicCourseImpl>?
        val mapped = b?.map { ComposeUtils.toCourseEntity(it) } ?: emptyList()
        delegate.emit(mapped)
    }

    /** stage 27: emit only when map is non-empty */
    private suspend fun emitNonEmptyMap(value: Any?) {
        val map = value as Map<*, *>
        // An empty map is dropped rather than forwarded, so downstream sees no emission for it.
        if (map.isNotEmpty()) delegate.emit(map)
    }

    // ========== emit() — lambda dispatch via stage ==========

    override suspend fun emit(value: Any?) {
        // The stage never changes after construction, and any value outside 0 to 28, including a
        // negative one, lands in the else branch.
        when (stage) {

            // stage 0: extract InterestingCoursesState.data
            0 -> delegate.emit((value as InterestingCoursesState<*>).data)

            // stage 1: extract InterestingCoursesState.data with empty-list fallback
            1 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 2: playback speed → PlaybackSpeedInfo
            2 -> delegate.emit(PlaybackSpeedInfo.newInstance((value as V5.i0_2).X))

            // stage 3: extract InterestingCoursesState.data
            3 -> delegate.emit((value as InterestingCoursesState<*>).data)

            // stage 4: extract InterestingCoursesState.data with empty-list fallback
            4 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 5: extract InterestingCoursesState.data
            5 -> delegate.emit((value as InterestingCoursesState<*>).data)

            // stage 6: flatten List<Chapter> → filter ModuleItemType.Lecture
            6 -> {
                // Example: chapters with items [Lecture, X] and [Lecture], where X is not a
                // Lecture, give two lectures in chapter order.
                val chapters = value as List<Chapter>
                val lectures = chapters
                    .flatMap { it.moduleItems }
                    .filter { it.type == ModuleItemType.Lecture }
                // An empty result is still emitted; unlike stage 27, nothing is suppressed here.
                delegate.emit(lectures)
            }

            // stage 7: extract InterestingCoursesState.data with null-fallback
            7 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 8: extract InterestingCoursesState.data with null-fallback
            8 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 9: extract InterestingCoursesState.data with null-fallback
            9 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 10: flatten List<Chapter> → moduleItems
            10 -> {
                val chapters = value as List<Chapter>
                // Keeps every item type and preserves chapter order, unlike stage 6, which filters
                // to lectures.
                delegate.emit(chapters.flatMap { it.moduleItems })
            }

            // stage 11: map List<Lecture> → non-empty image URL strings
            11 -> {
                // Lectures whose 600-wide URL is an empty string are dropped, so the output can be
                // shorter than the input. Example: three lectures with one empty URL give two
                // strings.
                val urls = (value as List<Lecture>)
                    .map { it.lecturePreviewImageUrlWithWidth(ImageWidth.W600) }
                    .filter { it.isNotEmpty() }
                delegate.emit(urls)
            }

            // stage 12: extract InterestingCoursesState.data with null-fallback
            12 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 13: null-guard filter
            13 -> if (value != null) delegate.emit(value)

            // stage 14: rebuild the holder around the source's shared flow
            14 -> {
                val pair = value as J3.Z_2
                // The cast of pair.b.m0 throws if it holds another type, before any flow is built.
                val src = pair.b.m0 as Ge.m0_2
                // Each of the next calls takes the previous result: src and this lambda feed flow,
                // flow feeds scoped, and scoped becomes the first argument of the emitted J3.b1_2.
                // pair.a.b and pair.a.c are passed through as they are.
                val collectLambda = J3.X(pair, null)
                val flow = Ge.E_2(collectLambda, src)
                val scoped = Ge.C_2(flow, J3.Y_2(0, null, pair))
                val mapped = J3.b1_2(scoped, pair.a.b, pair.a.c, J0.b_2(2, pair))
                delegate.emit(mapped)
            }

            // stage 15: Pair second value — emit if non-null
            15 -> {
                // The first component is ignored, and a pair with a null second emits nothing.
                val second = (value as Pair<*, *>).second
                if (second != null) delegate.emit(second)
            }

            // stage 16: extract InterestingCoursesState.data
            16 -> delegate.emit((value as InterestingCoursesState<*>).data)

            // stage 17: CourseSummary list → ZenteNiaProps list, wrapped in InterestingCoursesState
            17 -> {
                val state = value as InterestingCoursesState<*>
                // Null data gives an empty props list, and each CourseSummary maps to exactly one
                // ZenteNiaProps.
                val props = (state.data as List<CourseSummary>?)?.map { course ->
                    ZenteNiaProps(
                        id = course.id,
                        title = course.title,
                        coverImageUrl = Uri.parse(course.coverImageUrl),
                        lastLectureVideoStatus = course.status,
                        lectureVideoProgress = course.lectureVideoProgress,
                    )
                } ?: emptyList()
                // This when has no else branch, so these three entries must cover every LoadState,
                // and a new LoadState value stops it compiling. The error survives only for ERROR
                // and is cleared for LOADING and SUCCESS.
                delegate.emit(
                    when (state.status) {
                        LoadState.LOADING -> InterestingCoursesState(LoadState.LOADING, props, null)
                        LoadState.ERROR   -> InterestingCoursesState(LoadState.ERROR, props, state.error)
                        LoadState.SUCCESS -> InterestingCoursesState(LoadState.SUCCESS, props, null)
                    }
                )
            }

            // stage 18: Enrollment list → FeaturedCourse list, wrapped in InterestingCoursesState
            18 -> {
                val state = value as InterestingCoursesState<*>
                // Missing course fields or reason become empty strings. Null or empty data becomes
                // a list built from FeaturedCourse.EMPTY. Example: null gives [EMPTY], [] gives
                // [EMPTY], and two enrollments give two items.
                val props = (state.data as List<Enrollment>?)?.map { enrollment ->
                    FeaturedCourse(
                        courseCoverImageUrl = enrollment.course?.coverImageUrl ?: "",
                        courseTitle = enrollment.course?.title ?: "",
                        recommendReason = enrollment.reason ?: "",
                        courseId = enrollment.course?.id ?: "",
                    )
                }?.takeIf { it.isNotEmpty() } ?: ScreenKt.singletonListOf(FeaturedCourse.EMPTY)
                // Follows the same status rule as stage 17: the LoadState is kept, and the error
                // is carried only for ERROR.
                delegate.emit(
                    when (state.status) {
                        LoadState.LOADING -> InterestingCoursesState(LoadState.LOADING, props, null)
                        LoadState.ERROR   -> InterestingCoursesState(LoadState.ERROR, props, state.error)
                        LoadState.SUCCESS -> InterestingCoursesState(LoadState.SUCCESS, props, null)
                    }
                )
            }

            // stage 19: CourseSummary list → HorizontalLiveCardProps list, wrapped in InterestingCoursesState
            19 -> {
                val state = value as InterestingCoursesState<*>
                // A null owner leaves instructorName empty. The three price fields are copied from
                // preOrderedPrice, price and limitedTimePrice as they are, with no arithmetic.
                val props = (state.data as List<CourseSummary>?)?.map { course ->
                    HorizontalLiveCardProps(
                        id = course.id,
                        status = course.status,
                        coverImageUrl = Uri.parse(course.coverImageUrl),
                        title = course.title,
                        instructorName = course.owner?.name ?: "",
                        originalPrice = course.preOrderedPrice,
                        currentPrice = course.price,
                        discount = course.limitedTimePrice,
                    )
                } ?: emptyList()
                // The status and error are mapped exactly as in stage 17.
                delegate.emit(
                    when (state.status) {
                        LoadState.LOADING -> InterestingCoursesState(LoadState.LOADING, props, null)
                        LoadState.ERROR   -> InterestingCoursesState(LoadState.ERROR, props, state.error)
                        LoadState.SUCCESS -> InterestingCoursesState(LoadState.SUCCESS, props, null)
                    }
                )
            }

            // stage 20: extract InterestingCoursesState.data with null-fallback
            20 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 21: CourseInfo list → IncubatingCourseProps list
            21 -> {
                // Unlike stages 17 to 19, this emits a bare list and drops both status and error,
                // so LOADING and ERROR yield whatever data holds, or an empty list.
                val list = (value as InterestingCoursesState<*>).data as List<CourseInfo>? ?: emptyList()
                delegate.emit(
                    list.map { courseInfo ->
                        IncubatingCourseProps(
                            id = courseInfo.id,
                            title = courseInfo.title,
                            previewDescription = courseInfo.previewDescription,
                            instructorName = courseInfo.creator?.name ?: "",
                            profilePhoto = courseInfo.creator?.profileImageUrl
                                ?.let { Uri.parse(it) } ?: Uri.EMPTY,
                            coverImage = Uri.parse(courseInfo.coverImage),
                            viewCount = courseInfo.viewCount,
                        )
                    }
                )
            }

            // stage 22: extract InterestingCoursesState.data with null-fallback
            22 -> delegate.emit((value as InterestingCoursesState<*>).data as List<*>? ?: emptyList<Any?>())

            // stage 23: transform the holder with the Creator mapping
            23 -> {
                val holder = value as J3.b1_2
                // Makes the same call as stage 28 with a Creator argument in place of the
                // NotificationResponseMapper.
                delegate.emit(J3.K_2.g(holder, Creator(2, null)))
            }

            // stage 24: Promotion list → PromotionCardProps list
            24 -> {
                // Status and error are dropped. Each promotion's three timestamps are converted
                // separately through DateTimeUtils.toZonedDateTime.
                val list = (value as InterestingCoursesState<*>).data as List<Promotion>? ?: emptyList()
                delegate.emit(
                    list.map { promotion ->
                        PromotionCardProps(
                            id = promotion.id,
                            coverImageUrl = Uri.parse(promotion.coverImage),
                            title = promotion.title,
                            displayStartAt = DateTimeUtils.toZonedDateTime(promotion.displayStartAt),
                            startAt = DateTimeUtils.toZonedDateTime(promotion.startAt),
                            endAt = DateTimeUtils.toZonedDateTime(promotion.endAt),
                        )
                    }
                )
            }

            // stage 25: null while loading, otherwise CatalogCourse list → CourseEntity list
            25 -> {
                val state = value as InterestingCoursesState<*>
                val mapped = when (state.status) {
                    // Emitting null while loading lets downstream tell loading apart from an empty
                    // result. ERROR and SUCCESS both map the data. Example: SUCCESS with null data
                    // emits [], and LOADING emits null.
                    LoadState.LOADING -> null
                    else -> (state.data as List<CatalogCourse>? ?: emptyList())
                        .map { ComposeUtils.toCourseEntity(it) }
                }
                delegate.emit(mapped)
            }

            // stage 26: map InterestingCoursesState.data to course entities
            26 -> emitMappedList(value)

            // stage 27: emit only if map is non-empty
            27 -> emitNonEmptyMap(value)

            // stage 28: transform the holder with the NotificationResponseMapper mapping
            28 -> emitTransformedFlow(value)

            // default: rebuild the holder's flow through a filter backed by a fresh LinkedHashSet
            else -> {
                val holder = value as J3.b1_2
                // A new LinkedHashSet is created for each incoming value, so no two emitted
                // holders share one set.
                val seen = LinkedHashSet<Any?>()
                val filter = DistinctItemFilter(3, null, seen)
                val flatMapFlow = Ge.I_2(holder.a, 4, J3.Q1_2(1, FilterTransform(filter, null)))
                // holder.b and holder.c are passed through, and the last argument is always
                // J3.d_2.Z, whatever the incoming holder held.
                val mapped = J3.b1_2(flatMapFlow, holder.b, holder.c, J3.d_2.Z)
                delegate.emit(mapped)
            }
        }
    }
}
