/*
 * Pager page content in which the page index selects a TabItem from tabTitles. That item's tabId
 * decides what fills the page: a lecture list, a note tab or a course detail tab. Each screen
 * receives the view model plus its share of the callbacks stored here. The list and detail tabs
 * report lecture clicks to onQuizOpen along with the tab id, through a ModuleItemCallback
 * remembered in the composition. Any other tab id composes only an empty group.
 */
package app.classroom

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.compose.StateSetter
import course2.Lecture
import detail.CourseDetailUi
import app.ui3.UiHelpers
import app.notes.ui.NoteUiUtils
import tabs.TabItem

internal class TabContent(
    val viewModel: ClassroomViewModel,
    val lessonsContent: (Any?, Any?) -> Unit,
    val tabSelector: (Any?, Any?, Any?) -> Unit,
    val onLessonsLoaded: (Any?, Any?) -> Unit,
    val onLessonsRetry: (Any?, Any?) -> Unit,
    val onQuizOpen: (Lecture, String) -> Unit,
    val onCreateTab: (Any?) -> Unit,
    val onTabClick: (Any?) -> Unit,
    val onTabBack: (Any?) -> Unit,
    val onTabRefresh: (Any?) -> Unit,
    val onTabScroll: (Any?) -> Unit,
    val onTabSelect: (Any?, Any?) -> Unit,
    val onNoteClick: () -> Unit,
    val noteContent: (Any?) -> Unit,
    val onNoteSave: (Any?) -> Unit,
    val onNoteEdit: (Any?) -> Unit,
    val onNoteDelete: (Any?) -> Unit,
    val onNoteShare: (Any?) -> Unit,
    val onNoteSearch: (Any?, Any?) -> Unit,
    val tabTitles: State<List<TabItem>>,
    val noteVisible: MutableState<Boolean>,
    val noteEnabled: MutableState<Boolean>,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pager: PagerScope, page: Int, composer: Composer, flags: Int) {
        // page must be a valid index into the current tabTitles list, otherwise get throws.
        val tabId: String = this.tabTitles.value.get(page).tabId
        // Each case matches on hashCode and then confirms with equals. An id that only shares a
        // hash with a known id therefore falls through to the empty group at the end.
        when (tabId.hashCode()) {
            -240695623 -> {
                if (tabId.equals("TAB_ID_LECTURE_LIST")) {
                    // Each branch opens its own replace group key. If a page's tab id changes, the
                    // old content's slots are replaced instead of reused.
                    composer.startReplaceGroup(1174700043)
                    val fillModifier: Modifier = Modifier.fillMaxSize()
                    composer.startReplaceGroup(1174713230)
                    // The callback is rebuilt only when onQuizOpen or tabId changes. Otherwise
                    // LectureList receives the same remembered instance on every recomposition.
                    val changed = composer.changed(this@TabContent.onQuizOpen) or composer.changed(tabId)
                    var remembered: Any? = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ModuleItemCallback(this@TabContent.onQuizOpen, tabId, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val moduleItemCallback = remembered as (Lecture) -> Unit
                    composer.endReplaceGroup()
                    UiHelpers.LectureList(
                        fillModifier,
                        this@TabContent.viewModel,
                        this@TabContent.lessonsContent,
                        this@TabContent.tabSelector,
                        this@TabContent.onLessonsLoaded,
                        this@TabContent.onLessonsRetry,
                        moduleItemCallback,
                        composer,
                        6,
                    )
                    composer.endReplaceGroup()
                    // Returning here keeps control from reaching the fallback empty group below.
                    return
                }
            }

            921990604 -> {
                if (tabId.equals("TAB_ID_NOTE")) {
                    composer.startReplaceGroup(1174740418)
                    val fillModifier: Modifier = Modifier.fillMaxSize()
                    // Reading both states in this page makes it recompose whenever either one
                    // changes.
                    val isVisible: Boolean = this@TabContent.noteVisible.value
                    val isEnabled: Boolean = this@TabContent.noteEnabled.value
                    composer.startReplaceGroup(1174749124)
                    var remembered: Any? = composer.rememberedValue()
                    // There are no change keys, so the StateSetter built over noteVisible on first
                    // composition is reused on every later pass. It is handed to NoteTab as a
                    // (Boolean) -> Unit.
                    if (remembered == Composer.Empty) {
                        remembered = StateSetter(this@TabContent.noteVisible, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val visibilityCallback = remembered as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    NoteUiUtils.NoteTab(
                        fillModifier,
                        this@TabContent.viewModel,
                        isVisible,
                        isEnabled,
                        visibilityCallback,
                        this@TabContent.onNoteClick,
                        this@TabContent.noteContent,
                        this@TabContent.onNoteSave,
                        this@TabContent.onNoteEdit,
                        this@TabContent.onNoteDelete,
                        this@TabContent.onNoteShare,
                        this@TabContent.onNoteSearch,
                        composer,
                        24582,
                        0,
                    )
                    composer.endReplaceGroup()
                    return
                }
            }

            2131859547 -> {
                if (tabId.equals("TAB_ID_COURSE_DETAIL")) {
                    composer.startReplaceGroup(1174718915)
                    val fillModifier: Modifier = Modifier.fillMaxSize()
                    composer.startReplaceGroup(1174734830)
                    val changed = composer.changed(this@TabContent.onQuizOpen) or composer.changed(tabId)
                    var remembered: Any? = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        // Remembered the same way as in the lecture list branch, but with kind 1.
                        // ModuleItemCallback forwards identically for either kind.
                        remembered = ModuleItemCallback(this@TabContent.onQuizOpen, tabId, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val moduleItemCallback = remembered as (Lecture) -> Unit
                    composer.endReplaceGroup()
                    CourseDetailUi.CourseDetailTab(
                        fillModifier,
                        this@TabContent.viewModel,
                        this@TabContent.onCreateTab,
                        this@TabContent.onTabClick,
                        this@TabContent.onTabBack,
                        this@TabContent.onTabRefresh,
                        this@TabContent.onTabScroll,
                        this@TabContent.onTabSelect,
                        moduleItemCallback,
                        composer,
                        6,
                    )
                    composer.endReplaceGroup()
                    return
                }
            }
        }
        // An unknown tab id composes nothing but still records an empty replace group in this
        // slot.
        composer.startReplaceGroup(2058020344)
        composer.endReplaceGroup()
    }
}
