/*
 * Forwards events and user properties to Firebase Analytics through one lazily fetched instance.
 */
package app.ui.helpers

import android.os.Bundle
import app.analytics2.AnalyticsProperty
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * The tracker's Firebase Analytics side. The instance is taken on first use, so a tracker that
 * runs dry never asks Firebase for it.
 */
class AuthProviderFactory {
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    fun trackEvent(eventName: String, bundle: Bundle) {
        analytics.logEvent(eventName, bundle)
    }

    fun setUserProperty(property: AnalyticsProperty) {
        // The value is the parameter's toString, since user properties take only strings.
        analytics.setUserProperty(property.propertyName, property.parameter.toString())
    }
}
