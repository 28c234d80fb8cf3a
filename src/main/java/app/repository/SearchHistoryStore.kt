/*
 * Keeps the session token, the notification flags and the search history in one SharedPreferences
 * instance, with the history stored as a JSON list through Moshi. Writes use apply, so they are
 * asynchronous. History read and write errors are logged and swallowed.
 */
package app.repository

import android.content.SharedPreferences
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber

class SearchHistoryStore(val preferences: SharedPreferences, val moshi: Moshi) {
    /**
     * A missing token reads as an empty string.
     */
    fun getToken(): String = preferences.getString("token", null).orEmpty()

    /** The same stored token, under the name the interceptor uses. */
    fun readToken(): String = getToken()

    /** The preferences and the Moshi under the names other callers use. */
    val sharedPreferences: SharedPreferences get() = preferences
    val jsonParser: Moshi get() = moshi

    /**
     * Sets the unread flag, not the new-notification flag.
     */
    fun setHasNotification(hasUnread: Boolean) = setHasUnreadNotification(hasUnread)

    /** Logout: drops every stored preference, the token with them. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    /** A push arrived since the notifications tab was last opened. */
    fun setHasNewNotification(hasNew: Boolean) {
        preferences.edit().putBoolean("has_new_notification", hasNew).apply()
    }

    fun setHasUnreadNotification(hasUnread: Boolean) {
        preferences.edit().apply {
            putBoolean("has_unread_notification", hasUnread)
            apply()
        }
    }

    fun getSearchHistory(): List<MyHistory> {
        return runCatching {
            // A missing key, malformed JSON or a JSON null all end in an empty list, and parse
            // errors are logged.
            val jsonStr = preferences.getString("search_history", null)
            if (jsonStr != null) {
                val type = Types.newParameterizedType(
                    MutableList::class.java, MyHistory::class.java,

                    )
                val adapter = moshi.adapter<List<MyHistory>>(type)

                adapter.fromJson(jsonStr)
            } else {
                null
            }
        }.getOrElse {
            Timber.e(it)
            null
        } ?: emptyList()
    }

    /**
     * Replaces the whole stored history with items; if serialization fails, the old value stays
     * and the error is logged.
     */
    fun saveSearchHistory(items: java.util.ArrayList<MyHistory>) {
        runCatching {
            val type = Types.newParameterizedType(
                MutableList::class.java, MyHistory::class.java
            )

            val adapter = moshi.adapter<List<MyHistory>>(type).toJson(items)
            preferences.edit().apply {
                putString("search_history", adapter)
                apply()
            }
        }.getOrElse {
            Timber.e(it)
        }
    }
}
