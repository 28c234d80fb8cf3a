/*
 * Shows a title bar over a lazy list fed by a LiveData of course summaries. The list is empty
 * until the LiveData emits, and a row click hands the summary to the caller.
 */
package com.belvalia.belvalia.ui.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import course2.CourseSummary

/** An explore "more" list: its title, then one row per course (title and teacher's rating). */
@Composable
fun ExploreCourseListScreen(title: String, courses: LiveData<List<CourseSummary>>, onCourseClick: (CourseSummary) -> Unit) {
    val list by courses.observeAsState(emptyList())
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(title) })
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keys use the course id when present and fall back to the position, with distinct
            // prefixes so id 3 and index 3 never collide. A row without an id gets a new key
            // whenever rows above it are added or removed.
            itemsIndexed(list, key = { index, item -> item.id?.let { "id:$it" } ?: "index:$index" }) { _, course ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onCourseClick(course) }.padding(16.dp)) {
                    Text(course.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
                    // Rating and count are printed as their raw values, with no rounding or
                    // formatting.
                    Text("${course.averageRating} (${course.numRating})", style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}
