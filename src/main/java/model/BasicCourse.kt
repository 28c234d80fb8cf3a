package model

/** A course as the `courses` table holds it, for LearningRepository.fetchCourse. */
data class BasicCourse(
    val id: String,
    val title: String,
    val coverImageUrl: String
)
