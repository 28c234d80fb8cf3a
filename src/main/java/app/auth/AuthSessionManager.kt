/*
 * Runs the account session: each sign-up, login or account-update method sends its request through
 * AuthApi or UserApi, stores the returned token in TokenStore and then refreshes the cached user
 * details. checkSession reads the stored token to choose between doing nothing, renewing it or
 * requiring logout. identifyUser and withdrawPushToken pass the current user id and push token to
 * Intercom, OneSignal, Crashlytics, analytics and the server. A coroutine started in the
 * constructor observes state for as long as the owner's lifecycle scope is active.
 */
package app.auth

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.analytics2.AnalyticsProperty
import app.analytics2.AnalyticsTracker
import app.api.AuthApi
import app.api.AuthProvider
import app.api.UserApi
import app.common.CommonUtils
import app.data.StatusDaoHolder
import app.notification.FcmTokenProvider
import app.repository.RepositoryHolder
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.token.decodeTokenPeriod
import app.tracking.LogTrackingHelper

import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.auth.AuthType
import com.onesignal.OneSignal

import io.intercom.android.sdk.identity.Registration

import intercom.IntercomManager
import intercom.IntercomWrapper

import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

class AuthSessionManager(
    internal val context: BelvaliaApp,
    private val belvaliaDatabase: BelvaliaDatabase,
    private val sessionManager: TokenStore,
    private val intercomWrapper: IntercomWrapper,
    statusDaoHolder: StatusDaoHolder,
    private val logTrackingHelper: LogTrackingHelper,
    private val analyticsManager: AnalyticsTracker,
    private val authApi: AuthApi,
    private val userApi: UserApi,
    internal val userInfoRepository: UserRepository,
    private val authRepository: RepositoryHolder,
    private val sharedPreferenceRepository: SearchHistoryStore,
    private val firebaseMessagingHolder: FcmTokenProvider,
    owner: LifecycleOwner
) {

    init {
        // The coroutine gets this manager before construction returns, but every field it can
        // reach is a constructor property and is already assigned; it is cancelled when the
        // owner's lifecycle is destroyed.
        owner.lifecycleScope.launch(block = ObserveStateCoroutine(this))
    }

    /**
     * Like the other login methods, an API error propagates before the token is saved; if only
     * syncUserInfo fails, the new token stays saved while the user details stay stale.
     */
    suspend fun signUp(
        username: String,
        password: String,
        email: String,
        skipDuplicatedUnverifiedEmail: Boolean
    ) {
        val param = mapOf(
            "username" to username,
            "password" to password,
            "email" to email,
            "skipDuplicatedUnverifiedEmail" to skipDuplicatedUnverifiedEmail
        )
        val response = authApi.signUp(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    suspend fun loginWithCredentials(username: String, password: String) {
        val param = mapOf(
            "username" to username,
            "password" to password
        )
        val response = authApi.login(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    suspend fun logoutActivity(activity: Activity?): Result<Unit> {
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher, and any
        // failure comes back as Result.failure instead of being thrown.
        return withContext(Dispatchers.IO) {
            runCatching {
                belvaliaDatabase.clearAllTables()
            }
        }
    }

    suspend fun loginWithUsername(username: String, password: String) {
        val param = mapOf(
            IS_USER_CREATING_USERNAME_KEY to username,
            "password" to password
        )
        // Goes through updateUser on the current account rather than AuthApi, yet still takes the
        // token from the reply, since the update issues a new token.
        val response = userApi.updateUser(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    suspend fun loginWithPassword(password: String) {
        val param = mapOf("password" to password)
        val response = userApi.updateUser(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    suspend fun unbindLine() {
        val provider = AuthProvider.LINE.provider()
        // Unlinking returns no token, so only the user details are refreshed to show the provider
        // as removed.
        authApi.unlinkProvider(provider)
        syncUserInfo()
    }

    suspend fun unbindGoogle() {
        val provider = AuthProvider.GOOGLE.provider()
        authApi.unlinkProvider(provider)
        syncUserInfo()
    }

    suspend fun unbindFacebook() {
        val provider = AuthProvider.FACEBOOK.provider()
        authApi.unlinkProvider(provider)
        syncUserInfo()
    }

    suspend fun loginWithProvider(
        token: String,
        authProvider: AuthProvider,
        authType: AuthType,
        customEmail: String?,
        skipDuplicatedUnverifiedEmail: Boolean
    ) {
        // customEmail is added only when it is non-null and non-empty, so an empty string is
        // omitted rather than sent.
        val param = LinkedHashMap<String, Any>().apply {
            put("token", token)
            put("authProvider", authProvider.provider())
            put("authType", authType.value)
            put("skipDuplicatedUnverifiedEmail", skipDuplicatedUnverifiedEmail)
            if (!customEmail.isNullOrEmpty()) {
                put("customEmail", customEmail)
            }
        }
        val response = authApi.loginThirdParty(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    suspend fun loginWithEmail(email: String) {
        val param = mapOf(
            "email" to email
        )
        val response = userApi.updateUser(param)
        sessionManager.saveToken(response.token)
        syncUserInfo()
    }

    /** Sends the verification mail to the user's e-mail; a refusal throws its HttpException. */
    suspend fun sendVerificationEmail() {
        val response = userApi.sendVerificationEmail(emptyMap<String, String>())
        if (!response.isSuccessful) throw HttpException(response)
    }

    suspend fun syncUserInfo() {
        userInfoRepository.refreshUserDetails()
    }

    suspend fun checkSession(): RenewTokenResult {
        // With no stored token, nothing is checked and no request is made.
        if (sessionManager.sharedPreferenceRepository.getToken().isEmpty()) {
            return RenewTokenResult.DoNothing
        }
        val preferenceRepository = sessionManager.sharedPreferenceRepository
        val currentToken = preferenceRepository.getToken().takeIf { it.isNotEmpty() }
        // The second value of decodeTokenPeriod is used as the expiry time; a token past it cannot
        // be renewed and needs logout.
        val isTokenExpired = currentToken != null &&
            ZonedDateTime.now().isAfter(decodeTokenPeriod(currentToken).second)
        if (isTokenExpired) {
            return RenewTokenResult.NeedLogout
        }
        val renewableToken = preferenceRepository.getToken().takeIf { it.isNotEmpty() }
        // Renew only during the last 30 days before the token expires
        val shouldRenew = if (renewableToken != null) {
            val now = ZonedDateTime.now()
            val expiresAt = decodeTokenPeriod(renewableToken).second
            // With expiry 10 days ahead, now is after expiresAt minus 30 days and renewal runs;
            // with expiry 45 days ahead, the result is DoNothing.
            now <= expiresAt && now >= expiresAt.minusDays(30)
        } else {
            false
        }
        if (!shouldRenew) {
            return RenewTokenResult.DoNothing
        }
        return try {
            val response = authRepository.store.renewToken()
            // A renewed token replaces the old one only after the request succeeds.
            sessionManager.saveToken(response.token)
            RenewTokenResult.Renewed
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Renew token fail")
            if (throwable is HttpException) {
                when (CommonUtils.getStatusCode(throwable)) {
                    // Only 401 and 403 on HttpException errors force logout. Other status codes and other
                    // exceptions keep the current token.
                    403, 401 -> RenewTokenResult.NeedLogout
                    else -> RenewTokenResult.RenewFail
                }
            } else {
                RenewTokenResult.RenewFail
            }
        }
    }

    internal suspend fun identifyUser(id: String?) {
        val intercomManager = intercomWrapper as IntercomManager
        // A null or empty id logs Intercom in as an unidentified user and clears the OneSignal
        // external id.
        if (!id.isNullOrEmpty()) {
            val registration = Registration.create().withUserId(id)
            intercomManager.intercom.loginIdentifiedUser(registration)
        } else {
            intercomManager.intercom.loginUnidentifiedUser()
        }
        if (!id.isNullOrEmpty()) {
            OneSignal.setExternalUserId(id)
        } else {
            OneSignal.removeExternalUserId()
        }
        // When no Crashlytics instance is available the call is skipped; a null id is sent as an
        // empty string.
        logTrackingHelper.crashlytics.value?.setUserId(id.orEmpty())
        // This block runs for any non-null id, an empty one included, so analytics and token
        // upload can run even when Intercom and OneSignal treated the user as unidentified.
        id?.let {
            analyticsManager.setUserProperty(AnalyticsProperty("id", it))
            // A failed token fetch or upload is only logged, so identification still completes.
            kotlin.runCatching {
                val newToken = firebaseMessagingHolder.fetchToken()
                userInfoRepository.updateNotificationToken(newToken)
            }.onFailure { error -> Timber.e(error) }
        }
    }

    internal suspend fun withdrawPushToken() {
        kotlin.runCatching {
            // Deletes the device's current push token on the server; failures are logged and not
            // rethrown, so callers continue regardless.
            val newToken = firebaseMessagingHolder.fetchToken()
            val params = mapOf("token" to newToken)
            userInfoRepository.api.deleteNotificationToken(params)
        }.onFailure { error -> Timber.e(error) }
    }

    companion object {
        private const val IS_USER_CREATING_USERNAME_KEY = "username"
    }

    /**
     * True only for a 2xx reply; any other status gives false, while network exceptions propagate
     * to the caller.
     */
    suspend fun isUsernameTaken(id: String) = userApi.checkUsernameTaken(id).isSuccessful

    /** DELETE /api/users/me; the reply carries the error body on failure. */
    suspend fun deleteAccount() = userApi.deleteAccount()

    /** The days before a deleted account is removed (GET /api/users/me/deletion). */
    suspend fun getDeleteCooling() = (userApi.getDeleteCooling()["coolingDays"] as Number).toInt()
}
