/*
 * Rebuilds a PlaybackSpeed settings item from a parcel, reading first the 0/1 presence flag that
 * PlaybackSpeed.writeToParcel writes ahead of the speed.
 */
package com.belvalia.belvalia.util.video.settings

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo

class PlaybackSpeedCreator : Parcelable.Creator<PlayerSettingsItem.PlaybackSpeed> {
  override fun createFromParcel(parcel: Parcel): PlayerSettingsItem.PlaybackSpeed {
    // A 0 flag yields a null speed, and nothing further is read from the parcel.
    return PlayerSettingsItem.PlaybackSpeed((if (parcel.readInt() == 0) null else PlaybackSpeedInfo.CREATOR.createFromParcel(parcel)))
  }

  override fun newArray(size: Int): Array<PlayerSettingsItem.PlaybackSpeed?> {
    return arrayOfNulls(size)
  }
}
