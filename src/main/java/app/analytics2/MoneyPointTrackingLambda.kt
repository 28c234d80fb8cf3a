/*
 * Writes moneyPoint into the event's params under currentMoneyPoint. Every location value, the
 * else case included, writes the same key and value.
 */
package app.analytics2

class MoneyPointTrackingLambda(
    val moneyPoint: Int,
    val location: Int
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        when (location) {
            0 -> event.params["currentMoneyPoint"] = moneyPoint
            1 -> event.params["currentMoneyPoint"] = moneyPoint
            2 -> event.params["currentMoneyPoint"] = moneyPoint
            3 -> event.params["currentMoneyPoint"] = moneyPoint
            else -> event.params["currentMoneyPoint"] = moneyPoint
        }
    }
}
