package app.weldelio

import androidx.fragment.app.viewModels
import app.player.viewmodel.PlayerDataSource

class CourseFragment : HiltFragmentBase(), PlayerContainer {
  /**
   * viewModels() creates this lazily, so reading dataSource before the fragment is attached
   * throws.
   */
  private val viewModel: WeldeLioViewModel by viewModels()
  override val dataSource: PlayerDataSource
    get() = viewModel
}
