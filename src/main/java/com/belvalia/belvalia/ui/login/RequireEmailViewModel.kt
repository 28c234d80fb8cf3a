/*
 * Holds a title and a message; submitText is true only while message has non-whitespace text, so
 * it is false for " ".
 */
package com.belvalia.belvalia.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class RequireEmailViewModel : ViewModel() {
    val titleText by lazy { MutableLiveData<String>() }
    val message by lazy { MutableLiveData<String>() }
    val submitText by lazy { message.map { it.isNotBlank() } }
}
