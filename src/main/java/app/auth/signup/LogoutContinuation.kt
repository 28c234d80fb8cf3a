package app.auth.signup

import android.app.Activity
import com.appsflyer.AppsFlyerLib

internal class LogoutContinuation(
  private val owner: LoginViewModel,
  private val activity: Activity?,
) {

  suspend operator fun invoke() {
    // The tables are cleared first, whether or not tracking is disabled.
    owner.accountManager.logoutActivity(activity)
    val analyticsManager = owner.analyticsManager
    if (!analyticsManager.isDryRun()) {
      val mixpanel = analyticsManager.mixpanel
      // The tracker's Mixpanel instance is both the lock and the receiver.
      synchronized(mixpanel) {
        mixpanel.reset()
      }
      AppsFlyerLib.getInstance().setCustomerUserId("")
    }
  }
}
