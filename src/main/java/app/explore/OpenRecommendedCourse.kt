/*
 * Opens a course chosen from the recommended list by first passing its id to the fragment's view
 * model, then navigating to the course screen.
 */
package app.explore

import androidx.navigation.fragment.findNavController
import app.composables.CallbackDispatcher
import app.composables.SmallCourseCardProps
import com.belvalia.belvalia.ui.explore.RecommendedCourseFragment

suspend fun openRecommendedCourse(
    fragment: RecommendedCourseFragment,
    item: SmallCourseCardProps
) {
    val courseRepository = fragment.viewModel

    courseRepository.navigateToCourse(
        item.courseId,
        CallbackDispatcher(2)
    )

    // Runs only after navigateToCourse returns, and this path always passes false for
    // isFromClassroom.
    fragment.findNavController().navigate(
        WeldeLioActionV2(
            item.courseId,
            item.title,
            item.coverImage.toString(),
            "",
            false
        )
    )
}
