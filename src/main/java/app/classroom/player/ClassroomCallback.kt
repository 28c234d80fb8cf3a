/*
 * Routes classroom screen events to a ClassroomFragment. Each ClassroomCallback is built with an
 * integer kind, and invoke casts its single untyped argument to whatever that kind expects before
 * acting on the fragment, its view model, the player views and analytics. The kinds cover
 * reloading, player UI toggles, saving playback settings, tab and lecture clicks, opening links
 * and certificates, and seeking to, editing, copying or deleting notes; any kind not matched falls
 * through to note deletion. Slow work runs in coroutines launched in the view model's scope. Kinds
 * 16 and 17 hand a fresh callback of kind 19 or 18 to their continuation, which uses it to open
 * the fetched URL. Most analytics events go out twice through two analytics calls, each with its
 * own action code.
 */
package app.classroom.player

import android.content.pm.ActivityInfo
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics2.ClassroomEvent
import app.analytics2.CourseEvent
import app.analytics2.LectureAction
import app.analytics2.ResourceTabAction
import app.analytics2.TabClickAction
import app.classroom.ActionToReviews
import app.classroom.ApplyVideoQualityCoroutine
import app.classroom.CertificateAcquiredContinuation
import app.classroom.CertificatesAcquiredContinuation
import app.classroom.CourseCompletedState
import app.classroom.DeleteNoteCoroutine
import app.classroom.FinishedState
import app.classroom.InClassroomProgressState
import app.classroom.NotAcquired
import app.classroom.NotRated
import app.classroom.NotStartedState
import app.classroom.Section
import app.core2.copyToClipboard
import app.core2.orFalse
import app.core2.orZeroFloat
import app.db.entity.ZenteNiaStatsExtEntity
import app.navigation3.UrlOpener
import app.ui.screens.buildAssignmentsUrl
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.LectureNote
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.Lecture
import course2.ModuleItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modules.itemsOfType

/**
 * One instance serves one event type: kind is fixed at construction and picks the branch invoke
 * runs, so the same class can be passed wherever a one-argument listener is needed.
 */
class ClassroomCallback(private val fragment: ClassroomFragment, private val kind: Int) : Function1<Any?, Unit>{

