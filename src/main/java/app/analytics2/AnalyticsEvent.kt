/*
 * Pairs an event name with a mutable parameter map and its providers, Firebase and Mixpanel by
 * default.
 */
package app.analytics2

data class AnalyticsEvent(
    val eventName: String,
    val params: MutableMap<String, Any?> = mutableMapOf(),
    val providers: List<AnalyticsProvider> = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.ANALYTICS_MIXPANEL),
)
