/*
 * Holds one user property, a name and a value, with the providers it goes to;
 * AnalyticsTracker.setUserProperty reads all three to decide where it is sent. Equality and
 * hashing cover every field, so equal properties hash alike.
 */
package app.analytics2

class AnalyticsProperty(
    val propertyName: String,
    val parameter: Any
) {
    /**
     * Fixed for every instance to both Firebase and Mixpanel, so setUserProperty always takes both
     * provider branches.
     */
    val providers: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.ANALYTICS_FIREBASE,
        AnalyticsProvider.ANALYTICS_MIXPANEL,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsProperty) return false

        if (propertyName != other.propertyName) {
            return false
        }
        if (parameter != other.parameter) return false
        if (providers != other.providers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = propertyName.hashCode()
        result = 31 * result + parameter.hashCode()
        result = 31 * result + providers.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsProperty(" +
            "propertyName=$propertyName, " +
            "parameter=$parameter, " +
            "providers=$providers" +
            ")"
    }
}
