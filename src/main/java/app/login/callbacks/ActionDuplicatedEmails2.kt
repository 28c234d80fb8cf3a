/*
 * Describes a navigation to the duplicated-emails destination, carrying the duplicate accounts,
 * their total count, the auth provider and the signup origin. Each read of arguments builds a new
 * Bundle under fixed string keys, which the destination must read with the same names. originInfo
 * goes in as Parcelable or Serializable, depending on what its class implements.
 */
package app.login.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import com.belvalia.belvalia.ui.login.OriginSignupInfo
import java.io.Serializable

data class ActionDuplicatedEmails2(
    val duplicatedAccounts: Array<DuplicatedAccount>,
    val totalDuplicatedAccounts: Int,
    val authProvider: String,
    val originInfo: OriginSignupInfo
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_duplicatedEmailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("duplicatedAccounts", this@ActionDuplicatedEmails2.duplicatedAccounts)
            putInt("totalDuplicatedAccounts", this@ActionDuplicatedEmails2.totalDuplicatedAccounts)
            putString("authProvider", this@ActionDuplicatedEmails2.authProvider)
            // The check is on the class, not the instance, so every call takes the same branch.
            // Parcelable is chosen first when a type implements both, and the getter throws if it
            // implements neither.
            if (Parcelable::class.java.isAssignableFrom(OriginSignupInfo::class.java)) {
                putParcelable("originInfo", this@ActionDuplicatedEmails2.originInfo as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OriginSignupInfo::class.java)) {
                    throw UnsupportedOperationException(
                        OriginSignupInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("originInfo", this@ActionDuplicatedEmails2.originInfo as Serializable)
            }
        }

    /**
     * contentToString prints the array's elements, where the array's own toString would give only
     * its identity.
     */
    override fun toString(): String =
        "ActionDuplicatedEmails(duplicatedAccounts=" + duplicatedAccounts.contentToString() +
            ", totalDuplicatedAccounts=" + totalDuplicatedAccounts +
            ", authProvider=" + authProvider + ", originInfo=" + originInfo + ")"

}
