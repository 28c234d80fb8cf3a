/*
 * Turns a tapped keyword into a search. Kinds 0, 1 and 2 differ only in the analytics source they
 * log; each then stores the keyword in the shared state and calls search. Other kinds receive a
 * Boolean instead.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

class SearchKeywordHandler(
    private val viewModel: SearchViewModel,
    private val keywordState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val keyword = value as String
                viewModel.trackSearchEvent("recommendSearchHistory", keyword)
                keywordState.value = keyword
                viewModel.search(keyword)
            }

            1 -> {
                val keyword = value as String
                viewModel.trackSearchEvent("popularKeyword", keyword)
                keywordState.value = keyword
                viewModel.search(keyword)
            }

            2 -> {
                val keyword = value as String
                viewModel.trackSearchEvent("searchKeyword", keyword)
                keywordState.value = keyword
                viewModel.search(keyword)
            }

            else -> {
                // The page switches to LiteResults only when the value is true and the state
                // equals FullResults. A false value, or any other state, does nothing.
                if (value as Boolean && keywordState.value == SearchUiState.FullResults) {
                    viewModel.setPage(SearchUiState.LiteResults)
                }
            }
        }
    }
}
