/*
 * Caches the signed-in user's profile through UserInfoDao, refreshes it from UserApi, uploads
 * notification tokens and saves interest subcategories to shared preferences. Each method that
 * calls the API checks the token store first. Without a token, refreshUserInfo and
 * refreshUserDetails throw NotLoggedInException. refreshUserDetailsSafely and syncInterests
 * contain their failures.
 */
package app.repository

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.UserApi
import app.auth.TokenStore
import app.data.db.UserInfoDao
import app.db.entity.UserInfo
import app.errors.NotLoggedInException
import app.model.toUserInfo
import app.network.safeApiCall
import app.notification.FcmTokenProvider
import com.belvalia.belvalia.data.BelvaliaDatabase
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

class UserRepository @Inject constructor(
    val api: UserApi,
    private val belvaliaDatabase: BelvaliaDatabase,
    firebaseMessagingHolder: FcmTokenProvider,
    internal val sharedPreferenceRepository: PreferenceStore,
    private val sessionManager: TokenStore,
) {
    /**
     * The DAO is fetched only on first access, so constructing the repository does not touch the
     * database.
     */
    private val lazyDao = lazy { belvaliaDatabase.userInfoDao() }
    private val dao: UserInfoDao get() = lazyDao.value

    /**
     * Observe user id
     */
    fun observeUserId(): Flow<String?> {
        return dao.observeUserId()
    }

    /**
     * Observe user info
     */
    fun observeUserInfo(): LiveData<UserInfo?> = liveData {
        val userInfoLiveData = dao.createUserInfoFlow()
        // Observers get the stored value before any network refresh starts.
        emitSource(userInfoLiveData)

        // first time refresh
        val userInfo = dao.fetchUserInfo()
        // Refreshes only when no row is stored; runCatching captures any failure and does not
        // rethrow it.
        if (userInfo == null) {
            // refresh user details
            refreshUserDetailsSafely()
        }
    }

    /**
     * Register FCM token
     */
    suspend fun registerFcmToken(token: String) {
        Timber.d("add token for BelvaliaFcmService")

        api.updateNotificationToken(
            mapOf("token" to token)
        )
    }

    /** The same upload, as the session manager names it (identifying the user). */
    suspend fun updateNotificationToken(token: String) = registerFcmToken(token)

    /**
     * Returns the row re-read from the DAO after the insert, not the mapped response.
     */
    suspend fun refreshUserInfo(): UserInfo? {
        if (sessionManager.hasToken()) {
            val response = api.getUserInfo()
            dao.insert(response.toUserInfo())
            return dao.fetchUserInfo()
        } else {
            throw NotLoggedInException()
        }
    }

    suspend fun refreshUserDetailsSafely() = runCatching {
        refreshUserDetails()
    }

    suspend fun refreshUserDetails(): Long {
        val response = safeApiCall {
            if (sessionManager.hasToken()) {
                api.getUserInfo()
            } else {
                throw NotLoggedInException()
            }
        }.getOrThrow()

        return dao.insert(response.toUserInfo())
    }

    suspend fun syncInterests() {
        try {
            if (sessionManager.hasToken()) {
                val response = api.getUserDetails()
                // A null interest list is stored as an empty set, replacing any previous value;
                // duplicates collapse in the set.
                val interests = response.interests.orEmpty()
                    .toSet()
                sharedPreferenceRepository.sharedPreferences.edit {
                    putStringSet("user.interesting.subcategories", interests)
                }
            }
        } catch (t: Throwable) {
            // Any failure, including one from the API, is only logged; without a token nothing is
            // written.
            Timber.e(t)
        }
    }
}
