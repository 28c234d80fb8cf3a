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
fun SearchScreen(viewModel: SearchViewModel, onCourseClick: (CourseResponse) -> Unit) {
    val page by viewModel.page.collectAsState()
    val history by viewModel.history.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    val keyword = remember { mutableStateOf(viewModel.keyword.value) }
    val search = { word: String, source: String ->
        viewModel.trackSearchEvent(source, word)
        keyword.value = word
        viewModel.trackKeyword(word)
        viewModel.search(word)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = keyword.value,
            onValueChange = {
                keyword.value = it
                viewModel.autocomplete(it)
                viewModel.setPage(if (it.isEmpty()) SearchUiState.InitialPage else SearchUiState.LiteResults)
            },
            label = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search(keyword.value, "searchBar") }),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        when (page) {
            SearchUiState.FullResults -> {
                val results = remember(viewModel.searchResults) { viewModel.searchResults }.collectAsLazyPagingItems()
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(results.itemCount) { i ->
                        val course = results[i] as? CourseResponse ?: return@items
                        Text(course.title, modifier = Modifier.fillMaxWidth().clickable { onCourseClick(course) }.padding(16.dp))
                    }
                }
            }
            SearchUiState.LiteResults -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(suggestions) { suggestion ->
                    val text = suggestion.title.orEmpty()
                    Text(text, modifier = Modifier.fillMaxWidth().clickable { search(text, "searchKeyword") }.padding(16.dp))
                }
            }
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                if (history.isNotEmpty()) item {
                    Text(stringResource(R.string.search_history), style = MaterialTheme.typography.h6, modifier = Modifier.padding(horizontal = 16.dp))
                }
                items(history) { word ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(word, modifier = Modifier.weight(1f).clickable { search(word, "recommendSearchHistory") })
                        Text(stringResource(R.string.search_history_remove), modifier = Modifier.clickable { viewModel.removeHistory(word) })
                    }
                }
            }
        }
    }
}
