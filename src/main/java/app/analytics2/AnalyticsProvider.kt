/*
 * Two analytics destinations, Firebase and Mixpanel.
 */
package app.analytics2

/**
 * The analytics SDKs an event or a user property is sent to.
 */
enum class AnalyticsProvider {
    ANALYTICS_FIREBASE,
    ANALYTICS_MIXPANEL,
}
