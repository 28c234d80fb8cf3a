/*
 * Models the user profile details that Moshi builds from the API JSON, and flattens the whole
 * object graph into one Android Parcel. writeToParcel and Creator.createFromParcel share a strict
 * sequential format: every field is written and read in constructor order. Nested Occupation and
 * Education records are written inline by their own writeToParcel and read back through their
 * CREATOR. The parcel holds no field names, so adding, removing or reordering a field needs the
 * same change in both methods.
 */
package com.belvalia.belvalia.data.apiresponses.details

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import com.squareup.moshi.Json

data class UserDetailsResponse(

    @Json(name = "owner")
    val owner: String? = null,

    @Json(name = "birthday")
    val birthday: Date? = null,

    @Json(name = "countryCode")
    val countryCode: String? = null,

    @Json(name = "locale")
    val locale: String? = null,

    @Json(name = "gender")
    val gender: String? = null,

    @Json(name = "professionalStatus")
    val professionalStatus: String? = null,

    @Json(name = "learningGoals")
    val learningGoals: List<String>? = null,

    @Json(name = "occupations")
    val occupations: List<Occupation>? = null,

    @Json(name = "education")
    val education: Education? = null,

    @Json(name = "interests")
    val interests: List<String>? = null,

    @Json(name = "hasOnceCompleted")
    val hasOnceCompleted: Boolean? = null,

    @Json(name = "percentageComplete")
    val percentageComplete: Int? = null,

    @Json(name = "incompleteFields")
    val incompleteFields: List<String>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(owner)
            // Date is written through Java serialization. createFromParcel casts readSerializable
            // back to Date?, so a null birthday comes back as null.
            writeSerializable(birthday)
            writeString(countryCode)
            writeString(locale)
            writeString(gender)
            writeString(professionalStatus)
            // Parcel string lists carry their own null marker, so these nullable lists need no
            // separate presence flag.
            writeStringList(learningGoals)
            if (occupations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the elements so the reader can size its loop. Each
                // Occupation adds three strings and no flag of its own.
                writeInt(occupations.size)
                occupations.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (education == null) {
                writeInt(0)
            } else {
                writeInt(1)
                education.writeToParcel(dest, flags)
            }
            writeStringList(interests)
            if (hasOnceCompleted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int: true is written as 1 and turned back into a
                // Boolean by the != 0 test in createFromParcel.
                writeInt(if (hasOnceCompleted) 1 else 0)
            }
            if (percentageComplete == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, 80 writes the ints 1 and then 80, while null writes only 0, and the
                // reader checks that 0 before it reads a second int.
                writeInt(percentageComplete)
            }
            writeStringList(incompleteFields)
        }
    }

    class Creator : Parcelable.Creator<UserDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): UserDetailsResponse {
            return UserDetailsResponse(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val occupations = ArrayList<Occupation>(size)
                    for (i in 0 until size){
                        // Calling Occupation's creator reads exactly the three strings its
                        // writeToParcel wrote, which leaves the parcel at the Education flag.
                        occupations.add(Occupation.CREATOR.createFromParcel(parcel))
                    }
                    occupations
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Education.CREATOR.createFromParcel(parcel)
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<UserDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetailsResponse> = Creator()
    }
}
