/*
 * A lecture's content: its id, the owning course's id and its assets.
 */
package course2

/**
 * getAssets returns a raw List, so the elements need a cast where they are used.
 */
interface LectureContent {
    val id: String?

    val courseId: String

    val assets: List<Any?>
}
