/*
 * Recreates a Quality settings item by reading its nullable Parcelable choice with this class's
 * loader, which mirrors Quality.writeToParcel.
 */
package com.belvalia.belvalia.util.video.settings

import android.os.Parcel
import android.os.Parcelable

class QualityCreator : Parcelable.Creator<PlayerSettingsItem.Quality> {
  override fun createFromParcel(parcel: Parcel): PlayerSettingsItem.Quality {
    return PlayerSettingsItem.Quality(parcel.readParcelable(PlayerSettingsItem.Quality::class.java.classLoader))
  }

  override fun newArray(size: Int): Array<PlayerSettingsItem.Quality?> {
    // Gives Parcel the empty typed array it needs for array reads.
    return arrayOfNulls(size)
  }
}
