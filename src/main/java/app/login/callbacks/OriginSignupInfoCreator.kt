/*
 * Rebuilds an OriginSignupInfo from a Parcel by reading four nullable strings in sequence. This
 * order must match the order in which the four fields are written.
 */
package app.login.callbacks

import android.os.Parcel
import android.os.Parcelable

class OriginSignupInfoCreator : Parcelable.Creator<com.belvalia.belvalia.ui.login.OriginSignupInfo> {
    override fun newArray(size: Int): Array<com.belvalia.belvalia.ui.login.OriginSignupInfo?> = arrayOfNulls(
        size
    )

    override fun createFromParcel(parcel: Parcel) = com.belvalia.belvalia.ui.login.OriginSignupInfo(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )
}
