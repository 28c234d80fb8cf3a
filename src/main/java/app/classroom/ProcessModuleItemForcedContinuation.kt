/*
 * Runs a forced access check for one item, handing it viewModelScope instead of the receiver
 * scope.
 */
package app.classroom

import androidx.lifecycle.viewModelScope
import course2.Lecture
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processModuleItemForcedContinuation(vm: ClassroomViewModel, moduleItem: Lecture) {
    val scope: CoroutineScope = vm.viewModelScope
    vm.checkLectureAccess(scope = scope, lecture = moduleItem, force = true)
}
