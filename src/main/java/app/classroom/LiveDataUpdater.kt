/*
 * Source callbacks that update one MediatorLiveData per kind and may also reset other ViewModel
 * selections or detach sources. Kinds 0 and 7 read the course once it stops loading and then stop
 * listening to it. Kinds 5, 6, 9, 10 and the default branch store a non-empty id only after
 * clearing other selection fields on the ViewModel. Other kinds recompute search results or toggle
 * chapter flags.
 */
package app.classroom

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState
import course2.CourseDetail
import course2.ImageWidth
import course2.Lecture

class LiveDataUpdater(
    val viewModel: ClassroomViewModel,
    val liveData: MediatorLiveData<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Same as the primary constructor, with the view model and LiveData arguments in swapped
     * order.
     */
    constructor(
        liveData: MediatorLiveData<Any?>,
        viewModel: ClassroomViewModel,
        kind: Int,
    ) : this(viewModel, liveData, kind)

    override fun invoke(it: Any?) {
        when(kind) {
            0 -> { // course title, taken once the course has loaded
                val state = it as InterestingCoursesState
                // Only a successful load fills an empty title, and a missing title becomes an
                // empty string. Any state other than LOADING, including failure, removes
                // courseResource as a source, so later reloads are not observed.
                if(state.state == LoadState.SUCCESS && (liveData.value as CharSequence?).isNullOrEmpty())
                    liveData.value = (state.data as CourseDetail?)?.title ?: ""
                if(state.state != LoadState.LOADING) liveData.removeSource(viewModel.courseResource)
            }

            1 -> { // toggle the flag of the given chapter
                val expandChapterId = it as String
                // Nothing happens for an empty id or before the map is seeded. An absent id counts
                // as true before negation, so toggling it stores false; {a=true} toggled on a
                // becomes {a=false}. Posting an empty id to toggleChapterId then clears the
                // request.
                if(expandChapterId.isNotEmpty() && !(liveData.value as Map<*, *>?).isNullOrEmpty()) {
                    val currentMap = (liveData.value as Map<String, Boolean>?) ?: mapOf()
                    val newMap = LinkedHashMap<String, Boolean>(currentMap)
                    newMap[expandChapterId] = !(newMap[expandChapterId] ?: true)
                    liveData.value = newMap
                    viewModel.toggleChapterId.postValue("")
                }
            }

            2 -> {
                val keyword = it as String
                // Kinds 2 and 3 both call searchKeyword, passing the query or the module list
                // respectively.
                liveData.value = viewModel.searchKeyword(query = keyword)
            }

            3 -> {
                val courses = it as List<Any?>
                liveData.value = viewModel.searchKeyword(modules = courses)

            }

            4 -> {
                val id = it as String?
                liveData.removeSource(viewModel.filteredItems)
                if(id == viewModel.playbackRate.value) liveData.value = listOf<Any?>()
                else if(id == viewModel.selectedLectureId.value) {
                    val source = viewModel.filteredItems
                    liveData.addSource(source, Observer(LiveDataSetter(liveData, 4)))
                }
            }

            5 -> {
                val url = it as String?
                if(!url.isNullOrEmpty()) {
                    // Kind 5 clears playbackRate to an empty string and currentVideoQuality before
                    // storing the URL.
                    viewModel.playbackRate.value = ""
                    viewModel.currentVideoQuality.value = ""
                    liveData.value = url
                }
            }

            6 -> {
                val url = it as String?
                if(!url.isNullOrEmpty()) {
                    // Kind 6 clears selectedLectureId instead of playbackRate, and also clears
                    // currentVideoQuality.
                    viewModel.selectedLectureId.value = ""
                    viewModel.currentVideoQuality.value = ""
                    liveData.value = url
                }
            }

            7 -> { // course cover image, taken once the course has loaded
                val courses = it as InterestingCoursesState
                if(courses.state == LoadState.SUCCESS && (liveData.value as CharSequence?).isNullOrEmpty())
                    liveData.value = (courses.data as CourseDetail?)?.coverImageUrl ?: ""
                if(courses.state != LoadState.LOADING) liveData.removeSource(viewModel.courseResource)
            }

            8 -> { // lecture preview image, falling back to the course cover
                val lecture = it as Lecture?
                if(lecture != null) {
                    val videoUrl = lecture.lecturePreviewImageUrlWithWidth(
                        ImageWidth.W600)
                    // Prefers the lecture's preview at width W600 and falls back to the course
                    // cover, or to an empty string when no course is loaded; a null lecture leaves
                    // the value unchanged.
                    val courseImageUrl = ((viewModel.courseResource.value as InterestingCoursesState?)
                        ?.data as CourseDetail?)?.coverImageUrl?.run { this } ?: ""
                    liveData.value = videoUrl.ifEmpty { courseImageUrl }
                }
            }

            9 -> {
                val currentModule = it as String?
                if(!currentModule.isNullOrEmpty()) {
                    // Kind 9 clears these two fields to null rather than to empty strings.
                    viewModel.currentVideoQuality.value = null
                    viewModel.selectedAssignmentId.value = null
                    liveData.value = currentModule
                }
            }

            10 -> {
                val id = it as String?
                if(!id.isNullOrEmpty()) {
                    // Kind 10 clears four selections before storing the id.
                    viewModel.playbackRate.value = ""
                    viewModel.selectedLectureId.value = ""
                    viewModel.currentModuleItem.value = null
                    viewModel.selectedAssignmentId.value = null
                    liveData.value = id
                }
            }

            else -> {
                val id = it as String?
                if(!id.isNullOrEmpty()) {
                    // The default branch clears currentVideoQuality in place of
                    // selectedAssignmentId.
                    viewModel.playbackRate.value = ""
                    viewModel.selectedLectureId.value = ""
                    viewModel.currentModuleItem.value = null
                    viewModel.currentVideoQuality.value = null
                    liveData.value = id
                }
            }
        }
    }

}
