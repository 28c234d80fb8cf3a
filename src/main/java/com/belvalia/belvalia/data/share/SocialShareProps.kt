/*
 * Holds the texts, image URLs and product id used to share a product, and writes them to an
 * Android Parcel and reads them back. writeToParcel and createFromParcel must handle the fields in
 * the same order. The optional from value is written as a 1 or 0 marker, and only a 1 is followed
 * by the enum name.
 */
package com.belvalia.belvalia.data.share

import android.os.Parcel
import android.os.Parcelable
import share.ShareSource

data class SocialShareProps(
    val tagName: String,
    val coverImageUrl: String,
    val squareCoverImageUrl: String,
    val title: String,
    val description: String,
    val teacherAvatarUrl: String,
    val teacherName: String,
    val productId: String,
    val from: ShareSource?,
) : Parcelable {
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeString(coverImageUrl)
        parcel.writeString(squareCoverImageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(teacherAvatarUrl)
        parcel.writeString(teacherName)
        parcel.writeString(productId)
        from?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only CLASSROOM gives classroom; null and every other source give courseDetail.
     */
    val fromLabel: String
        get() = when (from) {
            ShareSource.CLASSROOM -> "classroom"
            else -> "courseDetail"
        }

    companion object CREATOR : Parcelable.Creator<SocialShareProps> {
        override fun createFromParcel(parcel: Parcel): SocialShareProps {
            // Reads the strings back in write order, and a null string read back becomes empty.
            return SocialShareProps(
                tagName = parcel.readString() ?: "",
                coverImageUrl = parcel.readString() ?: "",
                squareCoverImageUrl = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                description = parcel.readString() ?: "",
                teacherAvatarUrl = parcel.readString() ?: "",
                teacherName = parcel.readString() ?: "",
                productId = parcel.readString() ?: "",
                from = if (parcel.readInt() > 0) {
                    // valueOf throws IllegalArgumentException if the name read back matches no
                    // ShareSource constant.
                    ShareSource.valueOf(parcel.readString() ?: "")
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<SocialShareProps?> = arrayOfNulls(size)
    }
}
