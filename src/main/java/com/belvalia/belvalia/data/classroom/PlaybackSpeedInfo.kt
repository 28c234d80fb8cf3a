/*
 * Stores a playback speed as hundredths in one int, turns it into a float and a display label, and
 * writes that single int to a Parcel.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat

data class PlaybackSpeedInfo(val speedMultiBy100: Int) : Parcelable {


    fun toFloatSpeed(): Float = speedMultiBy100 / 100.0f

    val displayName: String
        get() {
            val speed = toFloatSpeed()
            // "#.##" keeps at most two decimals and drops trailing zeros, so 100 shows "1 x" and
            // 150 shows "1.5 x". The decimal separator follows the default locale.
            val df = DecimalFormat("#.##")

            return "${df.format(speed)} x"
        }

    companion object {
        private const val REGULAR_SPEED = 100
        /**
         * toInt truncates toward zero, so 1.5f becomes 150.
         */
        fun newInstance(speed: Float) = PlaybackSpeedInfo((speed * REGULAR_SPEED.toFloat()).toInt())


        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackSpeedInfo> = object : Parcelable.Creator<PlaybackSpeedInfo> {
            override fun createFromParcel(parcel: Parcel) =
                    PlaybackSpeedInfo(parcel.readInt())

            override fun newArray(size: Int): Array<PlaybackSpeedInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(speedMultiBy100)
    }


}
