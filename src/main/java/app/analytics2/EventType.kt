package app.analytics2

/**
 * An analytics event kind: the name that the tracker sends (dispatchEvent builds an
 * AnalyticsEvent with it).
 */
open class EventType(val eventName: String)
