/*
 * Reuses the popular-course list screen and overrides only its title and its course source in the
 * shared view model.
 */
package com.belvalia.belvalia.ui.explore

import com.belvalia.belvalia.R

/**
 * The explore tab's "more" list of the recommended courses: the popular list's screen over the
 * explore tab's recommended courses.
 */
class RecommendedCourseFragment : PopularCourseFragment() {
    override val titleId = R.string.explore_recommended_course

    override fun courses() = viewModel.value.recommendedCourses
}
