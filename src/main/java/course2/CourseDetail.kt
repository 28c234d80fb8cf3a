/*
 * Extends the course summary with detail-page fields: intro video, estimated length, learning
 * goals, audience, tools, background and description blocks.
 */
package course2

/**
 * The estimated length is a boxed Integer in minutes. It may be null, and unboxing a null throws.
 */
interface CourseDetail : CourseSummary {
    val estimatedCourseVideoLengthInMinutes: Int?

    val video: CourseVideo?

    val willLearn: String

    val metaDescription: String

    val descriptionContentBlocks: List<Any?>

    val requiredTools: String

    val targetGroup: String

    val recommendedBackground: String
}
