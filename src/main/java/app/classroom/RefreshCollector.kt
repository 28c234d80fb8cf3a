/*
 * Turns the view model's lectureId LiveData into a flow, runs it through Ge.r0_2 calls with
 * LectureIdTransform, then hands it to LectureIdCollector.
 */
package app.classroom

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

internal class RefreshCollector(private val viewModel: ClassroomViewModel) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val vm = viewModel
    val lectureFlow = Ge.r0_2.y(
      Ge.r0_2.n(vm.lectureId.asFlow()),
      LectureIdTransform(1, vm, null)
    )
    Ge.r0_2.i(lectureFlow, LectureIdCollector(vm, null))
  }
}
