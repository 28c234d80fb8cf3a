/*
 * Exposes the stored interesting-subcategories string as LiveData that emits the current value and
 * then each later change, and calls syncInterests only after that preference source is attached.
 */
package app.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.callbackFlow

fun UserRepository.observeInterestingSubcategories(): LiveData<String?> = liveData<String?> {
        val preferences = sharedPreferenceRepository.preferences
        // Re-emits whenever the stored subcategories change
        val flow = callbackFlow<String?> {
            // Reads with a null default, so an unset key emits null.
            collectPreferences(
                { prefs: SharedPreferences -> prefs.getString("user.interesting.subcategories", null) },
                preferences,
                "user.interesting.subcategories",
            )
        }.asLiveData()
        emitSource(flow)
        syncInterests()
    }
