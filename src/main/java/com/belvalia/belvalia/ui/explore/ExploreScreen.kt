/*
 * Observes nine LiveData lists from ExploreViewModel, each read as empty until it emits, and turns
 * them into one lazy column of titled rows of horizontal cards. Course lists go through the
 * courseSection extension, which adds an item only for a non-empty list; banners, articles, live
 * events and categories make the same test inline. Section draws the header and an optional more
 * link. CardRow draws one fixed-width card per title and reports only the tapped index, which each
 * caller maps back into its own list.
 */
package com.belvalia.belvalia.ui.explore

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.OpenLinkAction
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.entity.CategoryEntity
import app.explore.ExploreViewModel
import com.belvalia.belvalia.R
import course2.CourseSummary

/**
 * The explore tab's sections in their on-screen order, under the search entry: banners, continue, popular (with "more"),
 * latest, staff picks, recommended courses (with "more"), recommended articles and live events (their
 * "more" opens the site's page) and the categories. A section without data is left out.
 */
@Composable
fun ExploreScreen(
    viewModel: ExploreViewModel,
    onCourseClick: (CourseSummary) -> Unit,
    onMoreClick: (popular: Boolean) -> Unit,
    onCategoryClick: (CategoryEntity) -> Unit,
    onLinkClick: (Uri) -> Unit,
    onSearchClick: () -> Unit = {},
) {
    val banners by viewModel.bannerList.observeAsState(emptyList())
    val continueCourses by viewModel.recentlyViewedCourses.observeAsState(emptyList())
    val popular by viewModel.popularCourses.observeAsState(emptyList())
    val latest by viewModel.newCourses.observeAsState(emptyList())
    val staffPicks by viewModel.featuredCourses.observeAsState(emptyList())
    val recommended by viewModel.recommendedCourses.observeAsState(emptyList())
    val articles by viewModel.articles.observeAsState(emptyList())
    val lives by viewModel.liveEvents.observeAsState(emptyList())
    val categories by viewModel.categories.observeAsState(emptyList())
    // Read during composition so it can be passed to OpenLinkAction when the article and live
    // sections are built.
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The search entry is always the first item and is present even when every section is
        // empty.
        item {
            Text(stringResource(R.string.explore_search), modifier = Modifier.fillMaxWidth().clickable { onSearchClick() }.padding(16.dp))
        }
        if (banners.isNotEmpty()) item {
            Section(stringResource(R.string.explore_banners)) {
                // A banner with a null actionUrl draws a card that does nothing when tapped, and a
                // null name gives a card with empty text.
                CardRow(banners.map { it.name.orEmpty() }) { i -> banners[i].actionUrl?.let { onLinkClick(Uri.parse(it)) } }
            }
        }
        // These calls run in on-screen order. Continue, latest and staff picks get no more link
        // because their onMore stays null.
        courseSection(R.string.explore_continue, continueCourses, onCourseClick)
        courseSection(R.string.explore_popular, popular, onCourseClick) { onMoreClick(true) }
        courseSection(R.string.explore_latest, latest, onCourseClick)
        courseSection(R.string.explore_staff_picks, staffPicks, onCourseClick)
        courseSection(R.string.explore_recommended_course, recommended, onCourseClick) { onMoreClick(false) }
        if (articles.isNotEmpty()) item {
            // Here the more link is an OpenLinkAction built from the view model, the context and a
            // number, unlike the course sections, whose more links call onMoreClick.
            Section(stringResource(R.string.explore_recommended_articles), OpenLinkAction(viewModel, context, 0)) {
                // The article id is appended to a fixed site path, and the result is parsed and
                // passed to onLinkClick, which the fragment hands to the view model's openUri.
                CardRow(articles.map { it.title }) { i -> onLinkClick(Uri.parse("https://learn.example/contents/articles/" + articles[i].id)) }
            }
        }
        if (lives.isNotEmpty()) item {
            // The live sections follow the same pattern as the articles, with their own path and
            // number.
            Section(stringResource(R.string.explore_live_events), OpenLinkAction(viewModel, context, 1)) {
                CardRow(lives.map { it.title }) { i -> onLinkClick(Uri.parse("https://learn.example/live-events/" + lives[i].id)) }
            }
        }
        if (categories.isNotEmpty()) item {
            Section(stringResource(R.string.explore_categories)) {
                CardRow(categories.map { it.title }) { i -> onCategoryClick(categories[i]) }
            }
        }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.courseSection(
    title: Int,
    courses: List<CourseSummary>,
    onCourseClick: (CourseSummary) -> Unit,
    onMore: (() -> Unit)? = null,
) {
    // Returning before item means an empty list adds nothing, not even its header.
    if (courses.isEmpty()) return
    item {
        Section(stringResource(title), onMore) {
            CardRow(courses.map { it.title.orEmpty() }) { i -> onCourseClick(courses[i]) }
        }
    }
}

@Composable
private fun Section(title: String, onMore: (() -> Unit)? = null, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, style = MaterialTheme.typography.h6)
            // With a null onMore the header shows the title alone, pushed to the start by
            // SpaceBetween.
            if (onMore != null) {
                Text(stringResource(R.string.explore_more), modifier = Modifier.clickable { onMore() })
            }
        }
        content()
    }
}

@Composable
private fun CardRow(titles: List<String>, onClick: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The callback gets a position rather than an item, so titles must keep the order of the
        // list the caller indexes into. Each caller builds titles by mapping that same list, which
        // keeps the two aligned.
        items(titles.size) { i ->
            Card(modifier = Modifier.width(160.dp).clickable { onClick(i) }) {
                Text(titles[i], modifier = Modifier.padding(12.dp))
            }
        }
    }
}
