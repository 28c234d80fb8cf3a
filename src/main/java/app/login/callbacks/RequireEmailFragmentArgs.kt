/*
 * Reads the require-email screen's origin token and auth provider from a Bundle. It throws
 * IllegalArgumentException when either key is missing or holds null.
 */
package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class RequireEmailFragmentArgs(
    val originToken: String,
    val authProvider: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequireEmailFragmentArgs {
            bundle.classLoader = RequireEmailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("originToken")) {
                throw IllegalArgumentException("Required argument \"originToken\" is missing and does not have an android:defaultValue")
            }
            // A key that is present with a null value passes containsKey but fails here, so the
            // two checks report separate messages.
            val originToken: String = bundle.getString("originToken")
                ?: throw IllegalArgumentException("Argument \"originToken\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("authProvider")) {
                throw IllegalArgumentException("Required argument \"authProvider\" is missing and does not have an android:defaultValue")
            }
            val authProvider: String = bundle.getString("authProvider")
                ?: throw IllegalArgumentException("Argument \"authProvider\" is marked as non-null but was passed a null value.")
            // An empty string is accepted for either value. Only a missing key or a null value is
            // rejected.
            return RequireEmailFragmentArgs(originToken, authProvider)
        }
    }
}
