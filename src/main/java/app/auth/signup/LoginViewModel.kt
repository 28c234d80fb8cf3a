package app.auth.signup

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.api.AuthProvider
import app.api.VersionApi
import app.auth.AuthSessionManager
import app.auth.RenewTokenResult
import app.auth.TokenStore
import app.common2.LoadingViewModel
import app.core2.Event
import app.repository.NotificationCountRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.tracking.LogTrackingHelper
import app.token.decodeTokenPeriod
import com.belvalia.belvalia.data.apiresponses.ErrorResponse
import com.squareup.moshi.Types
import network.RetrofitClient
import com.belvalia.belvalia.data.apiresponses.VersionInfoResponse
import com.belvalia.belvalia.data.apiresponses.auth.AuthType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LoginViewModel(
    private val sessionManager: TokenStore,
    val userInfoRepository: UserRepository,
    internal val notificationRepository: NotificationCountRepository,
    internal val accountManager: AuthSessionManager,
    internal val analyticsManager: AnalyticsTracker,
    internal val logTrackingHelper: LogTrackingHelper,
    internal val sharedPreferenceRepository: SearchHistoryStore,
    private val versionApi: VersionApi,
) : LoadingViewModel() {

    /** The session MainActivity asks whether a user is logged in. */
    val authState: TokenStore get() = sessionManager

    /** The version check's answer at start; MainActivity's observer opens the update dialog for FORCE or RECOMMEND. */
    val appUpdateType = MutableLiveData<VersionInfoResponse>()

    /** Whether the user has unread notifications: the notification tab's badge. */
    val hasNotification = MutableLiveData<Boolean>()

    /** Posts when the session must end; MainActivity then signs the user out. */
    val forceLogout = MutableLiveData<Unit>()

    /** The logged-in state; while MainActivity observes it, each login refreshes the session. */
    val backgroundRefresh: LiveData<Boolean> = sessionManager.getTokenLiveData().map { loggedIn ->
        if (loggedIn) refreshSession()
        loggedIn
    }

    val userObservable = userInfoRepository.observeUserInfo()

    /** The stored user, under the name the account screens read. */
    val userInfoLiveData get() = userObservable
    val emailLoginState by lazy { LoginState(this) }

    val socialLoginState by lazy { SocialSignInState(this) }

    val loginResult by lazy { MutableLiveData<Event<LoginEvent>>() }

    /** Sent once each time a login or sign-up succeeds; the login sheet closes on it. */
    private val loginSuccessEvent by lazy { MutableLiveData<Event<Unit>>() }

    fun getMutableLoginSuccessEvent(): MutableLiveData<Event<Unit>> = loginSuccessEvent

    /**
     * The version check (GET /api/platforms/versionCheck) and the token renewal run once, when
     * the view model is created. A failed version check shows no dialog.
     */
    init {
        appContext = accountManager.context
        viewModelScope.launch {
            kotlin.runCatching { versionApi.checkVersion() }.onSuccess { appUpdateType.value = it }
        }
        viewModelScope.launch {
            // Renews the token in its last 30 days; an expired or refused token ends the session.
            if (accountManager.checkSession() == RenewTokenResult.NeedLogout) forceLogout.value = Unit
        }
    }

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
        loginResult.value = Event(event)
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
        intendToLoginMessage: String?,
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

    /**
     * Unlinks a provider from the account (DELETE /auth/{provider}); a failure posts UnbindFail.
     * onFinished runs either way.
     */
    fun unlink(provider: AuthProvider, onFinished: () -> Unit) {
        viewModelScope.launch(block = UnbindCoroutine(onFinished, provider, this))
    }

    /** Logs in to a chosen account with its password (POST /auth/login); a failure posts LoginFail. */
    fun login(account: String, password: String) {
        viewModelScope.launch { LoginAccountContinuation(this@LoginViewModel, account, password)() }
    }

    internal fun postLoginFail(event: LoginEvent) = postResult(event)

    /** The session manager under the name the sign-up and unbind coroutines use. */
    val authSessionManager: AuthSessionManager get() = accountManager

    fun sendEvent(event: LoginEvent) = postResult(event)

    private fun successLogin(provider: AuthProvider) {
        logTrackingHelper.log("Login success: ${provider.name}")
        loginSuccessEvent.value = Event(Unit)
    }

    /**
     * Search history is cleared before logoutActivity runs.
     */
    fun signInWithActivity(activity: Activity) {
        viewModelScope.launch {
            sharedPreferenceRepository.clear()
            LogoutContinuation(this@LoginViewModel, activity)()
        }
    }

    fun signUp(
        username: String,
        password: String,
        email: String,
        skipDuplicatedUnverifiedEmail: Boolean,
    ) {
        // This path does not set loading; a taken name or a failure posts to loginResult.
        viewModelScope.launch(block = SignupCoroutine(this, email, password, username, skipDuplicatedUnverifiedEmail))
    }

    /** Marks one notification read on the server (POST /api/notifications/{id}/read). */
    suspend fun markNotificationAsRead(notificationId: String) {
        kotlin.runCatching { notificationRepository.markNotificationAsRead(notificationId) }
    }

    fun refreshSession() {
        viewModelScope.launch(block = FetchCountCoroutine(this))
    }

    /** The member page's logout: like signInWithActivity, then onSuccess once the session is gone. */
    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            sharedPreferenceRepository.clear()
            sessionManager.saveToken("")
            LogoutContinuation(this@LoginViewModel, null)()
            onSuccess()
        }
    }

    /** Days a deleted account waits before removal, as the member page shows it. */
    val deleteCoolingDays = MutableLiveData<Int>()

    fun setDeleteCoolingDays(day: Int) {
        deleteCoolingDays.value = day
    }

    /** Fetches the cooling-off period; a failure hands the default to onError. */
    fun getDeleteCooling(onSuccess: (Int) -> Unit, onError: (Int) -> Unit) {
        viewModelScope.launch {
            runCatching { accountManager.getDeleteCooling() }
                .onSuccess(onSuccess)
                .onFailure { onError(DEFAULT_DELETE_COOLING_DAYS) }
        }
    }

    /**
     * Deletes the account (DELETE /api/users/me). On success the session ends as on logout; a
     * refused request hands its error body (statusCode) to onError.
     */
    fun deleteAccount(onSuccess: () -> Unit, onError: (ErrorResponse<Any>) -> Unit) {
        viewModelScope.launch {
            val response = runCatching { accountManager.deleteAccount() }.getOrNull()
            if (response?.isSuccessful == true) {
                logout(onSuccess)
            } else {
                val error = runCatching {
                    response?.errorBody()?.string()?.let {
                        RetrofitClient.moshi().adapter<ErrorResponse<Any>>(
                            Types.newParameterizedType(ErrorResponse::class.java, Any::class.java)
                        ).fromJson(it)
                    }
                }.getOrNull()
                onError(error ?: ErrorResponse(statusCode = "INTERNAL_ERROR"))
            }
        }
    }

    /** When the stored session was signed in (the token's issue date), or null when signed out. */
    fun getLastLoginAt(): String? = sessionManager.sharedPreferenceRepository.getToken()
        .takeIf { it.isNotEmpty() }
        ?.let { runCatching { decodeTokenPeriod(it).first.toLocalDate().toString() }.getOrNull() }

    companion object {
        const val DEFAULT_DELETE_COOLING_DAYS = 30

        private lateinit var appContext: android.content.Context

        /** What the member page reads googleSignInClient from. */
        val apiService get() = this

        /** The Google sign-in client the member page signs out of before binding another account. */
        val googleSignInClient get() = com.google.android.gms.auth.api.identity.Identity.getSignInClient(appContext)
    }
}