  /**
   * Every branch casts the argument with as, so passing a value of the wrong type for this kind
   * throws a ClassCastException instead of being ignored.
   */
  override  fun invoke(any: Any?) {
        when (kind) {
            // Kinds 0 and 1 behave identically and just reload the classroom.
            0-> {
                fragment.loadClassroom()
            }
            1-> {
                fragment.loadClassroom()
            }
            2->{ // toggle note features
                val useNote=any as Boolean
                // The same flag drives the toolbar menu item and both player views, so the
                // windowed and fullscreen layouts keep the note features in step when the user
                // switches between them.
                fragment.toolbar.menu.findItem(2131361868).isVisible=useNote
                fragment.windowedPlayerView.setUseNote(useNote)
                fragment.fullscreenPlayerView.setUseNote(useNote)
            }
            3->{
                // A null lecture or a null title leaves the fullscreen title as an empty string.
                val lecture=any as Lecture?
                fragment.fullscreenPlayerView.setFullScreenTitle(lecture?.title.orEmpty())
            }
            4-> { // track course info with the current completion state
                val zenteNiaStatsExtEntity= any as ZenteNiaStatsExtEntity?
                if (zenteNiaStatsExtEntity!=null){
                    // The analytics below need both the course summary and the loaded modules; if
                    // either is missing nothing is sent, but the course detail panel is still
                    // hidden further down.
                    val summary=fragment.viewModel.courseSummary
                    if (summary!=null){
                       val modules= fragment.viewModel.modules.value
                        if (modules!=null){
                            val sections=modules.itemsOfType(ModuleItemType.Lecture)
                            // lectureCount counts lecture-type items that have assets, while
                            // creationCount counts the same items that have description content
                            // blocks, so one item can add to both counts.
                            val lectureCount=sections.count { it.assets.isNotEmpty() }
                            val creationCount=sections.count {
                                it.descriptionContentBlocks.isNotEmpty()
                            }
                            val progress=zenteNiaStatsExtEntity.progress.orZeroFloat()
                            val assignmentProgress=zenteNiaStatsExtEntity.assignmentProgress.orZeroFloat()
                            val certificateAcquired=zenteNiaStatsExtEntity.isCertificateAcquired.orFalse()
                            val rated=zenteNiaStatsExtEntity.isRated.orFalse()
                            // The checks run in order and the first match wins: progress 0 gives
                            // NotStartedState, progress 0.5 gives InClassroomProgressState, and
                            // progress 1.0 with assignmentProgress 0.3 gives CourseCompletedState.
                            // Missing values count as 0 or false.
                            val state= if (progress==0.0f) NotStartedState
                                else if (progress<1.0f) InClassroomProgressState
                                else if (assignmentProgress<1.0f) CourseCompletedState
                                else if (!certificateAcquired) NotAcquired
                                else if (!rated) NotRated
                                else FinishedState
                            // NotRated and FinishedState share one status, so the events cannot
                            // tell a rated course from an unrated one once the certificate is
                            // acquired.
                            val status= when (state) {
                                is NotStartedState -> "notStart"
                                is InClassroomProgressState -> "inProgress"
                                is CourseCompletedState -> "completedCourse"
                                is NotAcquired -> "completedAssignment"
                                is NotRated, is FinishedState -> "completedCertificated"
                            }
                            // The two events carry the same payload and differ only in their final
                            // numeric argument.
                            fragment.analyticsManager.dispatchEvent(
                                ClassroomEvent.CLASSROOM_INFO_ACTION,
                                ResourceTabAction(
                                    summary.title,
                                    summary.id,
                                    creationCount,
                                    status,
                                    lectureCount,
                                    0
                                )
                            )
                            fragment.analyticsManager.sendToAppsFlyer(
                                ClassroomEvent.CLASSROOM_INFO_ACTION,
                                ResourceTabAction(
                                    summary.title,
                                    summary.id,
                                    creationCount,
                                    status,
                                    lectureCount,
                                    1
                                )
                            )
                        }
                    }
                    // This runs whenever the stats entity is non-null, even when no event was sent
                    // because the summary or modules were missing.
                    fragment.viewModel.courseDetailVisible.value = false
                }
            }
            5-> { // restore orientation when a non-lecture item is selected
                // A null lecture has a null type, which is not Lecture, so the orientation restore
                // below runs for it as well.
                val data= any as Lecture?
                if(data?.type !=course2.ModuleItemType.Lecture){
                    // On phones the portrait reset happens only when the activity is not already
                    // portrait; on tablets it happens only while the fullscreen LiveData is true,
                    // and the two cases pass different flags to updateOrientation.
                    if (!fragment.isTablet){
                        if(fragment.requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            fragment.updateOrientation(fragment.requireActivity(), true,false)
                    }else{
                        if(fragment.fullscreenLiveData.value == true)
                            fragment.updateOrientation(fragment.requireActivity(), true,true)
                    }
                }
            }
            6-> { //autoplay
                if (any as Boolean){
                    val currentLecture=fragment.viewModel.currentLectureId.value
                    val nextLecture=if (currentLecture!=null){
                        // Flattens the section lists of all modules in order into one list, so the
                        // next lecture can come from the following module.
                        val sections=fragment.viewModel.modules.value?.fold(mutableListOf<Section>()){ acc,it -> acc.apply { addAll(it.sectionList) }}
                        if (sections!=null){
                            sections.filter { it.type==ModuleItemType.Lecture }.let {list->
                                val index=list.indexOfFirst { it.item.id==currentLecture.id }
                                // With lectures [A, B, C] and current B the index is 1, so C is
                                // next; with current C, getOrNull(3) gives null and no next
                                // lecture is shown. An id that is not found also gives null.
                                if (index>-1)
                                    list.getOrNull(index+1)
                                else null
                            }
                        } else null
                    } else null

                    // With no next lecture the title is null, and both countdown subtitles are
                    // cleared to an empty string rather than keeping stale text.
                    val title= if (nextLecture!=null)
                        fragment.getString(R.string.classroom_next_title,nextLecture.displayCounter.toString(),nextLecture.item.title)
                    else null

                    fragment.binding.layoutClassroomWindowed.countdownContainer.subtitle.text=title.orEmpty()
                    fragment.binding.layoutClassroomFullscreen.countdownContainer.subtitle.text=title.orEmpty()
                }
            }
            // Hands the chosen playback speed to the view model to be persisted.
            7->{
                val info=any as PlaybackSpeedInfo
                fragment.viewModel.savePlaybackSpeed(info)
            }
            8->{
                // Hands the chosen subtitle track to the view model to be persisted.
                val textTrack=any as TextTrack
                fragment.viewModel.saveSubtitleTrack(textTrack)
            }
            9->{ //apply video quality
                val quality=any as MyVideoQuality
                val viewModel=fragment.viewModel
                // Launching in viewModelScope ties the quality change to the view model's
                // lifetime, so it is cancelled when the view model is cleared rather than when the
                // fragment view goes away.
                viewModel.viewModelScope.launch(
                    block= ApplyVideoQualityCoroutine(fragment,viewModel,quality)
                )
            }
            10->{ // preload preview images
                val previewUrls=any as List<String>?
                previewUrls!!.map {
                    // ViewSizeResolver waits for the preview view to be measured, so each image is
                    // decoded at the size of the fullscreen preview view before it is enqueued.
                    ImageRequest.Builder(fragment.requireContext())
                        .data(it)
                        .size(
                            ViewSizeResolver(fragment.binding.layoutClassroomFullscreen.ivVideoPreview)
                        )
                        .build()
                }
                    .forEach {
                        fragment.imageLoader.enqueue(it)
                    }
            }
            11->{
                val index=any as Int
                // An index outside popupOptions gives null and clears the selected option instead
                // of throwing.
                fragment.viewModel.selectedPopupOption.value=fragment.viewModel.popupOptions.getOrNull(index)
                // The popup is dismissed only when the pair's first element is non-null.
                fragment.popupMenu.first?.dismiss()
            }
            12->{
                val clickedTabId=any as String
                // Any tab id not listed here does nothing. The course detail tab only shows the
                // panel and sends no analytics, while the other two send analytics only when a
                // course summary exists.
                when(clickedTabId){
                    "TAB_ID_COURSE_DETAIL"->fragment.viewModel.courseDetailVisible.value=true
                    "TAB_ID_LECTURE_LIST"-> fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.dispatchEvent(ClassroomEvent.CLASSROOM_INFO_ACTION,TabClickAction(it.title,it.id,4))
                        fragment.analyticsManager.sendToAppsFlyer(ClassroomEvent.CLASSROOM_INFO_ACTION,TabClickAction(it.title,it.id,5))
                    }
                    "TAB_ID_NOTE"-> fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.dispatchEvent(ClassroomEvent.CLASSROOM_INFO_ACTION,TabClickAction(it.title,it.id,0))
                        fragment.analyticsManager.sendToAppsFlyer(ClassroomEvent.CLASSROOM_INFO_ACTION,TabClickAction(it.title,it.id,1))
                    }
                }
            }
            13->{
                val courseId=any as String
                // An empty course id skips everything. Otherwise the analytics event and opening
                // the link are checked separately, so either can happen without the other.
                if (courseId.isNotEmpty()){
                    fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.sendResourceEvent("resources",true,it.title,it.id,null,null,null,null)
                    }
                    fragment.viewModel.currentLectureId.value?.let {
                        // The assignments URL is built from the course id and the current
                        // lecture's id and opened in a custom tab.
                        UrlOpener.openChromeCustomTab(fragment.webViewController, buildAssignmentsUrl(courseId,it.id))
                    }
                }
            }
            14->{
                val moduleItem=any as Lecture
                val course=fragment.viewModel.courseSummary
                if (course!=null){
                    // The analytics event is sent only when both the course summary and the module
                    // containing this item are found.
                    val section = fragment.viewModel.findModuleById(moduleItem.id)
                    if (section!=null){
                        fragment.analyticsManager.dispatchEvent(CourseEvent.LECTURE_ITEM_CLICK,LectureAction(course.title,course.id,section.title,section.id,moduleItem.title,moduleItem.id,2))
                        fragment.analyticsManager.sendToAppsFlyer(CourseEvent.LECTURE_ITEM_CLICK,LectureAction(course.title,course.id,section.title,section.id,moduleItem.title,moduleItem.id,3))
                    }
                }
                // Non-lecture items are only logged; only lecture items change the selected
                // lecture.
                if (moduleItem.type==ModuleItemType.Lecture){
                    fragment.viewModel.selectLecture(moduleItem.lectureId)
                }
            }
            15->{
                val courseId=any as String
                if (courseId.isNotEmpty()){
                    fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.sendCourseLinkEvent("classroom","resources",it.title,it.id)
                    }
                    // Navigation to reviews happens whenever the course id is non-empty, even
                    // without a course summary.
                    fragment.findNavController().navigate(ActionToReviews(courseId))
                }
            }
            16->{
                val courseId=any as String
                if (courseId.isNotEmpty()){
                    fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.sendCertificateEvent(it.title,it.id, false)
                    }
                    val viewModel=fragment.viewModel
                    // The continuation reports its result through this kind-19 callback, which
                    // opens the returned URL.
                    val callback=ClassroomCallback(fragment,19)
                    // The loading flag is raised before the coroutine starts, so the UI shows
                    // progress while the certificate request runs.
                    viewModel.isLoading.value=true
                    viewModel.viewModelScope.launch(block=CertificateAcquiredContinuation(viewModel,courseId,callback))
                }
            }
            17->{
                val courseId=any as String
                if (courseId.isNotEmpty()){
                    fragment.viewModel.courseSummary?.let {
                        fragment.analyticsManager.sendCertificateEvent(it.title,it.id, true)
                    }
                    val viewModel=fragment.viewModel
                    // Same flow as kind 16 but for several certificates; the result comes back
                    // through kind 18.
                    val callback=ClassroomCallback(fragment,18)
                    viewModel.isLoading.value=true
                    viewModel.viewModelScope.launch(block=CertificatesAcquiredContinuation(viewModel,courseId,callback))
                }

            }
            18->{ // open the fetched url
                val url=any as String
                // Kinds 18 and 19 both receive a URL from the certificate continuations and open
                // it in a custom tab.
                UrlOpener.openChromeCustomTab(fragment.webViewController,url)
            }
            19->{ // open the fetched url
                val url=any as String
                UrlOpener.openChromeCustomTab(fragment.webViewController,url)
            }
            20->{ //seek to
                val lectureNote=any as LectureNote
                val lecture=lectureNote.section?.item
                if (lecture!=null){
                    // The note time is multiplied by 1000 to get milliseconds, so a note at 75
                    // gives 75000.
                    val duration=lectureNote.noteEntity.time*1000L
                    if (lecture.type==ModuleItemType.Lecture){
                        // If the note belongs to the lecture already playing, the player seeks
                        // directly.
                        if (lecture==fragment.viewModel.currentLectureId.value){ //if videoId is the same as clicked one
                            fragment.viewModel.playerController.seekTo(duration)
                        }else{  // *note list item auto play
                            // The offset is stored before selectLecture runs, so it is already in
                            // place when the newly selected lecture is set up.
                            fragment.viewModel.pendingSeekMillis=duration
                            fragment.viewModel.selectLecture(lecture.lectureId)
                        }
                    }
                }
            }
            21->{
                val lectureNote=any as LectureNote
                val note=lectureNote.noteEntity
                val course=fragment.viewModel.courseSummary
                // The note event is sent only when the course, chapter and section are all
                // present; the note is shown either way.
                if (course!=null){
                    val chapter=lectureNote.chapter
                    if (chapter!=null){
                        val section=lectureNote.section
                        if (section!=null){
                            fragment.analyticsManager.dispatchEvent(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,4))
                            fragment.analyticsManager.sendToAppsFlyer(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,5))
                        }
                    }
                }
                // Opens the note through showNote without the isNew argument that kind 23 passes
                // as false.
                fragment.showNote(note)
            }
            22->{
                val lectureNote=any as LectureNote
                val note=lectureNote.noteEntity
                val course=fragment.viewModel.courseSummary
                if (course!=null){
                    val chapter=lectureNote.chapter
                    if (chapter!=null){
                        val section=lectureNote.section
                        if (section!=null){
                            fragment.analyticsManager.dispatchEvent(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,0))
                            fragment.analyticsManager.sendToAppsFlyer(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,1))
                        }
                    }
                }
                if (note!=null){
                    // The clipboard label is the fixed prefix plus the note id, so note 42 gets
                    // the label DEMOAPP_NOTE_CONTENT_42; setCopySuccessState receives the copy
                    // result.
                    val label= "DEMOAPP_NOTE_CONTENT_"+note.noteId
                    fragment.requireContext().copyToClipboard(label,note.noteText,fragment.viewModel::setCopySuccessState)
                }
            }
            23->{
                val lectureNote=any as LectureNote
                val note=lectureNote.noteEntity
                val course=fragment.viewModel.courseSummary
                if (course!=null){
                    val chapter=lectureNote.chapter
                    if (chapter!=null){
                        val section=lectureNote.section
                        if (section!=null){
                            fragment.analyticsManager.dispatchEvent(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,8))
                            fragment.analyticsManager.sendToAppsFlyer(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,9))
                        }
                    }
                }
                // Reuses showNote with isNew set to false, so the existing note is opened for
                // editing.
                fragment.showNote(note,isNew = false)
            }
            else->{
                // Every kind not listed above, including negative values, ends up here and is
                // treated as a note deletion.
                val lectureNote=any as LectureNote
                val note=lectureNote.noteEntity
                val course=fragment.viewModel.courseSummary
                if (course!=null){
                    val chapter=lectureNote.chapter
                    if (chapter!=null){
                        val section=lectureNote.section
                        if (section!=null){
                            fragment.analyticsManager.dispatchEvent(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,6))
                            fragment.analyticsManager.sendToAppsFlyer(CourseEvent.NOTE_ACTION,LectureAction(course.title,course.id,chapter.title,chapter.id,section.item.title,section.item.id,7))
                        }
                    }
                }
                val viewModel=fragment.viewModel
                val noteId=note.noteId
                // The deletion runs on Dispatchers.IO in viewModelScope, off the main thread and
                // tied to the view model's lifetime.
                viewModel.viewModelScope.launch(Dispatchers.IO, block=DeleteNoteCoroutine(viewModel,noteId))
            }

        }
    }
}
