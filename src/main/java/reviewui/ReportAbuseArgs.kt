package reviewui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The report page's argument: the review reported (ReportAbuseAction's reviewId). */
data class ReportAbuseArgs(val reviewId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportAbuseArgs {
            bundle.setClassLoader(ReportAbuseArgs::class.java.classLoader)
            require(bundle.containsKey("reviewId")) { "Required argument \"reviewId\" is missing" }
            return ReportAbuseArgs(bundle.getString("reviewId") ?: throw IllegalArgumentException("reviewId is null"))
        }
    }
}
