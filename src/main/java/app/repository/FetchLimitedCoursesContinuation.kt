/*
 * Explores products with a query map of limit 4 and category COURSE; LinkedHashMap keeps that
 * insertion order.
 */
package app.repository

class FetchLimitedCoursesContinuation(
        private val source: CourseRepository
) {
    suspend operator fun invoke(): List<CoursePriceResponse> {
        val limit = 4
        val params = LinkedHashMap<String, String>()
        params["limit"] = limit.toString()
        params["category"] = "COURSE"
        return source.courseApi.exploreProducts(params)
    }
}
