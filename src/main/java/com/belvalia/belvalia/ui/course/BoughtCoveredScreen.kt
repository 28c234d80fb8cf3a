/*
 * Collects four view-model streams: searchQuery (held as the user id), the sort order, the paged
 * courses and the action flow inside uiStateLazy. The sort row writes the order back to the view
 * model and highlights the active entry. A null user id stops the layout after that row and shows
 * a login note instead. Each course row loads its own stats. A course click either calls
 * openExternalClassroom or onCourseClick. The dialog is shown whenever the action is a
 * ShowExternalClassroomDialog, and every dialog button clears that action to null, which is what
 * closes it.
 */
package com.belvalia.belvalia.ui.course

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.api.SortOrder
import app.zentenia.CourseViewModel
import app.zentenia.ShowExternalClassroomDialog
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.ZenteNiaStatsResponse
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlin.math.roundToInt

/**
 * The my-learning tab: the user's learning courses in the chosen order, page by page, each with
 * its progress and stats. A course with an external classroom opens a dialog that leads there;
 * one without a review offers to write it. Without a login the list stays empty and says so.
 */
@Composable
fun BoughtCoveredScreen(
    viewModel: CourseViewModel,
    onCourseClick: (CourseResponse) -> Unit = {},
    onWriteReview: (CourseResponse) -> Unit = {},
    onOpenExternalClassroom: (String) -> Unit = {},
) {
    // Only null counts as logged out here; any non-null value, even an empty one, shows the list.
    val userId by viewModel.searchQuery.collectAsState()
    val order by viewModel.sortOrder.collectAsState()
    val items = viewModel.uiState.collectAsLazyPagingItems()
    // This flow is both collected here and set to null by the dialog's buttons and dismiss
    // request.
    val action by viewModel.uiStateLazy.value.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // There is one button per SortOrder entry in declaration order; the current entry is
            // drawn in orange and the rest in the default color.
            SortOrder.entries.forEach { entry ->
                TextButton(onClick = { viewModel.setSortOrder(entry) }) {
                    Text(
                        stringResource(sortLabel(entry)),
                        color = if (entry == order) Color(0xFFFF7A00) else Color.Unspecified
                    )
                }
            }
        }
        // The early return skips the list, so paging items are still collected but nothing is
        // drawn while there is no user id.
        if (userId == null) {
            Text(stringResource(R.string.my_learning_login_needed), Modifier.padding(16.dp))
            return@Column
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // An index whose page is not loaded yields null and draws nothing for that slot.
            items(items.itemCount) { index ->
                val course = items[index] ?: return@items
                // A non-empty externalClassroomUrl takes precedence, so such a course never
                // reaches onCourseClick.
                LearningCourseItem(viewModel, course, onClick = {
                    val external = course.externalClassroomUrl
                    if (!external.isNullOrEmpty()) viewModel.openExternalClassroom(external) else onCourseClick(course)
                }, onWriteReview = { onWriteReview(course) })
                Divider()
            }
        }
    }
    (action as? ShowExternalClassroomDialog)?.let { dialog ->
        AlertDialog(
            onDismissRequest = { viewModel.uiStateLazy.value.value = null },
            text = { Text(stringResource(R.string.my_learning_external_classroom)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.uiStateLazy.value.value = null
                    onOpenExternalClassroom(dialog.url)
                }) { Text(stringResource(R.string.my_learning_go_external)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.uiStateLazy.value.value = null }) { Text(stringResource(android.R.string.cancel)) }
            }
        )
    }
}

/**
 * The when is an expression over every SortOrder entry, so a new entry fails to compile until it
 * gets a label.
 */
private fun sortLabel(order: SortOrder): Int = when (order) {
    SortOrder.Default -> R.string.my_learning_sort_default
    SortOrder.ContinueLearning -> R.string.my_learning_sort_view_time
    SortOrder.ByPurchaseDate -> R.string.my_learning_sort_paid_time
}

@Composable
private fun LearningCourseItem(viewModel: CourseViewModel, course: CourseResponse, onClick: () -> Unit, onWriteReview: () -> Unit) {
    // Stats load once per course id in a coroutine tied to this item. They start as null, so the
    // item first shows the course's own progress and no review button.
    val stats by produceState<ZenteNiaStatsResponse?>(null, course.id) {
        value = viewModel.statsOf(course.id)
    }
    // Progress is a fraction; for example, 0.42 fills 42 percent of the bar, and 0.42 * 100 rounds
    // to a label of 42%.
    val progress = stats?.lecturesVideoProgress?.toDouble() ?: course.lectureVideoProgress
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(course.title, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(8.dp))
        Row {
            LinearProgressIndicator(progress = progress.toFloat(), modifier = Modifier.padding(top = 8.dp))
            Text("  ${(progress * 100).roundToInt()}%")
            if (stats?.certificateAcquired == true) Text("  " + stringResource(R.string.my_learning_certificate))
        }
        // Only an explicit false shows the review button; null stats or a null flag hide it.
        if (stats?.feedbackSent == false) {
            TextButton(onClick = onWriteReview) { Text(stringResource(R.string.my_learning_write_review)) }
        }
    }
}
