/*
 * Describes a navigation along action_duplicatedEmails that carries the duplicated accounts, their
 * total, the auth provider and the origin sign-up info. The arguments Bundle is rebuilt on every
 * read. Its four keys must match the ones DuplicatedEmailsFragmentArgs.fromBundle reads back.
 */
package app.login.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import com.belvalia.belvalia.ui.login.OriginSignupInfo
import java.io.Serializable

data class ActionDuplicatedEmails(
    val duplicatedAccounts: Array<DuplicatedAccount>,
    val totalDuplicatedAccounts: Int,
    val authProvider: String,
    val originInfo: OriginSignupInfo,
) : NavDirections {
    override val actionId: Int = R.id.action_duplicatedEmails
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("duplicatedAccounts", this.duplicatedAccounts)
            result.putInt("totalDuplicatedAccounts", this.totalDuplicatedAccounts)
            result.putString("authProvider", this.authProvider)
            // The type of OriginSignupInfo is checked at runtime. Parcelable wins over
            // Serializable, and a type that is neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(OriginSignupInfo::class.java)) {
                result.putParcelable("originInfo", this.originInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OriginSignupInfo::class.java)) {
                result.putSerializable("originInfo", this.originInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OriginSignupInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
