/*
 * Turns one list of e-mails into display values; every derived LiveData maps emails, so all of
 * them update together once emails gets a value.
 */
package com.belvalia.belvalia.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import yi.DuplicatedEmailsRepository

class DuplicatedEmailsViewModel(
    val duplicatedEmailsRepository: DuplicatedEmailsRepository
) : ViewModel() {
    val emails by lazy { MutableLiveData<List<String>>() }
    /**
     * For an empty list firstOrNull gives null, so the title becomes empty.
     */
    val titleText by lazy { emails.map { it.firstOrNull().orEmpty() } }
    val descriptionText by lazy { emails.map { it.joinToString("\n") } }
    val emptyText by lazy { emails.map { it.isEmpty() } }
    val loginButtonText by lazy { emails.map { it.isNotEmpty() } }
    val cancelButtonText by lazy { emails.map { it.size } }
}
