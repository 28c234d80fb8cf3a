/*
 * Rebuilds the duplicated-emails screen arguments from a Bundle, reversing
 * ActionDuplicatedEmails.arguments with the same four keys. Each key is checked first for presence
 * and then for a non-null value. Any failure throws IllegalArgumentException naming the argument.
 */
package app.login.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import com.belvalia.belvalia.ui.login.OriginSignupInfo
import java.io.Serializable

data class DuplicatedEmailsFragmentArgs(
    val duplicatedAccounts: Array<DuplicatedAccount>,
    val totalDuplicatedAccounts: Int,
    val authProvider: String,
    val originInfo: OriginSignupInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuplicatedEmailsFragmentArgs {
            // The class loader is set before any read so that the Parcelable entries, which are
            // app classes, can be unmarshalled.
            bundle.classLoader = DuplicatedEmailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("duplicatedAccounts")) {
                throw IllegalArgumentException("Required argument \"duplicatedAccounts\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast back to DuplicatedAccount, so an element of another type throws
            // ClassCastException. An empty array passes.
            val duplicatedAccounts: Array<DuplicatedAccount> =
                bundle.getParcelableArray("duplicatedAccounts")?.map { it as DuplicatedAccount }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"duplicatedAccounts\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("totalDuplicatedAccounts")) {
                throw IllegalArgumentException("Required argument \"totalDuplicatedAccounts\" is missing and does not have an android:defaultValue")
            }
            // containsKey has to come first because getInt returns 0 for a missing key, which
            // would look the same as zero accounts.
            val totalDuplicatedAccounts = bundle.getInt("totalDuplicatedAccounts")
            if (!bundle.containsKey("authProvider")) {
                throw IllegalArgumentException("Required argument \"authProvider\" is missing and does not have an android:defaultValue")
            }
            val authProvider: String = bundle.getString("authProvider")
                ?: throw IllegalArgumentException("Argument \"authProvider\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("originInfo")) {
                throw IllegalArgumentException("Required argument \"originInfo\" is missing and does not have an android:defaultValue")
            }
            // This checks only the declared type. The value is fetched untyped and cast, so it
            // works whether it was stored as Parcelable or as Serializable.
            if (!Parcelable::class.java.isAssignableFrom(OriginSignupInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(OriginSignupInfo::class.java)
            ) {
                throw UnsupportedOperationException(OriginSignupInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val originInfo: OriginSignupInfo? =
                bundle.get("originInfo") as OriginSignupInfo?
            if (originInfo == null) {
                throw IllegalArgumentException("Argument \"originInfo\" is marked as non-null but was passed a null value.")
            } else {
                return DuplicatedEmailsFragmentArgs(
                    duplicatedAccounts,
                    totalDuplicatedAccounts,
                    authProvider,
                    originInfo
                )
            }
        }
    }
}
