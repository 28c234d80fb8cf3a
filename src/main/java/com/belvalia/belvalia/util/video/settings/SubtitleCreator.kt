/*
 * Rebuilds a Subtitle settings item from a parcel, reversing Subtitle.writeToParcel.
 */
package com.belvalia.belvalia.util.video.settings

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.data.classroom.TextTrack

class SubtitleCreator : Parcelable.Creator<PlayerSettingsItem.Subtitle> {
  override fun createFromParcel(parcel: Parcel): PlayerSettingsItem.Subtitle {
    // A leading 0 means no track and nothing more is read; otherwise TextTrack.CREATOR reads the
    // inline fields.
    return PlayerSettingsItem.Subtitle((if (parcel.readInt() == 0) null else TextTrack.CREATOR.createFromParcel(parcel)))
  }

  override fun newArray(size: Int): Array<PlayerSettingsItem.Subtitle?> {
    return arrayOfNulls(size)
  }
}
