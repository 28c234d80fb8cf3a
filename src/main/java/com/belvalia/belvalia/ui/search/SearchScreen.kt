/*
 * Renders a keyword field over one of three lists, chosen by the view model's page: history,
 * suggestions or paged results. Typing updates the field, requests suggestions and switches
 * between the history and suggestion pages. The keyboard's search key and the handler objects feed
 * keywords to the view model. The handlers share the field's state, so a picked keyword shows in
 * the field.
 */
package com.belvalia.belvalia.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.search.ui.SearchActionHandler
import app.search.ui.SearchClickHandler
import app.search.ui.SearchKeywordHandler
import app.search.ui.SearchUiState
import app.search.ui.SearchViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * The search screen: the keyword field, then by page the history (each with its removal), the
 * autocomplete suggestions while typing, or the paged results. A keyword from any of them is
 * searched, tracked with its source and kept in the history.
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel, onCourseClick: (String?, String?, String?) -> Unit) {
    val page by viewModel.page.collectAsState()
    val history by viewModel.history.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    // Typed Any? but read as String below, so whatever goes in, here or through the handlers, must
    // be a non-null String or the cast throws. Seeded once from the view model; later keyword
    // changes there do not reach it.
    val keyword = remember { mutableStateOf<Any?>(viewModel.keyword.value) }
    // History keywords (0) and suggestions (2): tracked with their source, put in the field, searched.
    val fromHistory = remember { SearchKeywordHandler(viewModel, keyword, 0) }
    val fromSuggestion = remember { SearchKeywordHandler(viewModel, keyword, 2) }
    // The handlers are remembered, so each is built once per composition and keeps the same state
    // object.
    val courseClick = remember { SearchClickHandler(viewModel, onCourseClick, 0) }
    val removeKeyword = remember { SearchActionHandler(viewModel, 1) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Each edit updates the field, asks for suggestions and picks the page: typing a gives
        // LiteResults, and clearing the text gives InitialPage.
        OutlinedTextField(
            value = keyword.value as String,
            onValueChange = {
                keyword.value = it
                viewModel.autocomplete(it)
                viewModel.setPage(if (it.isEmpty()) SearchUiState.InitialPage else SearchUiState.LiteResults)
            },
            label = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                viewModel.trackKeyword(keyword.value as String)
                viewModel.search(keyword.value as String)
            }),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        // FullResults and LiteResults have their own lists; any other page, InitialPage among
        // them, shows the history.
        when (page) {
            SearchUiState.FullResults -> {
                // Remembered on the flow object, so the paged items keep coming from the same flow
                // until the view model hands out a new one.
                val results = remember(viewModel.searchResults) { viewModel.searchResults }.collectAsLazyPagingItems()
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(results.itemCount) { i ->
                        val course = results[i] as? CourseResponse ?: return@items
                        Text(course.title, modifier = Modifier.fillMaxWidth().clickable { courseClick(course) }.padding(16.dp))
                    }
                }
            }
            SearchUiState.LiteResults -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(suggestions) { suggestion ->
                    val text = suggestion.title.orEmpty()
                    Text(text, modifier = Modifier.fillMaxWidth().clickable { fromSuggestion(text) }.padding(16.dp))
                }
            }
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The header appears only when there is history.
                if (history.isNotEmpty()) item {
                    Text(stringResource(R.string.search_history), style = MaterialTheme.typography.h6, modifier = Modifier.padding(horizontal = 16.dp))
                }
                items(history) { word ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        // Only the word is clickable, so the removal text next to it stays a
                        // separate target.
                        Text(word, modifier = Modifier.weight(1f).clickable { fromHistory(word) })
                        Text(stringResource(R.string.search_history_remove), modifier = Modifier.clickable { removeKeyword(word) })
                    }
                }
            }
        }
    }
}
