/*
 * Builds the home screen grid each time it is invoked with a GridContent scope. It reads the
 * current value of each ObservedState input, casts it to the type its section expects, and calls
 * HomeSectionsLazy.addSection once per section in a fixed order. The greeting/featured, category
 * and latest-incubating sections are always added; each of the others depends on a Boolean flag, a
 * non-empty list, a non-null props value or the login state. Published courses are added last, as
 * a header, one grid interval sized to the paging item count, and an optional footer while more
 * items load.
 */
package app.compose

import android.content.Context
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.classroom.ComposeContentLambda
import app.classroom.PlayerSettingsContent2
import app.compose.util.HomeSectionsLazy
import app.composables.HybridDisplayProps
import app.explore.ExploreViewModel
import app.explore.HomeSectionKey
import app.belvalia.InterestingCoursesState
import app.ui.compose.ObservedState
import app.ui.compose.PagingFlagsState
import app.ui.helpers.HomeNavigator
import grid.GridLambdas
import lambdas.ContentLambda
import lazygrid.DefaultItemSpan
import lazygrid.GridContent
import lazygrid.GridInterval
import lazygrid.NullContentType
import ui.compose.PagingLazyState

// Adds the home screen sections to the grid; sections without data are left out.
class HomeSectionsContent(
    val showContinueCourse: ObservedState,
    val banners: ObservedState,
    val interestingCourses: ObservedState,
    val recommendedCourses: ObservedState,
    val popularCourses: ObservedState,
    val isLoggedIn: ObservedState,
    val recommendedArticles: ObservedState,
    val recommendedLives: ObservedState,
    val publishedCourses: LazyPagingItems<Any>,
    val onCourseClick: ObservedState,
    val onCourseBookmark: ObservedState,
    val context: Context,
    val onCategoryClick: ObservedState,
    val onItemAction: ExploreViewModel,
    val onNavigate: (Any?) -> Any?,
    val onRefresh: ObservedState,
    val navigator: HomeNavigator,
    val continueCourses: ObservedState,
    val interestingState: ObservedState,
    val interestingAction: ObservedState,
    val latestIncubating: ObservedState,
    val showPublished: Boolean,
    val publishedPagingState: PagingLazyState,
    val publishedFlags: PagingFlagsState,
) : (GridContent) -> Unit {

    /**
     * Every cast below uses `as`, so a state holding a value of another type throws
     * ClassCastException while the grid is being built.
     */
    override fun invoke(scope: GridContent) {
        HomeSectionsLazy.addSection(
            scope,
            HomeSectionKey.GreetingAndFeaturedCourses,
            GridLambdas(25),
            ContentLambda(PlayerSettingsContent2(onCourseClick, onCourseBookmark, context, onCategoryClick, onItemAction, onNavigate, onRefresh, navigator), 149274204, true),
            4
        )

        // The flag must be a non-null Boolean, because `as Boolean` throws on null.
        if (showContinueCourse.value as Boolean) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.ContinueACourse,
                LazyItemKeyFactory(0),
                ContentLambda(ReviewedListener(continueCourses, onNavigate, navigator, onItemAction), -194060575, true),
                4
            )
        }

        // The category section is added with no data check, unlike the banner and interesting
        // sections around it.
        HomeSectionsLazy.addSection(
            scope,
            HomeSectionKey.Category,
            LazyItemKeyFactory(1),
            ContentLambda(CategorySectionContent(onItemAction, onNavigate, 1), 1219053701, true),
            4
        )

        // The value may be typed nullable, but `!!` on the next line makes a null list throw; an
        // empty list only skips the section. The recommended-article and recommended-live lists
        // below follow the same rule.
        val bannerList = banners.value as List<*>?
        if (bannerList!!.isNotEmpty()) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.Banner,
                LazyItemKeyFactory(2),
                ContentLambda(CardListContent(bannerList, onItemAction, context, 2), 1986812874, true),
                4
            )
        }

        // The state itself must be non-null, but its courses may be null. The section appears only
        // when courses holds at least one entry, and the whole state object, not just the list, is
        // passed to ScreenContent.
        val interestingState2 = interestingCourses.value as InterestingCoursesState<*>
        val courses = interestingState2.courses
        if (!courses.isNullOrEmpty()) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.Interesting,
                LazyItemKeyFactory(3),
                ContentLambda(ScreenContent(interestingState2, interestingState, onItemAction, onNavigate, navigator, interestingAction), 1815973417, true),
                4
            )
        }

        // This section is added even when latestIncubating holds no items.
        HomeSectionsLazy.addSection(
            scope,
            HomeSectionKey.LatestIncubating,
            GridLambdas(20),
            ContentLambda(ReviewedListener(latestIncubating, navigator, onItemAction, onNavigate), 1048214244, true),
            4
        )

        (recommendedCourses.value as HybridDisplayProps?)?.let { hybridProps ->
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.Recommended,
                GridLambdas(21),
                ContentLambda(HomeSectionHeader(hybridProps, onItemAction, onNavigate, navigator, 0), 1645133960, true),
                4
            )
        }

        (popularCourses.value as HybridDisplayProps?)?.let { hybridProps ->
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.Popular,
                GridLambdas(22),
                ContentLambda(HomeSectionHeader(hybridProps, onItemAction, onNavigate, navigator, 1), 1474294503, true),
                4
            )
        }

        // The login prompt is shown only to users who are not logged in.
        if (!(isLoggedIn.value as Boolean)) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.RequestLogin,
                GridLambdas(23),
                ContentLambda(ComposeContentLambda(6, onNavigate), 1303455046, true),
                4
            )
        }

        // CardListContent gets 0 here, 2 for banners and 1 for lives, so the three card sections
        // differ only in list and this argument.
        val articleList = recommendedArticles.value as List<*>?
        if (articleList!!.isNotEmpty()) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.RecommendedArticle,
                GridLambdas(24),
                ContentLambda(CardListContent(articleList, onItemAction, context, 0), 1132615589, true),
                4
            )
        }

        val liveList = recommendedLives.value as List<*>?
        if (liveList!!.isNotEmpty()) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.RecommendedLive,
                GridLambdas(26),
                ContentLambda(CardListContent(liveList, onItemAction, context, 1), 961776132, true),
                4
            )
        }

        // With zero loaded items, nothing is added for published courses: no header, no items and
        // no loading footer, even if a load is running.
        val paging = publishedCourses
        if (paging.itemCount > 0) {
            HomeSectionsLazy.addSection(
                scope,
                HomeSectionKey.EndlessPublishedCourses,
                GridLambdas(27),
                PublishedSectionSlots.header,
                4
            )

            // This count sizes the interval below, so each loaded index becomes exactly one grid
            // item.
            val itemCount = paging.itemCount
            val keyFactory = GridLambdas(28)
            // Paging-compose's itemKey returns an index-to-key function that peeks the item at
            // that index; a null placeholder falls back to the index itself, and a loaded item is
            // passed to keyFactory.
            val itemKey = paging.itemKey(keyFactory)
            val itemContent = ContentLambda(
                MutableStateProxy(paging, showPublished, publishedPagingState, publishedFlags, navigator, onItemAction, onNavigate),
                2141915548,
                true
            )

            // The interval pairs the key function with a default span, a null content type and the
            // content lambda for each index.
            val items = GridInterval(itemKey, DefaultItemSpan.INSTANCE, NullContentType.INSTANCE, itemContent)
            scope.intervals.addInterval(itemCount, items)

            // Footer row while more published courses are being appended.
            if (paging.loadState.append is LoadState.Loading) {
                // The footer has no section key, and its last argument is 5 where every other
                // section passes 4.
                HomeSectionsLazy.addSection(
                    scope,
                    null,
                    GridLambdas(29),
                    PublishedSectionSlots.footer,
                    5
                )
            }
        }
    }
}
