package com.belvalia.belvalia.ui.socialshare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CourseRepository
import app.share.ShareChannel
import app.share.ShareEvent
import app.share.productDeeplinkCoroutine
import share.ShareSource
import com.belvalia.belvalia.data.share.SocialShareProps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The share dialog's state: the course's link from the server (POST /api/deeplink/products), and
 * whether it is loading, was copied, or failed.
 */
class SocialShareViewModel(private val productRepository: CourseRepository) : ViewModel() {

    @JvmField
    var shareProps: SocialShareProps? = null

    /** Where the dialog was opened from, for its analytics. */
    var shareSource: ShareSource? = null

    /** The dialog's screenshot card is shown, and its cover and avatar images have loaded. */
    val isScreenshotVisible = MutableStateFlow(false)
    val isCoverLoaded = MutableStateFlow(false)
    val isAvatarLoaded = MutableStateFlow(false)

    /** A story share just handed over (instagram, facebook), until the dialog shows it (generic). */
    val shareEvents = MutableStateFlow<ShareEvent>(ShareChannel.generic)

    /** The products API the link comes from. */
    val repository: CourseRepository get() = productRepository

    /** The error of the last link request, or null. */
    val deeplinkError = MutableStateFlow<Any?>(null)

    /** The course's share link once loaded. */
    val link = MutableStateFlow<String?>(null)

    private val _copied = MutableStateFlow(false)
    private val _loading = MutableStateFlow(true)
    /**
     * Loading and shared both start true. The other flags start false.
     */
    private val _shared = MutableStateFlow(true)
    private val _failed = MutableStateFlow(false)
    private val _cancelled = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = _loading
    val copied: StateFlow<Boolean> = _copied

    // Latest values of the five share flags, in declaration order
    val shareFlags = combine(_copied, _loading, _shared, _failed, _cancelled) { copied, loading, shared, failed, cancelled ->
        listOf(copied, loading, shared, failed, cancelled)
    }

    fun setCopySuccess() {
        _copied.value = true
    }

    /**
     * Asks the server for the product's link and hands it to onResult (copy, LINE, story shares
     * and the system's share sheet all share this link); an empty id or a failure sets
     * deeplinkError instead.
     */
    fun share(productId: String, onResult: (String) -> Unit = {}) {
        _shared.value = false
        deeplinkError.value = null
        viewModelScope.launch(block = productDeeplinkCoroutine(true, this, productId) { url ->
            link.value = url
            _shared.value = true
            onResult(url)
        })
    }
}
