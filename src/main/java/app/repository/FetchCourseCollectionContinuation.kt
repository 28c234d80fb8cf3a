/*
 * Fetches course prices with no query, fixed numeric arguments and only the COURSE category.
 */
package app.repository

import app.api.ProductCategory

class FetchCourseCollectionContinuation(
        private val source: CourseRepository
) {
    suspend operator fun invoke(): List<CoursePriceResponse> {
        return source.courseApi.getProductPrices(null, 3, 3, null, setOf(ProductCategory.COURSE))
    }
}
