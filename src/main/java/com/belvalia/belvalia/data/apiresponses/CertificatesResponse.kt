/*
 * Holds the certificate list and the `_metadata` block read from JSON, and lets the whole response
 * be written to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must mirror each other. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present. The list also carries its size before its items, so reading must consume values in
 * exactly the order they were written.
 */
package com.belvalia.belvalia.data.apiresponses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Certificate
 */
data class CertificatesResponse(
    @Json(name = "data")
    val data: List<CertificatesData>? = null,

    @Json(name = "_metadata")
    val metadata: CertificatesMetadata? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A 0 flag marks a null list. An empty list is written as flag 1 then size 0, so it
            // reads back as an empty list rather than null.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                data.forEach { certificatesData ->
                    certificatesData.writeToParcel(this, flags)
                }
            }

            if (metadata == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The metadata flag and body come after every certificate item, so the reader can
                // only reach them once it has consumed exactly the written item count.
                metadata.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificatesResponse> {
            override fun createFromParcel(parcel: Parcel): CertificatesResponse {
                return CertificatesResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val dataSize = parcel.readInt()
                        ArrayList<CertificatesData>(dataSize).apply {
                            // The do-while adds exactly dataSize items: with dataSize 3, size is 2
                            // and index goes 1, 2, 3, stopping once it passes 2; dataSize 0 gives
                            // size -1 and skips the loop.
                            val size = dataSize - 1
                            if (size >= 0) {
                                var index = 0
                                do {
                                    index += 1
                                    add(parcelableCreator<CertificatesData>().createFromParcel(parcel))
                                } while (index <= size)
                            }
                        }
                    },
                    if (parcel.readInt() != 0) {
                        parcelableCreator<CertificatesMetadata>().createFromParcel(parcel)
                    } else {
                        null
                    })
            }

            override fun newArray(size: Int): Array<CertificatesResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
}
