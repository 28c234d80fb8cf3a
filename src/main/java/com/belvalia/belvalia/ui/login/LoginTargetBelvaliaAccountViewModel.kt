/*
 * Derives display values from two source LiveData: titleText feeds emailText (trimmed) and
 * passwordText (a non-blank flag), and hintText feeds submitText and cancelText the same way.
 */
package com.belvalia.belvalia.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class LoginTargetBelvaliaAccountViewModel(
    val application: Application,
) : ViewModel() {
    val titleText by lazy { MutableLiveData<String>() }
    val emailText by lazy { titleText.map { it.trim() } }
    val passwordText by lazy { titleText.map { it.isNotBlank() } }
    val hintText by lazy { MutableLiveData<String>() }
    val submitText by lazy { hintText.map { it.trim() } }
    val cancelText by lazy { hintText.map { it.isNotBlank() } }
}
