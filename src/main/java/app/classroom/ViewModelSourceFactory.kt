/*
 * Builds, on each call, a new observable source for the classroom view model: LiveData, a Flow or
 * a StateFlow. Most flow-based cases are bridged to LiveData with asLiveData, which collects only
 * while it has active observers. Several cases merge LiveData inputs in a MediatorLiveData, where
 * each source's observer recomputes the merged value. Others pass flows through combine into a
 * combining function object.
 */
package app.classroom

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import announcement.SuspendCollector
import app.core2.ActiveNetworkCheck
import app.core2.AllNetworksCheck
import app.classroom.player.SyncPlaybackParameters
import app.player.viewmodel.FlowWrapper
import app.ui.compose.ResultMapper
import com.belvalia.belvalia.util.video.settings.buildSettingsLiveData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/** Builds one of the classroom view model's observable sources, chosen by [caseIndex]. */
class ViewModelSourceFactory(
    private val viewModel: ClassroomViewModel,
    private val caseIndex: Int,
) : Function0<Any> {
    /**
     * The return type is Any, so callers must cast to the type their index produces. Indexes above
     * 28 and negative ones fall to the else branch.
     */
    override fun invoke(): Any {
        // Only the network checks in cases 3 and 10 use the application.
        val application = viewModel.application
        return when (caseIndex) {
            // Cases 0 to 2 wrap a view model flow with a SwitchingFlow case number and bridge it
            // to LiveData.
            0    -> SwitchingFlow(viewModel.titleFlow, case = 5).asLiveData()
            1    -> SwitchingFlow(viewModel.loadStateFlow, case = 0).asLiveData()
            2    -> SwitchingFlow(viewModel.noteFlow, case = 4).asLiveData()
            // The result is a cold callbackFlow, so its producer runs anew for each collector.
            3    -> callbackFlow(
                   AllNetworksCheck(application)
                   )
            // Case 4 stays a Flow and drops consecutive equal values. Case 5 is returned
            // unbridged.
            4    -> SwitchingFlow(viewModel.tabFlow, case = 1).distinctUntilChanged()
            5    -> SwitchingFlow(viewModel.quizFlow, case = 3)
            6    -> {
                // No initial value is set, so observers see nothing until either source emits. The
                // mediator observes its sources only while it is active.
                val mediatorLiveData = MediatorLiveData<Float>()
                val currentLectureId = viewModel.getCurrentModuleItem()
                mediatorLiveData.addSource(
                    currentLectureId, Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 5)
                ))
                val previousLectureId = viewModel.getPlaybackRate()
                mediatorLiveData.addSource(
                    previousLectureId, Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 6)
                ))
                mediatorLiveData
            }
            7    -> {
                // Uses the same pattern over three sources (selected lecture, selected assignment,
                // video quality) with updater cases 9 to 11.
                val mediatorLiveData = MediatorLiveData<Pair<Int, String>>()
                val lectureId = viewModel.getSelectedLectureId()
                mediatorLiveData.addSource(
                    lectureId, Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 9)
                ))
                val previousLectureId = viewModel.getSelectedAssignmentId()
                mediatorLiveData.addSource(
                    previousLectureId, Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 10)
                ))
                mediatorLiveData.addSource(
                    viewModel.videoQualityState, Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 11)
                ))
                mediatorLiveData
            }
            // transformLatest cancels a running RepositoryLoadTask when a new playback rate
            // arrives, so only the newest rate's work completes.
            8    -> viewModel.getPlaybackRate().asFlow()
                   .transformLatest(RepositoryLoadTask(0, viewModel))
                   .asLiveData()
            // switchMap is attached to the LiveData that chapterList holds at build time. The
            // StateFlow starts at null and collects eagerly in viewModelScope until the view model
            // is cleared.
            9    -> viewModel.chapterList.value.switchMap(LectureMapper(viewModel, 1))
                   .asFlow().stateIn(
                        viewModel.viewModelScope, SharingStarted.Eagerly, null
                   )
            10   -> callbackFlow(
                    ActiveNetworkCheck(application)
                   )
            // combine calls QualitySelector only after all three flows have emitted once; until
            // then the StateFlow holds null.
            11   -> combine(
                    viewModel.lectureState,
                    viewModel.qualityFlow().asFlow(),
                    viewModel.playbackPosition,
                    QualitySelector(viewModel, 0)
                    ).stateIn(
                    viewModel.viewModelScope, SharingStarted.Eagerly, null
                   )
            12   -> MappedFlow(viewModel.getCurrentLecture().asFlow(), 0).asLiveData()
            13   -> {
                // Setting null here means a new observer receives null at once, before either
                // source emits.
                val mediatorLiveData = MediatorLiveData<Boolean?>()
                mediatorLiveData.value = null
                // Here the mediator is passed before the view model, unlike in cases 6 and 7.
                val noteState = viewModel.noteEditor.value
                mediatorLiveData.addSource(
                    noteState, Observer(
                    LiveDataUpdater(mediatorLiveData, viewModel, 2)
                ))
                mediatorLiveData.addSource(
                    viewModel.saveState, Observer(
                    LiveDataUpdater(mediatorLiveData, viewModel, 3)
                ))
                mediatorLiveData
            }
            14   -> {
                // Each emitted value is itself a MediatorLiveData.
                val mediatorLiveData = MediatorLiveData<MediatorLiveData<*>>()
                val previousLectureId = viewModel.currentModuleId
                mediatorLiveData.addSource(
                    previousLectureId, Observer(
                    LiveDataUpdater(mediatorLiveData, viewModel, 7)
                ))
                mediatorLiveData.addSource(
                    viewModel.getCurrentLectureId(), Observer(
                    LiveDataUpdater(viewModel, mediatorLiveData, 8)
                ))
                mediatorLiveData
            }
            // Case 15 combines subtitles with download state. Cases 16 to 18 combine selected
            // quality, lecture content and current lecture id, and case 16 also adds download
            // state.
            15   -> combine(
                    viewModel.subtitleFlow,
                    viewModel.downloadState.asFlow(),
                    SectionTitleLookup(0, viewModel)
                   ).asLiveData()
            // selectedQualityState.value is read once here, so the flow follows the LiveData held
            // at build time.
            16   -> combine(
                    viewModel.selectedQualityState.value.asFlow(),
                    viewModel.lectureContent.asFlow(),
                    viewModel.getCurrentLectureId().asFlow(),
                    viewModel.downloadState.asFlow(),
                    QuizCompletionCheck(5)
                   ).asLiveData()
            17   -> combine(
                    viewModel.selectedQualityState.value.asFlow(),
                    viewModel.lectureContent.asFlow(),
                    viewModel.getCurrentLectureId().asFlow(),
                    AssignmentQuizCheck(4)
                   ).asLiveData()
            18   -> combine(
                    viewModel.selectedQualityState.value.asFlow(),
                    viewModel.lectureContent.asFlow(),
                    viewModel.getCurrentLectureId().asFlow(),
                    AssignmentCheck(viewModel)
                    ).asLiveData()
            // The combined value is recomputed whenever either lecture content or the current
            // lecture id emits.
            19   -> combine(
                    viewModel.lectureContent.asFlow(),
                    viewModel.getCurrentLectureId().asFlow(),
                    AssignmentStatusPredicate(3, 0)
                   ).asLiveData()
            20   -> combine(
                       viewModel.notesFilter.value.asFlow(),
                       viewModel.noteSort.value.asFlow(),
                       EitherFlagCheck(3)
                   ).asLiveData()
            21   -> MappedFlow(viewModel.getLectures().asFlow(), 2).asLiveData()
            22   -> {
                       val mediatorLiveData = MediatorLiveData<Boolean>()
                       // Holds false until the first lecture id arrives.
                       mediatorLiveData.value = false
                       // Repeated equal ids are skipped, so LiveDataSetter runs only when the
                       // selection changes.
                       val flow = viewModel.getSelectedLectureId().distinctUntilChanged()
                       mediatorLiveData.addSource(
                       flow, Observer(
                       LiveDataSetter(mediatorLiveData, 1)
                       ))
                       mediatorLiveData
                   }
            23   -> viewModel.playerController.trackList.asLiveData()
            24   -> buildSettingsLiveData(viewModel)
            // A fresh holder that starts at null; no source feeds it here.
            25   -> MutableLiveData<MobileModuleSetting?>(null)
            26   -> viewModel.subtitles.switchMap(ResultMapper(1))
            // SyncPlaybackParameters runs inside a callbackFlow, so each collector gets its own
            // producer, and FlowWrapper case 0 wraps the result.
            27   -> FlowWrapper(
                       0, callbackFlow(
                       SyncPlaybackParameters(
                       viewModel.playerController)
                   )
                   ).asLiveData()
            // Emits once both lecture state and playback position have values, then again on every
            // later change to either.
            28   -> combine(
                       viewModel.lectureState,
                       viewModel.playbackPosition,
                       SuspendCollector(viewModel, 2)
                   ).asLiveData()
            else -> {
                // Starts unset and updates only on distinct changes to the selected lecture id.
                val mediatorLiveData = MediatorLiveData<Float?>()
                val flow = viewModel.getSelectedLectureId().distinctUntilChanged()
                mediatorLiveData.addSource(
                    flow, Observer(
                    LiveDataUpdater(mediatorLiveData, viewModel, 4)
                ))
                mediatorLiveData
            }
        }
    }
}
