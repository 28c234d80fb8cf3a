package app.weldelio

/**
 * Invoking with a null courseId throws NullPointerException before any fetch starts.
 */
class CourseLoadContinuation(
    val viewModel: WeldeLioViewModel,
    val courseId: String?,
) {

    // Fetches the course for the given id; courseId is expected to be set at this point.
    suspend operator fun invoke() =
        viewModel.courseRepository.courseService.fetchCourse(courseId!!)
}
