/*
 * Reacts to a filter toggle. If the new value matches the item's current selection, onToggle gets
 * the keyword, but only when enabled is non-null. Otherwise fallback handles the change.
 */
package app.search.ui

import app.filter.SearchFilterItem

class SearchItemToggleHandler(
    private val enabled: Boolean?,
    private val onToggle: (String) -> Unit,
    private val keyword: String,
    private val fallback: (SearchFilterItem, Boolean) -> Unit,
) : (SearchFilterItem, Boolean) -> Unit {
    override fun invoke(item: SearchFilterItem, value: Boolean) {
        if (value == item.isSelected) {
            if (enabled != null) {
                onToggle(keyword)
            }
        } else {
            fallback(item, value)
        }
    }
}
