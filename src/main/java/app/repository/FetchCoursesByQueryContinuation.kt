/*
 * Fetches course prices that match query, with fixed numeric arguments and only the COURSE
 * category in the filter.
 */
package app.repository

import app.api.ProductCategory

class FetchCoursesByQueryContinuation(
        private val source: CourseRepository,
        private val query: String
) {
    suspend operator fun invoke(): List<CoursePriceResponse> {
        return source.courseApi.getProductPrices(query, null, 3, 3, setOf(ProductCategory.COURSE))
    }
}
