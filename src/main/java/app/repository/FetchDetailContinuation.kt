/*
 * Loads a course's feedback only when enabled; when disabled it throws FeatureDisabledException
 * before any API call is made.
 */
package app.repository

import app.errors.FeatureDisabledException

class FetchDetailContinuation(
        private val isEnabled: Boolean,
        private val repository: LearningRepository,
        private val courseId: String
) {
    suspend operator fun invoke() =
        if (!isEnabled) throw FeatureDisabledException()
        else repository.courseApi.getCourseFeedback(courseId)
}
