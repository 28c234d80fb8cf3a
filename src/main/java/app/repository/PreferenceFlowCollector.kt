/*
 * Feeds a callbackFlow producer with a preference's current value and then its changes, keeping
 * the listener registered until the channel closes.
 */
package app.repository

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun <T> ProducerScope<T>.collectPreferences(
    noinline get: (SharedPreferences) -> T,
    preferences: SharedPreferences,
    prefsKey: String,
) {
    // The initial value is sent before registration, so collectors get it even if the key never
    // changes.
    trySend(get(preferences))
    val onSharedPreferenceChangeListener = PreferenceChangeListener(prefsKey, this, get)
    preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    awaitClose {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }
}
