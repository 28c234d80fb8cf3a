/*
 * Reacts to LiveData changes for ExploreViewModel, with kind choosing one of four behaviours per
 * instance: filling the primary or secondary snapshot once, selecting the first interesting
 * category, or sampling randomPicks. Most branches read view model state rather than the emitted
 * value.
 */
package app.explore

import androidx.lifecycle.Observer
import app.belvalia.InterestingCoursesState

class ExploreViewModelObserver(private val viewModel: ExploreViewModel, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Fills the snapshot only while it is still null, so later emissions leave an
                // existing snapshot untouched.
                if (viewModel.primarySnapshot.value == null) {
                    ExploreViewModel.fillSnapshot(viewModel.primarySource, viewModel.primarySnapshot)
                }
            }
            1 -> {
                val categoriesRes = value as InterestingCoursesState<*>
                val categories = categoriesRes.data
                if (categories != null) {
                    // Runs on every emission, so each new non-empty list selects its first
                    // category again; null data or an empty list leaves the selection as it was.
                    val firstCategory = categories.firstOrNull()
                    if (firstCategory != null) {
                        viewModel.updateSelectedCategory(firstCategory)
                    }
                }
            }
            2 -> {
                val shown = viewModel.randomPicks.value
                // Sampling happens only while no picks are shown, so the picks stay the same
                // across later emissions; a source with fewer than six items gives all of them,
                // shuffled.
                if (shown.isNullOrEmpty()) {
                    val list = viewModel.randomPickSource.value
                    if (list != null) {
                        // Shows six entries picked at random from the source list.
                        val shuffled = list.toMutableList()
                        shuffled.shuffle()
                        viewModel.randomPicks.value = shuffled.take(6)
                    }
                }
            }
            else -> {
                if (viewModel.secondarySnapshot.value == null) {
                    ExploreViewModel.fillSnapshot(viewModel.secondarySource, viewModel.secondarySnapshot)
                }
            }
        }
    }
}
