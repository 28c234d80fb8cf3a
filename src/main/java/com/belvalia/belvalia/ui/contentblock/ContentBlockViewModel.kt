package com.belvalia.belvalia.ui.contentblock

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

/**
 * Holds what the content-block screen shows; it takes no dependencies.
 */
class ContentBlockViewModel : ViewModel() {
    /** The HTML of the content block, and the URL of a page, as the arguments give them. */
    val mutableAll = MutableStateFlow("")
    val mutableUrl = MutableStateFlow("")

    /** Each non-empty value, for the web view to show. */
    val all: Flow<String> = mutableAll.filter { it.isNotEmpty() }
    val url: Flow<String> = mutableUrl.filter { it.isNotEmpty() }
}
