package app.navigation3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvalia.belvalia.BelvaliaApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AdvertisingIdHolder(
    context: BelvaliaApp,
    owner: LifecycleOwner
) {
    /**
     * Stays empty until the IO lookup below finishes, and stays empty if it fails or returns the
     * all-zero ID.
     */
    var advertisingId: String = ""
        private set

    private val app: BelvaliaApp = context

    init {
        // The lookup runs off the main thread and is cancelled with the owner's lifecycle.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            advertisingId = runCatching {
                // The all-zero placeholder ID counts as no ID.
                b7.a_2.a(app).b.takeUnless {
                    it == "00000000-0000-0000-0000-000000000000"
                }.orEmpty()
            }.onFailure {
                jg.c_2.a.f(it, "Failed to connect to Advertising ID provider.")
            }.getOrDefault("")
        }
    }
}
