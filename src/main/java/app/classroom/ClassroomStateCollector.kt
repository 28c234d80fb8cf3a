/*
 * Feeds each value from the view model's updates flow to a new ClassroomUpdateHandler;
 * collectLatest cancels a handler that is still running when a newer value arrives.
 */
package app.classroom

import app.classroom.ClassroomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ClassroomStateCollector(private val viewModel: ClassroomViewModel) {
    suspend fun collectState(coroutineScope: CoroutineScope) {
        viewModel.updatesFlow.collectLatest { value -> ClassroomUpdateHandler(viewModel, null).handle(value) }
    }
}
