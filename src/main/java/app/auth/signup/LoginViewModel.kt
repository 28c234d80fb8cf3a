package app.auth.signup

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.api.AuthProvider
import app.auth.AuthSessionManager
import app.auth.TokenStore
import app.common2.LoadingViewModel
import app.core2.LoginResultEvent
import app.logging.LogTrackingHelper
import app.repository.NotificationCountRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import com.belvalia.belvalia.data.apiresponses.auth.AuthType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LoginViewModel(
    private val sessionManager: TokenStore,
    private val userInfoRepository: UserRepository,
    private val notificationRepository: NotificationCountRepository,
    private val accountManager: AuthSessionManager,
    private val analyticsManager: AnalyticsTracker,
    internal val logTrackingHelper: LogTrackingHelper,
    private val sharedPreferenceRepository: SearchHistoryStore,
) : LoadingViewModel() {

    val userObservable = userInfoRepository.observeUserInfo()
    val emailLoginState by lazy { LoginState(this) }

    val socialLoginState by lazy { SocialSignInState(this) }

    val loginResult by lazy { MutableLiveData<LoginResultEvent<LoginEvent>>() }

    /**
     * Each non-null user id the flow emits starts a notification count refresh. Null ids are
     * skipped.
     */
    init {
        viewModelScope.launch {
            userInfoRepository.observeUserId().filterNotNull().collect {
                refreshSession()
            }
        }
    }

    /**
     * Writes LiveData value directly, so this must run on the main thread, as the viewModelScope
     * callers do.
     */
    private fun postResult(event: LoginEvent) {
        loginResult.value = LoginResultEvent(event)
    }

    // Obtains a token with action, hands it to fallback and maps any failure to a login event.
    private fun launchSequence(
        action: suspend () -> String,
        fallback: suspend (String) -> Unit,
        onComplete: (() -> Unit)? = null,
        onError: (String, Throwable) -> LoginEvent,
        onFinish: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            loading.value = true
            // Stays empty if action throws, so onError then gets an empty token.
            var token = ""
            // A throw from action or fallback goes to onError. onComplete runs only when both
            // return normally.
            kotlin.runCatching {
                token = action()
                fallback(token)
            }.onFailure {
                postResult(onError(token, it))
            }.onSuccess {
                onComplete?.run { this() }
            }
            // Runs after success or failure, before loading is cleared.
            onFinish?.run { this() }
            loading.value = false
        }
    }

    fun login(
        provider: AuthProvider,
        action: suspend () -> String,
        onFinish: (() -> Unit)?,
    ) {
        // The provider check runs while building the arguments. An unsupported provider therefore
        // throws to the caller before any coroutine starts, and never becomes BindFail.
        launchSequence(
            action = action,
            fallback = when (provider) {
                // Each supported provider binds with AuthType.BINDING, no message and the flag
                // false.
                AuthProvider.FACEBOOK -> { idToken: String ->
                    accountManager.loginWithProvider(
                        idToken,
                        AuthProvider.FACEBOOK,
                        AuthType.BINDING,
                        null,
                        false,
                    )
                }
                AuthProvider.GOOGLE -> { idToken ->
                    accountManager.loginWithProvider(
                        idToken,
                        AuthProvider.GOOGLE,
                        AuthType.BINDING,
                        null,
                        false,
                    )
                }
                AuthProvider.LINE -> { idToken ->
                    accountManager.loginWithProvider(
                        idToken,
                        AuthProvider.LINE,
                        AuthType.BINDING,
                        null,
                        false,
                    )
                }
                else -> throw IllegalArgumentException("${provider.value} not support")
            },
            onError = { _, throwable ->
                BindFail(provider, throwable)
            },
            onFinish = onFinish,
        )
    }

    fun loginWithProvider(
        provider: AuthProvider,
        action: suspend () -> String,
        intendToLoginMessage: String,
        isShowLoginComment: Boolean,
    ) {
        // Success only logs. Failures go through LoginErrorMapper, and no onFinish is given.
        launchSequence(
            action = action,
            fallback = { token ->
                accountManager.loginWithProvider(
                    token,
                    provider,
                    AuthType.LOGIN,
                    intendToLoginMessage,
                    isShowLoginComment,
                )
            },
            onComplete = { successLogin(provider) },
            onError = LoginErrorMapper(this, provider, intendToLoginMessage),
        )
    }

    private fun successLogin(provider: AuthProvider) {
        logTrackingHelper.log("Login success: ${provider.name}")
    }

    /**
     * Search history is cleared before logoutActivity runs.
     */
    fun signInWithActivity(activity: Activity) {
        viewModelScope.launch {
            sharedPreferenceRepository.clear()
            accountManager.logoutActivity(activity)
        }
    }

    fun signUp(
        email: String,
        password: String,
        name: String,
        isAgreed: Boolean,
    ) {
        // This path neither sets loading nor posts to loginResult.
        viewModelScope.launch {
            accountManager.signUp(email, password, name, isAgreed)
        }
    }

    fun refreshSession() {
        viewModelScope.launch {
            notificationRepository.fetchCount()
        }
    }

}
