/*
 * Suspends until the view model's refresh returns; call from a coroutine.
 */
package app.classroom

suspend fun ClassroomViewModel.runClassroomSuspendAction() {
    refresh()
}
