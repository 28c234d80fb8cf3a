/*
 * Models a video quality as a closed set of kinds: fixed resolution steps, a labelled quality, an
 * unknown height and the field-less Hls singleton. Each kind writes its fields to a Parcel in the
 * order its own Creator reads them back, so the write side and the read side must change together.
 * Equality and hashing are settled once in the base class by runtime class. As a result, two
 * qualities of the same fixed kind are equal even when their tag or height differ.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subclass passes its display text as name. ByLabel passes its label, and Hls passes nothing,
 * so its name stays empty.
 */
sealed class MyVideoQuality(
    open val name: String = ""
) : Parcelable {
    class ByLabel(
        override val tag: String,
        override val height: Int,
        override val label: String
    ) : MyVideoQuality(label) {
        /**
         * Writes tag, height and label, the same order ByLabelCreator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
            writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByLabel> = ByLabelCreator()
        }
    }

    /**
     * These defaults apply only where a subclass does not override them, so Hls keeps an empty
     * label and tag and a zero height.
     */
    open val label: String = ""
    open val tag: String = ""
    open val height: Int = 0

    /**
     * Returns true only when this tag is non-empty and equals the other's tag. For example, "22"
     * against "22" gives true, while "" against "" gives false, and so does a null other.
     */
    fun hasSameTag(other: MyVideoQuality?): Boolean = tag.isNotEmpty() && (other?.tag) == tag

    class Sd240(override val tag: String, override val height: Int) : MyVideoQuality("240p") {
        /**
         * Writes tag and then height. Every fixed-height subclass below writes the same two
         * fields, and its own Creator reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sd240> = Sd240Creator()
        }
    }

    class Sd360(override val tag: String, override val height: Int) : MyVideoQuality("360p") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sd360> = Sd360Creator()
        }
    }

    class Sd480(override val tag: String, override val height: Int) : MyVideoQuality("480p") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sd480> = Sd480Creator()
        }
    }

    class Hd720(override val tag: String, override val height: Int) : MyVideoQuality("720p") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hd720> = Hd720Creator()
        }
    }

    class Hd1080(override val tag: String, override val height: Int) : MyVideoQuality("1080p") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hd1080> = Hd1080Creator()
        }
    }

    class Hd1440(override val tag: String, override val height: Int) : MyVideoQuality("1440p") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hd1440> = Hd1440Creator()
        }
    }

    class UltraHd2160(override val tag: String, override val height: Int) : MyVideoQuality("4K") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UltraHd2160> = UltraHd2160Creator()
        }
    }

    class UltraHD4320(override val tag: String, override val height: Int) : MyVideoQuality("8K") {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UltraHD4320> = UltraHD4320Creator()
        }
    }

    /**
     * The name embeds the height, so a height of 900 gives "Unknown(900)".
     */
    class Unknown(override val tag: String, override val height: Int) :
        MyVideoQuality("Unknown($height)") {

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(tag)
            writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = UnknownCreator()
        }
    }

    object Hls : MyVideoQuality() {
        /**
         * Writes one placeholder int so that HlsCreator has a value to read, since Hls has no
         * fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hls> = HlsCreator()
    }

    /**
     * The same instance is equal, and otherwise the runtime classes must match. ByLabel then
     * compares labels and Unknown compares heights, while Hls and the fixed kinds are equal
     * outright, so Hd720("a", 720) equals Hd720("b", 720).
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // The when covers every sealed subclass, so a new subclass needs a branch here.
        return when (this) {
            is ByLabel -> label == (other as ByLabel).label
            is Hls -> true
            is Unknown -> height == (other as Unknown).height
            is Sd240, is Sd360, is Sd480, is Hd720, is Hd1080, is Hd1440, is UltraHd2160, is UltraHD4320 -> true
        }
    }

    /**
     * Hashes by class only, which agrees with equals because equal values always share a class.
     * Every instance of one kind gets the same hash.
     */
    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun describeContents(): Int = 0
}
