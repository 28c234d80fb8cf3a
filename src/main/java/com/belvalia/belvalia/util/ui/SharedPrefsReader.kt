/*
 * A single function object whose kind selects one preference operation. Kinds 0 to 2 take a
 * Boolean, save it under a video caching key and return Unit. The other kinds cast the argument to
 * SharedPreferences only as a check, then read from the store's own preferences instead: search
 * history and banners decoded by Moshi, two notification flags, a set of subcategories, or the
 * token.
 */
package com.belvalia.belvalia.util.ui

import android.content.SharedPreferences
import com.belvalia.belvalia.data.apiresponses.Banners
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import app.repository.SearchHistoryStore
import com.squareup.moshi.Types
import timber.log.Timber

class SharedPrefsReader(private val preferenceStore: SearchHistoryStore, private val kind: Int) : (Any?) -> Any? {

	override fun invoke(o: Any?): Any? {
		when (kind) {
			0 -> {
				// A null or non-Boolean argument throws here, before anything is written.
				val enabled = o as Boolean
				val editor = preferenceStore.preferences.edit()
				editor.putBoolean("cache.video.via.cellular.network", enabled)
				// apply writes asynchronously, so the call returns before the value reaches disk.
				editor.apply()
				return Unit
			}
			1 -> {
				val enabled = o as Boolean
				val editor = preferenceStore.preferences.edit()
				editor.putBoolean("cache.video.delete.download", enabled)
				editor.apply()
				return Unit
			}
			2 -> {
				val enabled = o as Boolean
				val editor = preferenceStore.preferences.edit()
				editor.putBoolean("cache.video.interrupt.download", enabled)
				editor.apply()
				return Unit
			}
			3 -> {
				o as SharedPreferences
				val prefs = preferenceStore.preferences
				// A missing key gives null and a parse failure is logged, and both end up as an
				// empty list.
				val history = runCatching {
					val json = prefs.getString("search_history", null)
					if (json != null) {
						val type = Types.newParameterizedType(List::class.java, MyHistory::class.java)
						preferenceStore.moshi.adapter<List<*>>(type).fromJson(json)
					} else {
						null
					}
				}.onFailure { Timber.e(it) }.getOrNull()
				return history ?: emptyList<MyHistory>()
			}
			4 -> {
				o as SharedPreferences
				return preferenceStore.preferences.getBoolean("has_unsynced_notification", false)
			}
			5 -> {
				o as SharedPreferences
				return preferenceStore.preferences.getBoolean("has_unread_notification", false)
			}
			6 -> {
				o as SharedPreferences
				// No stored banners returns null, and malformed JSON also returns null, without
				// any logging.
				val json = preferenceStore.preferences.getString("homepage.banners", null) ?: return null
				return runCatching {
					preferenceStore.moshi.adapter(Banners::class.java).fromJson(json)
				}.getOrNull()
			}
			7 -> {
				o as SharedPreferences
				val prefs = preferenceStore.preferences
				val empty = emptySet<String>()
				// The empty set is returned when the key is missing.
				return prefs.getStringSet("user.interesting.subcategories", empty) ?: empty
			}
			else -> {
				o as SharedPreferences
				return preferenceStore.getToken()
			}
		}
	}
}
