/*
 * Suspending callable asking the view model to store the course's last viewed module.
 */
package app.classroom

class CourseUpdateJob(val viewModel: ClassroomViewModel, val courseId: String) {
	suspend operator fun invoke() {
		viewModel.saveLastViewedModule(courseId)
	}
}
