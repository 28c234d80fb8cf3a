/*
 * One function object whose work is picked by branch: branch 0 fills a lazy list from paging
 * items, and every other value adds analytics keys to an AnalyticsEvent. The five constructor
 * arguments are untyped, and each branch casts them in its own order, so callers must pass them
 * exactly as the chosen branch expects. SwipeRefreshContent builds branch 0 with paging items,
 * load states, text parser, expanded ids and retry callback. The analytics branches build a
 * mutable map from the event params with MapUtils.mutableCopy, put their keys into it, then write
 * everything back into params with putAll.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.analytics2.AnalyticsEvent
import app.classroom.ItemsRenderer
import app.compose.LazyItemKeyFactory
import app.text.render.TextParser
import app.ui.helpers.MapUtils
import bindings.ViewBindings
import course2.CourseDetail
import course2.Chapter
import course2.Lecture
import course2.ModuleItemType

class CourseScreenLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Only 0, 1 and 2 are matched explicitly; any other value takes the play-event path in the
        // else branch.
        when (branch) {
            0 -> {
                val scope = p1 as LazyListScope
                val pagingItems = firstArg as LazyPagingItems<Any>
                val count = pagingItems.itemCount
                val keyFactory = LazyItemKeyFactory(25)
                val key = pagingItems.itemKey(keyFactory)
                val expandedIds = fourthArg as Set<*>
                val onRetry = fifthArg as (Any?) -> Unit
                val textParser = thirdArg as TextParser
                val renderer = ItemsRenderer(pagingItems, textParser, expandedIds, onRetry)
                // Emits one lazy item per paging item, keyed by the key factory and drawn by
                // ItemsRenderer with the parser, expanded ids and retry callback.
                scope.items(count = count, key = key, itemContent = renderer)
                val append = (secondArg as CombinedLoadStates).append
                // This reads the append state from secondArg, the load states captured at
                // construction. Retry is requested only when that state is NotLoading and reports
                // the end of pagination.
                if (append.endOfPaginationReached && append is LoadState.NotLoading) {
                    pagingItems.retry()
                }
                // This check reads the live loadState of the paging items rather than secondArg.
                // It adds one trailing item while the next page is loading.
                if (pagingItems.loadState.append is LoadState.Loading) {
                    scope.item(content = ComposeLambdas.thirdLambda)
                }
            }
            // Argument layout here: category, subCategory, location, subLocation, then the page
            // count as Int.
            1 -> {
                val event = p1 as AnalyticsEvent
                val params = event.params
                val location = thirdArg as String?
                val map = MapUtils.mutableCopy(params)
                var category = firstArg as String?
                if (category != null) {
                    // An empty category is reported as "all" and a null one stays null, so ""
                    // becomes "all" while "math" is kept as is.
                    if (category.length == 0) {
                        category = "all"
                    }
                } else {
                    category = null
                }
                map.put("category", category)
                map.put("subCategory", secondArg as String?)
                map.put("location", location)
                map.put("subLocation", fourthArg as String?)
                map.put("pages", fifthArg as Int?)
                params.putAll(map)
            }
            // Argument layout: course, userHasTicket, action, location, subLocation. Unlike branch
            // 1, location and subLocation are added only when non-null.
            2 -> {
                val event = p1 as AnalyticsEvent
                val params = event.params
                val course = firstArg as CourseDetail
                val action = thirdArg as String?
                val map = ViewBindings.withCourse(MapUtils.mutableCopy(params), course)
                map.put("userHasTicket", secondArg as Boolean?)
                map.put("action", action)
                val location = fourthArg as String?
                if (location != null) {
                    map.put("location", location)
                }
                val subLocation = fifthArg as String?
                if (subLocation != null) {
                    map.put("subLocation", subLocation)
                }
                params.putAll(map)
            }
            else -> {
                // Play event. Argument layout: userHasTicket, course, the chapter list, the played
                // lectureId, then the subtitle status.
                val event = p1 as AnalyticsEvent
                val params = event.params
                val course = secondArg as CourseDetail
                val chapters = thirdArg as List<*>
                val lectureId = fourthArg as String?
                val subtitleStatus = fifthArg as String?
                val map = ViewBindings.withCourse(MapUtils.mutableCopy(params), course)
                map.put("userHasTicket", firstArg as Boolean?)
                map.put("action", "play")
                map.put("location", "classroom")
                // Find the chapter and lecture whose id matches the played lecture
                val iterator = chapters.iterator()
                var chapterIndex = 0
                var found: Pair<Pair<Int, Chapter>, Pair<Int, Lecture>>? = null
                // found is reset to null at the top of every pass, so when the chapters run out
                // without a match it stays null.
                search@ while (true) {
                    val hasNext = iterator.hasNext()
                    found = null
                    if (!hasNext) {
                        break
                    }
                    val nextChapter = iterator.next()
                    // Both indices are zero-based and advance after each element. The item index
                    // counts every module item, not only lectures.
                    val nextChapterIndex = chapterIndex + 1
                    val chapter = nextChapter as Chapter
                    val itemIterator = chapter.moduleItems.iterator()
                    var itemIndex = 0
                    while (itemIterator.hasNext()) {
                        val nextItem = itemIterator.next()
                        val nextItemIndex = itemIndex + 1
                        // Every module item is cast to Lecture, but only items of type LECTURE are
                        // compared against lectureId.
                        val lecture = nextItem as Lecture
                        val type = lecture.type
                        when (type) {
                            ModuleItemType.LECTURE -> {
                                // The first matching lecture wins, and break@search leaves both
                                // loops at once.
                                if (lecture.lectureId == lectureId) {
                                    val chapterEntry = Pair(chapterIndex, chapter)
                                    val lectureEntry = Pair(itemIndex, lecture)
                                    found = Pair(chapterEntry, lectureEntry)
                                    break@search
                                }
                            }
                            else -> {}
                        }
                        itemIndex = nextItemIndex
                    }
                    chapterIndex = nextChapterIndex
                }
                // Without a match, all the chapter and lecture keys and subtitleStatus are left
                // out. Example: if the match is the second module item of the first chapter,
                // chapterNumber is 1 and lectureNumber is 2.
                if (found != null) {
                    val chapterEntry = found.first
                    val chapterPosition = chapterEntry.first
                    val chapter = chapterEntry.second
                    val lectureEntry = found.second
                    val lecturePosition = lectureEntry.first
                    val lecture = lectureEntry.second
                    map.put("chapterNumber", chapterPosition + 1)
                    map.put("chapterName", chapter.title)
                    map.put("lectureNumber", lecturePosition + 1)
                    map.put("lectureName", lecture.title)
                    map.put("isTryLecture", lecture.isLectureFree)
                    map.put("subtitleStatus", subtitleStatus)
                }
                params.putAll(map)
            }
        }
    }
}
