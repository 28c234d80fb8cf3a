package app.weldelio

import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import kotlinx.coroutines.flow.flowOf

// Emits nothing without a survey; otherwise loads the courses for its id and flag
internal suspend fun WeldeLioViewModel.loadInterestingCourses(survey: Pair<String?, Boolean?>?) = if (survey == null) flowOf() else {
    val flag = survey.second
    // survey.first must be non-null or this throws. A null flag is fetched as false but reaches
    // asCourse unchanged.
    courseRepository.fetchByKeyAsResult(survey.first!!, flag.orFalse(), inquiryAnswers = false,).map {
        it.asCourse(flag)
    }.asFlow()
}

// Emits nothing without a category id; otherwise loads the courses of the category
internal suspend fun WeldeLioViewModel.loadCategoryCourses(categoryId: String?) = if (categoryId.isNullOrEmpty()) flowOf() else {
    // Null or empty ids give an empty flow without touching the repository.
    courseRepository.fetchCollectionFlow(categoryId)
}
