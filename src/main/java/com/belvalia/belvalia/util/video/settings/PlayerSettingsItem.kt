/*
 * Models the rows of the player settings menu: each subtype carries a title string, an icon and
 * the current choice, and turns that choice into displayText. The items are Parcelable, and each
 * writeToParcel is paired with a separate Creator object that must read the values back in the
 * same order. Quality stores its value as a Parcelable with its class name. Subtitle and
 * PlaybackSpeed instead write a presence flag followed by the value's own fields.
 */
package com.belvalia.belvalia.util.video.settings

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality

/**
 * Both resource ids are nullable, though each subtype here passes both.
 */
sealed class PlayerSettingsItem(val titleResId: Int?, val iconResId: Int?) : Parcelable {
    abstract val displayText: String

    data class Quality(val selectedQuality: MyVideoQuality?) : PlayerSettingsItem(R.string.video_settings_title_quality, R.drawable.ic_menu_settings_quality) {
        /**
         * A null selection shows an empty string rather than a name ("720p"; label is empty except
         * on ByLabel, whose name is its label).
         */
        override val displayText: String
            get() = selectedQuality?.name.orEmpty()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the class too and accepts null, which QualityCreator undoes
            // with readParcelable.
            dest.writeParcelable(selectedQuality, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Quality> = QualityCreator()
        }
    }

    data class Subtitle(val track: TextTrack?) : PlayerSettingsItem(R.string.video_settings_title_subtitle, R.drawable.ic_menu_settings_subtitle) {
        /**
         * Empty when no track is set.
         */
        override val displayText: String
            get() = track?.trackName.orEmpty()

        override fun describeContents(): Int {
            return 0
        }

        // A leading 0/1 marks whether a track follows.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (track == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The track's fields follow inline with no class name, so SubtitleCreator must
                // read them through TextTrack.CREATOR.
                track.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subtitle> = SubtitleCreator()
        }
    }

    data class PlaybackSpeed(val selectedPlaybackSpeed: PlaybackSpeedInfo?) : PlayerSettingsItem(R.string.video_settings_title_playback_speed, R.drawable.ic_menu_settings_speed) {
        /**
         * Empty when no speed is selected.
         */
        override val displayText: String
            get() = selectedPlaybackSpeed?.displayName.orEmpty()

        override fun describeContents(): Int {
            return 0
        }

        // A leading 0/1 marks whether a speed follows.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (selectedPlaybackSpeed == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The fields follow inline, and PlaybackSpeedCreator reads them back through
                // PlaybackSpeedInfo.CREATOR.
                selectedPlaybackSpeed.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlaybackSpeed> = PlaybackSpeedCreator()
        }
    }
}
