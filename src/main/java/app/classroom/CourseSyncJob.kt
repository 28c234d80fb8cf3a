/*
 * Suspending callable that saves this course as the last viewed module.
 */
package app.classroom

class CourseSyncJob(val viewModel: ClassroomViewModel, val courseId: String) {
	suspend operator fun invoke() {
		viewModel.saveLastViewedModule(courseId)
	}
}
