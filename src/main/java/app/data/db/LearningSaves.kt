package app.data.db

import app.db.entity.AssignmentCreationEntity
import app.db.entity.QuizEntity
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.AssignmentCreationResponse
import com.belvalia.belvalia.data.apiresponses.LectureQuizResponse

/** A course's assignment creations of the user (LearningRepository.syncCourseCategories). */
suspend fun BelvaliaDatabase.saveAssignmentCreations(list: List<AssignmentCreationResponse>) =
    getAssignmentCreationDao().insertAll(list.map { AssignmentCreationEntity(it.id, it.status, it.ownerId, it.assignmentId, it.courseId) })

/** A course's quiz results of the user (LearningRepository.syncCourseReviews). */
suspend fun BelvaliaDatabase.saveQuizzes(list: List<LectureQuizResponse>) =
    getQuizDao().insertAll(list.map { QuizEntity(it.quizId, it.id, it.userId, it.courseId, it.isPassed, it.status) })
