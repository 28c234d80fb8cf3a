/*
 * Sends events and the customer user id through the shared AppsFlyerLib instance, using an
 * application-level context.
 */
package app.analytics2

import android.content.Context
import com.appsflyer.AppsFlyerLib

/** The tracker's way to AppsFlyer: events and the customer user ID go to the SDK's instance. */
class AppsFlyerHolder(context: Context) {
    /**
     * Keeps the application context so the holder does not hold an activity; falls back to the
     * given context when that is null.
     */
    private val context: Context = context.applicationContext ?: context

    fun sendAppsFlyerEvent(eventName: String, params: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, params)
    }

    fun setCustomerUserId(user: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(user)
    }
}
