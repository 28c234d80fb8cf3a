/*
 * Models an announcement owner as one sealed Parcelable type with two forms: a bare string, or an
 * object carrying profile fields and optional links. Each subclass writes its own fields and
 * supplies its own CREATOR, so each one is rebuilt only through its own creator. The info form
 * nests the links object behind an int presence flag, so a reader must consume that flag before
 * the link strings.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

sealed class AnnouncementOwnerResponse : Parcelable {
    /**
     * Wraps a single non-null string and writes only that string to the parcel.
     */
    data class StringData(val value: String) : AnnouncementOwnerResponse() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringData> = object : Parcelable.Creator<StringData> {
                override fun createFromParcel(parcel: Parcel): StringData {
                    // The !! throws if a null string sits at this position. writeToParcel never
                    // writes one, because value is non-null.
                    return StringData(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<StringData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Moshi fills the links property from the JSON key owner, not links. All fields default to
     * null when their keys are absent.
     */
    data class AnnouncementOwnerInfoResponse(
        @Json(name = "_id")
        val id: String? = null,
        @Json(name = "username")
        val username: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "profileImageUrl")
        val profileImageUrl: String? = null,
        @Json(name = "owner")
        val links: AnnouncementOwnerLinks? = null
    ) : AnnouncementOwnerResponse() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(username)
            dest.writeString(name)
            dest.writeString(profileImageUrl)
            // Writes 0 when links is absent, or 1 followed by the four link strings;
            // createFromParcel reads this flag before deciding whether to read links.
            if (links == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                links.writeToParcel(dest, flags)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AnnouncementOwnerInfoResponse> = object :
                Parcelable.Creator<AnnouncementOwnerInfoResponse> {
                override fun createFromParcel(source: Parcel): AnnouncementOwnerInfoResponse {
                    // The four profile strings are read first in write order. Any flag value other
                    // than 0 counts as present, and the next four strings are then read as links.
                    return AnnouncementOwnerInfoResponse(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            AnnouncementOwnerLinks.CREATOR.createFromParcel(source)
                        }
                    )
                }

                override fun newArray(size: Int): Array<AnnouncementOwnerInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
