/*
 * Records a login method on an event. Modes 0 and 1 fill an AnalyticsEvent, and any other mode
 * fills an AppsflyerEvent. Each mode passes the provider's value to MapUtils.putDefault under the
 * "type" key.
 */
package app.analytics2

import app.api.AuthProvider
import app.ui.helpers.MapUtils

class LoginTypeAction(val loginType: AuthProvider, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val params = MapUtils.commonParams((p1 as AnalyticsEvent).params)
                MapUtils.putDefault(params, "type", loginType.value)
                // Only mode 0 adds an action: EMAIL maps to "login", and every other provider maps
                // to "loginAndRegister".
                params["action"] =
                    when (loginType) {
                        AuthProvider.EMAIL -> "login"

                        else -> "loginAndRegister"
                    }
            }
            1 -> {
                val params = (p1 as AnalyticsEvent).params
                MapUtils.putDefault(MapUtils.commonParams(params), "type", loginType.value)
            }
            else -> {
                val params = (p1 as AppsflyerEvent).params
                MapUtils.putDefault(MapUtils.commonParams(params), "type", loginType.value)
                MapUtils.commonParams(params)
            }
        }
    }
}
