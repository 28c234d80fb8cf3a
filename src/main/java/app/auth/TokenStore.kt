/*
 * Reports whether a token is stored, both as a direct check and as LiveData that emits only when
 * the logged-in state changes; saveToken writes the token and pushes the new state.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.repository.SearchHistoryStore

class TokenStore(val sharedPreferenceRepository: SearchHistoryStore) {

    /**
     * Seeded from the stored token on first access.
     */
    private val loggedInState by lazy { MutableLiveData(hasToken()) }
    private val distinctLoggedInState: LiveData<Boolean> by lazy { loggedInState.distinctUntilChanged() }

    fun hasToken(): Boolean {
        return sharedPreferenceRepository.getToken().isNotEmpty()
    }

    fun isLoggedIn(): Boolean = hasToken()

    fun getTokenLiveData(): LiveData<Boolean> = distinctLoggedInState

    /**
     * apply writes asynchronously; an empty token posts false, which reads as logged out.
     */
    fun saveToken(token: String) {
        val pref = sharedPreferenceRepository.sharedPreferences
        val editor = pref.edit()

        editor.putString("token", token)
        editor.apply()
        loggedInState.postValue(token.isNotEmpty())
    }
}
