package com.belvalia.belvalia.data.apiresponses.details

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import com.squareup.moshi.Json as o_2

data class UserDetailsResponse(

    @o_2(name = "owner")
    val owner: String? = null,

    @o_2(name = "birthday")
    val birthday: Date? = null,

    @o_2(name = "countryCode")
    val countryCode: String? = null,

    @o_2(name = "locale")
    val locale: String? = null,

    @o_2(name = "gender")
    val gender: String? = null,

    @o_2(name = "professionalStatus")
    val professionalStatus: String? = null,

    @o_2(name = "learningGoals")
    val learningGoals: List<String>? = null,

    @o_2(name = "occupations")
    val occupations: List<Occupation>? = null,

    @o_2(name = "education")
    val education: Education? = null,

    @o_2(name = "interests")
    val interests: List<String>? = null,

    @o_2(name = "hasOnceCompleted")
    val hasOnceCompleted: Boolean? = null,

    @o_2(name = "percentageComplete")
    val percentageComplete: Int? = null,

    @o_2(name = "incompleteFields")
    val incompleteFields: List<String>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(owner)
            writeSerializable(birthday)
            writeString(countryCode)
            writeString(locale)
            writeString(gender)
            writeString(professionalStatus)
            writeStringList(learningGoals)
            if (occupations == null) {
                writeInt(0)
            } else {
                writeInt(1)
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
                writeInt(if (hasOnceCompleted) 1 else 0)
            }
            if (percentageComplete == null) {
                writeInt(0)
            } else {
                writeInt(1)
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
