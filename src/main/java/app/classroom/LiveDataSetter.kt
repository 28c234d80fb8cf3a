/*
 * A single-argument callback that writes into one MediatorLiveData, with kind choosing how the
 * input is shaped, for use as a source observer. Some kinds copy the input straight through;
 * others derive a value (a chapter map, a course title or cover URL, a random sample) and skip the
 * write when it would change nothing.
 */
package app.classroom

import androidx.lifecycle.MediatorLiveData
import app.belvalia.InterestingCoursesState
import course2.Chapter
import course2.CourseDetail

class LiveDataSetter(
    val liveData: MediatorLiveData<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                // The map is seeded only once: while the LiveData holds any value, later chapter
                // lists are ignored, so earlier toggles survive. Chapters a and b produce {a=true,
                // b=true}.
                val chapters = it as List<Chapter>?
                if(!chapters.isNullOrEmpty() && liveData.value == null) {
                    // chapter id -> flag, every chapter starts as true
                    val map = chapters.associate { chapter -> chapter.id to true }
                    liveData.value = map
                }
            }

            1 -> {
                // Kind 1 ignores its input and always writes false.
                liveData.value = false
            }

            2 -> {
                liveData.value = it as Map<String, Boolean>?
            }

            3 -> {
                liveData.value = it as Map<String, Boolean>?
            }

            4 -> {
                liveData.value = it as List<*>?
            }

            // A missing course or title yields an empty string, and the write is skipped when it
            // equals the current value.
            5 -> { // course title
                val courses = it as InterestingCoursesState
                val course = courses.data as CourseDetail?
                if(liveData.value != course?.title.orEmpty())
                    liveData.value = (courses.data as CourseDetail?)?.title.orEmpty()
            }

            6 -> { // course cover image
                val courses = it as InterestingCoursesState
                val course = courses.data as CourseDetail?
                if(liveData.value != course?.coverImageUrl && course?.coverImageUrl != null)
                    liveData.value = course.coverImageUrl
            }

            else -> {   // three random entries
                // Takes at most three entries after shuffling, so a two-item list yields both in
                // random order, and a null input writes null.
                val courseTitleIds = (it as List<*>?)?.shuffled()?.take(3)
                liveData.value = courseTitleIds
            }
        }
    }

}
