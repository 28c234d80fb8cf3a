/*
 * Forwards each new course id and survey flag pair to onSurveyChanged, but only once inquiry
 * messages are non-null.
 */
package app.weldelio

import androidx.lifecycle.asFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

// Combines the course id, the latest inquiry messages and the survey flag and forwards each distinct result
internal suspend fun WeldeLioViewModel.collectFlows() {
    // Empty ids become null and are dropped, so nothing is combined until a real id arrives.
    val courseIds = courseIdLiveData.asFlow()
        .map { it?.ifEmpty { null } }
        .filterNotNull()
    // A null inquiry list yields null, which is filtered out; distinctUntilChanged then skips a
    // pair equal to the last one, such as a new inquiry list with the same id and flag.
    combine(
        courseIds,
        inquiryViewModel.inquiryMessages.buffer(Channel.CONFLATED),
        surveyFlagLiveData.asFlow(),
    ) { courseId, inquiries, surveyFlag ->
        if (inquiries == null) null else courseId to surveyFlag
    }
        .filterNotNull()
        .distinctUntilChanged()
        .collect { survey ->
            onSurveyChanged(survey)
        }
}
