/*
 * Lecture-load action carrying the failure's throwable, which may be null.
 */
package app.explore

data class ApiFailed(val throwable: Throwable?) : LoadLectureAction()
