/*
 * An AppsFlyer event: a name plus a mutable map of parameters that callers fill before
 * AnalyticsTracker.sendAppsFlyerEvent sends it with null values removed.
 */
package app.analytics2

class AppsflyerEvent(
    val eventName: String
) {
    val params: MutableMap<String, Any?> = mutableMapOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsflyerEvent) return false

        if (eventName != other.eventName) {
            return false
        }
        if (params != other.params) return false

        return true
    }

    /**
     * The hash follows params, so it changes while the map is being filled.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerEvent(" +
            "eventName=$eventName, " +
            "params=$params" +
            ")"
    }
}
