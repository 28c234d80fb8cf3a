package com.belvalia.belvalia.ui.classroom

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ClassroomAssetsViewModel : ViewModel() {
    /**
     * Starts as null, so collectors can tell an unset list from an empty one.
     */
    val assets = MutableStateFlow<List<String>?>(null)
    val assetsState = assets
}
