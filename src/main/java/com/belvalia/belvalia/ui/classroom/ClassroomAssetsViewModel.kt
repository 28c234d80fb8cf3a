package com.belvalia.belvalia.ui.classroom

import androidx.lifecycle.ViewModel
import com.belvalia.belvalia.data.classroom.MyAssetsBundle
import kotlinx.coroutines.flow.MutableStateFlow

class ClassroomAssetsViewModel : ViewModel() {
    /**
     * Starts as null, so collectors can tell an unset bundle from one without assets.
     */
    val myAssetsBundle = MutableStateFlow<MyAssetsBundle?>(null)
    val assetsState = myAssetsBundle
}
