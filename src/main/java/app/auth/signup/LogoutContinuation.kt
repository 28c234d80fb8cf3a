package app.auth.signup

import android.app.Activity
import com.mixpanel.android.mpmetrics.J_2

internal class LogoutContinuation(
  private val owner: LoginViewModel,
  private val activity: Activity,
) {

  suspend operator fun invoke() {
    // Activity sign-in runs first, whether or not tracking is disabled.
    owner.accountManager.logoutActivity(activity)
    val analyticsManager = owner.analyticsManager
    if (!analyticsManager.isTrackingDisabled()) {
      val mixpanel = analyticsManager.mixpanel
      // The cast object is both the lock and the receiver.
      synchronized(mixpanel.X as J_2) {
        (mixpanel.X as J_2).n()
      }
      analyticsManager.appsFlyer.value.appsFlyerLib.value.setCustomerUserId("")
    }
  }
}
