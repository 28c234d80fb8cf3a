/*
 * Holds the state of an announcement comment detail screen: plain ids for the owner and
 * announcement, title and comment ids as flows, the comment body and a loading flag. Events go
 * through eventChannel to handleEvent.
 */
package com.belvalia.belvalia.ui.announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.LearningRepository
import ch.UserInfoRepository
import ih.CommentBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import wi.EventChannel

class AnnouncementCommentDetailViewModel(
    private val courseRepository: LearningRepository,
    userInfoRepository: UserInfoRepository,
) : ViewModel() {

    /**
     * Emits the id of each value from d, or null when that value is null.
     */
    val userInfo = userInfoRepository.d().map { it?.id }

    var courseOwnerId = ""

    var announcementId = ""

    /**
     * titleFlow is public and writable, and titleState is a read-only view of the same flow; the
     * two comment id pairs below follow the same pattern.
     */
    val titleFlow = MutableStateFlow("")
    val titleState: StateFlow<String> = titleFlow

    val commentIdFlow = MutableStateFlow("")
    val commentIdState: StateFlow<String> = commentIdFlow

    val modifyCommentIdFlow = MutableStateFlow("")
    val modifyCommentIdState: StateFlow<String> = modifyCommentIdFlow

    val eventChannel = EventChannel(::handleEvent)
    /**
     * Starts as CommentBody.Empty, and only the read-only bodyState leaves the class.
     */
    private val bodyFlow = MutableStateFlow(CommentBody.Empty)
    val bodyState: StateFlow<CommentBody> = bodyFlow

    private val loadingFlow = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow

}
