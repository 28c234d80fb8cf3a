/*
 * Lays out a course's dialog content in a ConstraintLayout scope, with the cover image pinned
 * top-start and a packed vertical chain below it holding the course list content and a status row.
 * The row picks its pieces from the course status: TRACKED courses get a progress label plus a
 * not-started badge or a retry button depending on progress, and other statuses get status labels.
 * After layout, a change in the scope's helpers hash triggers onClose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zentenia

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.actions.ActionCallback
import app.callbacks.ConstrainCallback
import course.BasicCourseImpl
import app.status.CourseStates
import app.widgets.CourseCoverImage
import app.widgets.NotStartedBadge
import app.widgets.RetryButtonSection

@Composable
fun ClassroomDialogContent(
    scope: ConstraintLayoutScope,
    onClose: () -> Unit,
    classroomInfo: BasicCourseImpl,
    isPreview: Boolean,
    onAction: (ZenteNiaAction?) -> Unit,
) {
    // The scope is reset on every pass; a change in its helpers is reported afterwards
    val previousHelpersHashCode = scope.helpersHashCode
    // Reset clears earlier refs and helpers so createRefs below starts fresh on each
    // recomposition.
    scope.reset()
    with(scope) {
        val (head, divider, content) = createRefs()
        // The packed style keeps the list content and the status row together as one block.
        val chain = createVerticalChain(divider, content, chainStyle = ChainStyle.Packed)
        // Keying remember on head reuses each constraint callback until the refs change.
        constrain(chain, remember(head) { ConstrainCallback(head, 13) })
        val uri = Uri.parse(classroomInfo.coverImageUrl)
        val status = classroomInfo.status
        CourseCoverImage(
            Modifier.size(120.dp, 74.dp).constrainAs(head, ConstraintAlignment),
            uri,
            title = classroomInfo.title,
            status = status
        )
        CourseListContent(
            Modifier.constrainAs(divider, remember(head) { ConstrainCallback(head, 14) }),
            classroomInfo
        )
        Row(modifier = Modifier.constrainAs(content, remember(head) { ConstrainCallback(head, 15) })) {
            // TRACKED shows progress, PLAIN shows no leading label, and any other status shows a
            // plain status label.
            if (status == CourseStates.TRACKED) {
                ProgressStatusLabel(null, classroomInfo)
            } else if (status != CourseStates.PLAIN) {
                StatusLabel(null, classroomInfo)
            }
            // The weighted spacer takes the free width, pushing what follows to the row's end.
            Spacer(Modifier.weight(1f))
            if (status != CourseStates.TRACKED) {
                TrailingStatus(null, classroomInfo)
            }
            if (status == CourseStates.TRACKED) {
                val progress = classroomInfo.lectureVideoProgress
                if (progress <= 0.0) {
                    NotStartedBadge()
                }
                // Progress 0.0 shows only the badge, 0.3 shows neither, and 0.5 or more shows
                // retry unless previewing.
                if (progress >= 0.5 && !isPreview) {
                    RetryButtonSection(
                        modifier = null,
                        onclick = remember(onAction, classroomInfo) {
                            ActionCallback(4, classroomInfo, onAction)
                        }
                    )
                }
            }
        }
    }
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onClose()
    }
}
