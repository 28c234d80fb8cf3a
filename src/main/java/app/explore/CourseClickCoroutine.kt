/*
 * Handles a popular-course card click. It first logs the click for analytics, then navigates with
 * the card's id, title and cover URI.
 */
package app.explore

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.composables.SmallCourseCardProps
import com.belvalia.belvalia.ui.explore.PopularCourseFragment
import kotlinx.coroutines.launch

/**
 * explorer: course click callback
 */
fun PopularCourseFragment.courseClick(item: SmallCourseCardProps) {
  viewLifecycleOwner.lifecycleScope.launch {
    viewModel.loadCourseEvent(item.id) { analyticsManager, course ->
      analyticsManager.logClickCourse(course)
    }

    // This runs only after loadCourseEvent returns, so navigation waits for the course fetch to
    // finish or fail.
    findNavController().navigate(
      PopularCourseFragmentDirections.actionToWeldeLio(
        item.id,
        item.title,
        item.coverImageUri.toString(),
        "",
        false
      )
    )
  }
}
