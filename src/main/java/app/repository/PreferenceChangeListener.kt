/*
 * Forwards changes of one preference key into a producer channel, sending the value that get reads
 * from the changed preferences; changes to other keys are ignored.
 */
package app.repository

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class PreferenceChangeListener<T>(
    val key: String,
    val producerScope: ProducerScope<T>,
    val get: (SharedPreferences) -> T,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        if (key == this.key) {
            producerScope.trySend(get(sharedPreferences!!))
        }
    }
}
