/*
 * Sets the toolbar title from the category argument. It uses the all-courses string when
 * uniqueName is empty, as it is when the argument was absent, and otherwise the view model's title
 * for that name.
 */
package app.course

import com.google.android.material.appbar.MaterialToolbar
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.category.CategoryFragment

class ToolbarTitleUpdater(
    private val toolbar: MaterialToolbar,
    private val fragment: CategoryFragment
) {
    /**
     * Set the correct category title on toolbar
     */
    suspend fun updateTitle() {
        with(fragment) {
            toolbar.title = if (args.uniqueName.isEmpty()) {
                getString(R.string.category_all_courses)
            } else {
                viewModel.getCategoryTitle(requireContext(), args.uniqueName)
            }
        }
    }
}
