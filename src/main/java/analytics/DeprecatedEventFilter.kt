package analytics

import app.common.AppEvent

import instrument.ExceptionReporter

import org.json.JSONObject

import sdk.AppContextHolder

import settings.AppSettingsManager
import settings.CourseTracker

/**
 * Holds event names to drop and per-event deprecated parameter lists. filterDeprecatedEvents does
 * nothing until enabled is true.
 */
object DeprecatedEventFilter {
    // Names of events that are removed entirely
    val deprecatedEvents = HashSet<String>()

    // Events together with their deprecated parameters
    val events: MutableList<EventParamFilter> = ArrayList()

    // By default it is disabled
    var enabled = false

    /*
     * Loads the deprecated events and their deprecated parameters from the app settings.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        // Any load is skipped while the reporter marks this object as crashing.
        if (ExceptionReporter.isCrashing(this)) {
            return
        }

        try {
            // A null settings result returns early and keeps rules from earlier loads.
            val playerAction = AppSettingsManager.querySettings(AppContextHolder.getApplicationId(), false)
                ?: return
            val restrictiveDataFilterParams = playerAction.restrictionsJson
            // if the restrictions json is set then we load all the event params from it
            if (restrictiveDataFilterParams != null && restrictiveDataFilterParams.isNotEmpty()) {
                val rulesForRestrictedData = JSONObject(restrictiveDataFilterParams)
                val eventNameArr = rulesForRestrictedData.keys()
                // it contains event name and list of params which need to be filtered out
                events.clear()
                // get all event names which need to be restricted
                while (eventNameArr.hasNext()) {
                    val key = eventNameArr.next()
                    // getJSONObject throws for a non-object value. That ends the loop in the
                    // Exception catch below, leaving the rules read so far.
                    val restrictedParams =
                        rulesForRestrictedData.getJSONObject(key)
                            ?: continue
                    // A fully deprecated event keeps no parameter list. deprecatedEvents is not
                    // cleared on reload, so its names persist while events is rebuilt.
                    if (restrictedParams.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val deprecatedParams = restrictedParams.optJSONArray("deprecated_param")
                        val eventWithParams = EventParamFilter()
                        eventWithParams.eventName = key
                        eventWithParams.params = ArrayList()
                        // populate the params if any for event
                        if (deprecatedParams != null) {
                            // Without a "deprecated_param" array the event keeps the empty list
                            // set above.
                            eventWithParams.params = CourseTracker.jsonArrayToList(deprecatedParams)
                        }
                        events.add(eventWithParams)
                    }
                }
            }
        } catch (ex : Exception) {
            // Malformed restriction settings are ignored
        } catch (th: Throwable) {
            // Exceptions are dropped by the catch above, so only other throwables reach the
            // reporter.
            ExceptionReporter.handleThrowable(th, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<*>) {
        if (ExceptionReporter.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (! enabled) {
                return
            }
            val iterator = events.iterator()
            // Iterate over events and remove the event if it is deprecated
            while (iterator.hasNext()) {
                val event = iterator.next() as AppEvent
                val eventName = event.eventName
                if (deprecatedEvents.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            ExceptionReporter.handleThrowable(th, DeprecatedEventFilter::class.java)
        }
    }
}
