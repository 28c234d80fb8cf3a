/*
 * Gives the user screens the signed-in user's data and runs login and provider linking through one
 * coroutine helper. runAuthAction launches in viewModelScope, raises the loading flag, runs the
 * action, then calls the success and result callbacks. On an exception it calls the cancel
 * callback and passes the error as the result, and its finally block lowers the loading flag.
 * Whether a user is logged in is read from the token store on each call.
 */
package com.belvalia.belvalia.ui.common

import app.analytics2.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AuthProvider
import app.repository.NotificationCountRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.auth.AuthSessionManager
import app.auth.TokenStore
import tracking.LogTrackingHelper
import user.UserEvent

class UserViewModel(
    private val sessionManager: TokenStore,
    private val userInfoRepository: UserRepository,
    private val notificationRepository: NotificationCountRepository,
    private val accountManager: AuthSessionManager,
    private val analyticsManager: AnalyticsTracker,
    private val logTrackingHelper: LogTrackingHelper,
    private val sharedPreferenceRepository: SearchHistoryStore
) : BaseViewModel() {
    val userInfo = userInfoRepository.userInfoLiveData
    val loginState by lazy { MutableLiveData<Any?>() }
    val accountLinkState by lazy { MutableLiveData<Any?>() }
    val userEvent by lazy { MutableLiveData<Event<UserEvent>>() }

    init {
        viewModelScope.launch {}
    }

    /**
     * postValue lets callers on any thread report an event, and values posted before the main
     * thread picks one up collapse to the last.
     */
    private fun postUserEvent(event: UserEvent) {
        userEvent.postValue(Event(event))
    }

    /**
     * onSuccess runs inside the try, so if it throws, onCancel and onResult(null, error) follow
     * even though the action itself succeeded.
     */
    private fun runAuthAction(
        onLoading: (Boolean) -> Unit,
        action: suspend CoroutineScope.() -> Any?,
        onSuccess: (() -> Unit)? = null,
        onResult: (Any?, Throwable?) -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            onLoading(true)
            try {
                val result = action()
                onSuccess?.invoke()
                onResult(result, null)
            } catch (e: Exception) {
                // CancellationException is an Exception too, so a scope cancelled while the action
                // runs also reaches this branch.
                onCancel?.invoke()
                onResult(null, e)
            } finally {
                onLoading(false)
            }
        }
    }

    fun linkProvider(provider: AuthProvider, onLoading: (Boolean) -> Unit, onCancel: (() -> Unit)?) {
        val action: suspend CoroutineScope.() -> Any?
        when (provider.ordinal) {
            1 -> action = {}
            2 -> action = {}
            3 -> action = {}
            else -> throw IllegalArgumentException("${provider.providerName} not support")
        }
        runAuthAction(
            onLoading = onLoading,
            action = action,
            onResult = { _, _ -> },
            onCancel = onCancel
        )
    }

    fun isLoggedIn(): Boolean {
        return sessionManager.isUserLoggedIn()
    }

    fun login(provider: AuthProvider, onLoading: (Boolean) -> Unit, email: String? = null, isSignUp: Boolean = false) {
        runAuthAction(
            onLoading = onLoading,
            action = {},
            onSuccess = {},
            onResult = { _, _ -> }
        )
    }

    fun connectAccount(activity: FragmentActivity) {
        viewModelScope.launch {}
    }

    fun saveUserInfo(holderId: String?, name: String?, photoUrl: String?, isDefault: Boolean) {
        viewModelScope.launch {}
    }

    fun refreshUser() {
        viewModelScope.launch {}
    }
}
