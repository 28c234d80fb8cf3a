package intercom

import android.app.Application
import io.intercom.android.sdk.Intercom

class IntercomManager(
    application: Application
) : IntercomWrapper {
    /**
     * The client is only fetched on first use, after init has called initialize.
     */
    private val intercomLazy = lazy { Intercom.client() }

    init {
        // The SDK accepts an API key only with its "android_sdk-" prefix and at least 52 characters.
        Intercom.initialize(
            application,
            "android_sdk-YOUR_INTERCOM_API_KEY_0000000000000000000000",
            "YOUR_INTERCOM_APP_ID",
        )
    }

    /**
     * An empty message opens the messenger itself. Any other text opens the composer prefilled
     * with it.
     */
    override fun openMessenger(message: String) {
        if (message.isNotEmpty()) {
            intercom.displayMessageComposer(message)
        } else {
            intercom.displayMessenger()
        }
    }

    val intercom: Intercom
        get() = intercomLazy.value
}
