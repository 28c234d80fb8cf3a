/*
 * Models a video quality as a closed set: fixed resolutions and HLS as singletons, plus a
 * free-text label and an unmatched numeric code that carry data. Every subtype is Parcelable.
 * Singletons write only a placeholder int, while ByLabel and Unknown write their value, and each
 * subtype's CREATOR, built by the private creator helper, reads back exactly what its
 * writeToParcel wrote. Equality, hashing and display text are fixed in the base class, so subtypes
 * compare by class and, for the two data-carrying ones, also by value.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, equals and toString can use exhaustive when expressions with no
 * else branch, and a new subtype makes both fail to compile until it is handled.
 */
sealed class VideoQuality : Parcelable {

    object Sd240 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel holds no tag naming the subtype, so this value can be read back only
            // through this object's CREATOR, which reads and drops the filler int 1 and returns
            // the same singleton.
            out.writeInt(1)
        }

        /**
         * JvmField exposes CREATOR as a static field on the object's class, where the Parcelable
         * machinery finds it by reflection; no Kotlin code refers to it, hence the suppression.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Sd240> = creator { it.readInt(); Sd240 }
    }

    object Sd360 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Sd360> = creator { it.readInt(); Sd360 }
    }

    object Sd480 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Sd480> = creator { it.readInt(); Sd480 }
    }

    object Hd720 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Hd720> = creator { it.readInt(); Hd720 }
    }

    object Hd1080 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Hd1080> = creator { it.readInt(); Hd1080 }
    }

    object Hd1440 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Hd1440> = creator { it.readInt(); Hd1440 }
    }

    object UltraHd2160 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UltraHd2160> = creator { it.readInt(); UltraHd2160 }
    }

    object UltraHD4320 : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UltraHD4320> = creator { it.readInt(); UltraHD4320 }
    }

    object Hls : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Hls> = creator { it.readInt(); Hls }
    }

    /**
     * Holds a quality text that is not one of the fixed levels; two instances are equal when their
     * labels match, and toString returns the label unchanged.
     */
    class ByLabel(val label: String) : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
        }

        companion object {
            /**
             * writeToParcel always writes a non-null label, so readString returns a string here;
             * the !! throws only on a parcel that did not come from writeToParcel.
             */
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ByLabel> = creator { ByLabel(it.readString()!!) }
        }
    }

    /**
     * Keeps a numeric code that matched no level; it round-trips as one int and prints as
     * Unknown(5) for code 5.
     */
    class Unknown(val code: Int) : VideoQuality() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(code)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = creator { Unknown(it.readInt()) }
        }
    }

    /**
     * Hashes by class alone, so every ByLabel shares one hash whatever its label; this stays
     * consistent with equals, which never calls objects of different classes equal.
     */
    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Past this check, other has the same class as this, so for a singleton it can only be the
        // same instance, and the per-type branches below need compare only the carried value.
        if (javaClass != other?.javaClass) return false
        return when (this) {
            is Sd240 -> true
            is Sd360 -> true
            is Sd480 -> true
            is Hd720 -> true
            is Hd1080 -> true
            is Hd1440 -> true
            is UltraHd2160 -> true
            is UltraHD4320 -> true
            is Hls -> true
            is ByLabel -> label == (other as? ByLabel)?.label
            is Unknown -> other is Unknown && code == other.code
        }
    }

    /**
     * Gives the display text, for example Hd1080 prints as 1080p and UltraHd2160 as 4K.
     */
    final override fun toString(): String {
        return when (this) {
            is Sd240 -> "240p"
            is Sd360 -> "360p"
            is Sd480 -> "480p"
            is Hd720 -> "720p"
            is Hd1080 -> "1080p"
            is Hd1440 -> "1440p"
            is UltraHd2160 -> "4K"
            is UltraHD4320 -> "8K"
            is Hls -> "HLS"
            is ByLabel -> label
            is Unknown -> "Unknown($code)"
        }
    }
}

/**
 * The creator of one VideoQuality subtype: read takes back what its writeToParcel wrote, so the
 * single objects skip their placeholder int.
 */
private inline fun <reified T : VideoQuality> creator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel) = read(parcel)
        // Reified T lets arrayOfNulls build an array of the concrete subtype, such as
        // Array<Hd720?>, rather than of the base class.
        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    }
