package com.belvalia.belvalia.ui.socialshare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bh.ShareInfo
import ch.ProductRepository
import com.belvalia.belvalia.data.share.SocialShareProps
import jm.ShareType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ri.ShareState

class SocialShareViewModel(private val productRepository: ProductRepository) : ViewModel() {

    private var shareProps: SocialShareProps? = null
    private var shareState: ShareInfo? = null

    private val _copied = MutableStateFlow(false)
    private val _loading = MutableStateFlow(true)
    /**
     * Loading and shared both start true. The other flags start false.
     */
    private val _shared = MutableStateFlow(true)
    private val _failed = MutableStateFlow(false)
    private val _cancelled = MutableStateFlow(false)
    private val _viewState = MutableStateFlow(ShareState.Idle)
    val viewState: StateFlow<ShareState> = _viewState

    // Latest values of the five share flags, in declaration order
    val shareFlags = combine(_copied, _loading, _shared, _failed, _cancelled) { copied, loading, shared, failed, cancelled ->
        listOf(copied, loading, shared, failed, cancelled)
    }

    fun share(
        shareType: ShareType,
        sharePlace: String?
    ) {
        // The share runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            shareItem(
                learnModel = this@SocialShareViewModel,
                sharePlace = sharePlace,
                shareType = shareType
            )
        }
    }
}
