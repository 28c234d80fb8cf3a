/*
 * Handles a tap on a search item according to kind. Kinds 0 and 1 cast the value to a course, send
 * a course-location analytics event tagged with their own source, and pass the course's id, title
 * and cover image to onSelect. Any other kind treats the value as an autocomplete product.
 */
package app.search.ui

import course2.CourseSummary
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct

class SearchClickHandler(
    private val viewModel: SearchViewModel,
    private val onSelect: (String?, String?, String?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val course = value as CourseSummary
                viewModel.analyticsManager.sendCourseLocationEvent(course, "courseList", null, null)
                onSelect(course.id, course.title, course.coverImageUrl)
            }

            1 -> {
                val course = value as CourseSummary
                viewModel.analyticsManager.sendCourseLocationEvent(course, "searchBar", "recommendContent", null)
                onSelect(course.id, course.title, course.coverImageUrl)
            }

            else -> {
                val product = value as MyAutocompleteProduct
                // A product with an empty or missing id, title or image URL is ignored: it is
                // neither tracked nor selected.
                if (!product.id.isNullOrEmpty() && !product.title.isNullOrEmpty() && !product.image?.url.isNullOrEmpty()) {
                    viewModel.trackSearchEvent("searchContent", product.title)
                    onSelect(product.id, product.title, product.image?.url ?: "")
                }
            }
        }
    }
}
