/*
 * Opens a referral dialog in CustomTabMainActivity and hands its outcome back to the host
 * activity. onCreate builds the ValueHolder helper with primary pointing back at this fragment.
 * onResume needs INTERNET permission and a non-null secondary from j_2.b(); it then stores a
 * random state string in tertiary and starts the tab with request code 1, and otherwise finishes
 * the host with RESULT_CANCELED and an error message. onActivityResult compares the redirect's
 * state with tertiary and finishes the host with the result. helper is lateinit, so onCreate must
 * run before the other two methods.
 */
package app.login.referral

import X4.s_2
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.data.db.ValueHolder
import com.facebook.CustomTabMainActivity
import java.math.BigInteger
import java.security.SecureRandom
import o5.J_2
import o5.i_2
import o5.j_2

@Suppress("DEPRECATION")
@Deprecated(
    "Creating new usages of this API is no longer " +
        "supported by the library."
)
open class ReferralFragment : Fragment() {

    /**
     * primary holds this fragment, secondary the value sent as the extra_chromePackage extra, and
     * tertiary the state string still waiting for a response.
     */
    lateinit var helper: ValueHolder
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = ValueHolder(0)
        holder.primary = this
        helper = holder
    }

    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is mutable because a state mismatch turns the outgoing result into RESULT_CANCELED.
        var code = resultCode
        helper.apply {
            // This return leaves onActivityResult itself, not just the apply block, so results for
            // other request codes never finish the host activity.
            if (requestCode != 1) {
                return // Only interested in the Chrome Tab redirect result
            }

            if (data != null) {
                val url = data
                    .getStringExtra("CustomTabMainActivity.extra_url")
                // The prefix is built the same way as the redirect_uri sent in onResume; a URL
                // that does not match leaves data unchanged, though it is still delivered below.
                if (url != null && url.startsWith(
                        j_2.e(
                            "fb" + s_2.c() + "://authorize"
                        )
                    )
                ) {
                    val sourceUri = Uri.parse(url)
                    val browserParameters: Bundle = J_2.I(sourceUri.query)
                    // tertiary is cleared right after the comparison, so each stored challenge is
                    // checked only once.
                    val challengeStr = tertiary as String?
                    var isValid = true
                    // The response is accepted only if its state matches the challenge that was sent.
                    if (challengeStr != null) {
                        val state = browserParameters.getString("state")
                        // A missing state parameter compares as false; for example, sending "k3v9"
                        // and getting no state back gives RESULT_CANCELED.
                        isValid = challengeStr.equals(state)
                        tertiary = null
                    }
                    if (isValid) {
                        // The parsed query parameters are copied into the returned Intent, so the
                        // host activity receives them as extras.
                        data.putExtras(browserParameters)
                    } else {
                        data.putExtra(
                            "error_message",
                            "The referral response was missing a valid " +
                                "challenge string."
                        )
                        code = Activity.RESULT_CANCELED
                    }
                }
            }
            // Nothing is delivered when the fragment is no longer added or has no activity.
            val fragment = primary as ReferralFragment
            if (fragment.isAdded) {
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    activity.setResult(code, data)
                    activity.finish()
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        var intent: Intent
        val referralFragment = helper.primary as ReferralFragment
        if (referralFragment.activity != null &&
            referralFragment.activity!!.checkCallingOrSelfPermission(
                Manifest.permission.INTERNET
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // secondary is resolved only once; if j_2.b() returns null, control falls through to
            // the error result below.
            if (helper.secondary == null) {
                helper.secondary = j_2.b()
            }
            if (helper.secondary != null) {
                val parameters = Bundle()
                // This is a uniform value in [0, 2^100) written in base 32, so it has at most 20
                // digits.
                helper.tertiary = BigInteger(100, SecureRandom()).toString(32)
                parameters.putString("redirect_uri", j_2.e("fb" + s_2.c() + "://authorize"))
                parameters.putString("app_id", s_2.c())
                parameters.putString("state", helper.tertiary as String?)
                if (s_2.k) {
                    com.facebook.login.a_2.b(i_2.k(parameters, "share_referral"))
                }
                intent = Intent(referralFragment.activity, CustomTabMainActivity::class.java)
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral")
                intent.putExtra("CustomTabMainActivity.extra_params", parameters)
                if (helper.secondary == null) {
                    helper.secondary = j_2.b()
                }
                intent.putExtra(
                    "CustomTabMainActivity.extra_chromePackage",
                    helper.secondary as String?
                )
                // Request code 1 is the only code that onActivityResult acts on.
                referralFragment.startActivityForResult(intent, 1)
                // Returning here keeps the error path below for the case where the permission or
                // secondary check failed.
                return
            }
        }
        intent = Intent()
        intent.putExtra(
            "error_message",
            "Failed to open Referral dialog: Chrome custom tab could not be " +
                "started. Please make sure internet permission is granted and Chrome is " +
                "installed"
        )
        val fragment = helper.primary as ReferralFragment
        if (fragment.isAdded) {
            val activity: Activity? = fragment.activity
            if (activity != null) {
                activity.setResult(Activity.RESULT_CANCELED, intent)
                activity.finish()
            }
        }
    }
}
