/*
 * Holds the two string navigation arguments, username and profileUrl, and rebuilds them from a
 * Bundle. fromBundle checks each key in turn: an absent key and a key mapped to null both throw
 * IllegalArgumentException, each with its own message. equals and hashCode compare both fields by
 * value, so two argument sets with the same strings are equal.
 */
package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

// Navigation arguments: a required, non-null username and profileUrl.
class LoginTargetAccountFragmentArgs(
    val username: String,
    val profileUrl: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginTargetAccountFragmentArgs {
            // Setting the class loader before any read lets the bundle's contents be unparcelled
            // with this app's classes.
            bundle.classLoader = LoginTargetAccountFragmentArgs::class.java.classLoader
            // containsKey tells an absent key apart from a key that is present but mapped to null,
            // which the next check catches.
            if (!bundle.containsKey("username")) {
                throw IllegalArgumentException(
                    "Required argument \"username\" is missing and does not have an android:defaultValue",
                )
            }
            val username = bundle.getString("username")
                ?: throw IllegalArgumentException(
                    "Argument \"username\" is marked as non-null but was passed a null value.",
                )
            if (!bundle.containsKey("profileUrl")) {
                throw IllegalArgumentException(
                    "Required argument \"profileUrl\" is missing and does not have an android:defaultValue",
                )
            }
            val profileUrl = bundle.getString("profileUrl")
                ?: throw IllegalArgumentException(
                    "Argument \"profileUrl\" is marked as non-null but was passed a null value.",
                )
            return LoginTargetAccountFragmentArgs(username, profileUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginTargetAccountFragmentArgs) return false
        if (username != other.username) return false
        if (profileUrl != other.profileUrl) return false
        return true
    }

    /**
     * Combines both fields in the same order as equals, so equal instances hash the same.
     */
    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + profileUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginTargetBelvaliaAccountFragmentArgs(username=$username, profileUrl=$profileUrl)"
    }

}
