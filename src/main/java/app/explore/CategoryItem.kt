/*
 * Lists the explore tab's category rows with their string resources.
 */
package app.explore

import com.belvalia.belvalia.R

/**
 * The rows of the explore tab's category list: a header, then one row per top-level category,
 * named by its unique name (NavigationTargetFinder) with its title and text.
 */
enum class CategoryItem(val uniqueName: String, val titleRes: Int, val descriptionRes: Int) {
    /**
     * The header row has no name and 0 for both resources, which is not a valid resource id.
     */
    HEADER("", 0, 0),
    PROGRAMMING("programming", R.string.explore_category_row_1_title, R.string.explore_category_row_1_text),
    DESIGN("design", R.string.explore_category_row_2_title, R.string.explore_category_row_2_text),
}
