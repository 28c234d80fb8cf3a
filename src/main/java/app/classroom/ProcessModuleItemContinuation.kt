/*
 * Runs an unforced access check for one module item in the caller's scope.
 */
package app.classroom

import course2.Lecture
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processModuleItemContinuation(vm: ClassroomViewModel, moduleItem: Lecture) {
    vm.checkLectureAccess(scope = this, lecture = moduleItem, force = false)
}
