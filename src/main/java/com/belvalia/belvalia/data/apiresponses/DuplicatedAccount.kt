/*
 * Carries one account record that Moshi decodes, and passes it between Android components as a
 * Parcelable. The raw nullable fields stay private, and public getters replace null with defaults,
 * so callers get a provider, a Date and a Boolean. writeToParcel and createFromParcel must handle
 * the same fields in the same order.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import app.api.AuthProvider
import app.core2.NullSafeDefaults
import com.squareup.moshi.Json
import java.util.Date

data class DuplicatedAccount(
    @Json(name = "authProvider") private val _authProvider: String? = null,
    @Json(name = "profileImageUrl") val profileImageUrl: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "createdAt") private val _createdAt: Date? = null,
    @Json(name = "emailVerified") private val _emailVerified: Boolean? = null
) : Parcelable {

    /**
     * A null provider is passed to fromName as an empty string.
     */
    val authProvider
        get() = AuthProvider.fromName(_authProvider ?: "")

    val createdAt
        get() = _createdAt ?: NullSafeDefaults.initTime

    // Accounts of this provider are shown by username, all others by name
    val displayName
        get() = when (authProvider) {
            // If the chosen field is null, the result is an empty string. For example, USERNAME
            // with no username gives "".
            AuthProvider.USERNAME -> username
            else -> name
        } ?: ""

    val emailVerified get() = NullSafeDefaults.orFalse(_emailVerified)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_authProvider)
        dest.writeString(profileImageUrl)
        dest.writeString(name)
        dest.writeString(username)
        dest.writeSerializable(_createdAt)
        // The argument is evaluated first, so a non-null flag writes 1 and then its value. Null
        // writes [0], true writes [1, 1] and false writes [1, 0].
        dest.writeInt(if (_emailVerified == null) 0 else {
            dest.writeInt(1)
            if (_emailVerified) 1 else 0
        })
    }

    /**
     * The Android Parcelable mechanism looks for a creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DuplicatedAccount> {
        override fun createFromParcel(parcel: Parcel): DuplicatedAccount {
            // Values are read in the order writeToParcel wrote them. The boolean's value is read
            // only after a non-zero marker.
            return DuplicatedAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DuplicatedAccount?> {
            return arrayOfNulls(size)
        }
    }
}
