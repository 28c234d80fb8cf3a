/*
 * Looks up the device advertising ID once, on an IO coroutine tied to the owner's lifecycle, and
 * exposes it through advertisingId. Until that lookup finishes, and after a failure or
 * cancellation, the value stays empty.
 */
package app.navigation3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.belvalia.belvalia.BelvaliaApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AdvertisingIdHolder(
    context: BelvaliaApp,
    owner: LifecycleOwner
) {
    var advertisingId: String = ""
        private set

    private val app: BelvaliaApp = context

    init {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // A null ID, the placeholder, or a thrown error all end as an empty string; errors are
            // logged first.
            advertisingId = runCatching {
                // The all-zero placeholder ID counts as no ID.
                AdvertisingIdClient.getAdvertisingIdInfo(app).id.takeUnless {
                    it == "00000000-0000-0000-0000-000000000000"
                }.orEmpty()
            }.onFailure {
                Timber.e(it, "Failed to connect to Advertising ID provider.")
            }.getOrDefault("")
        }
    }
}
