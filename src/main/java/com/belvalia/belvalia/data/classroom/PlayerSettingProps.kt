/*
 * Holds the state for one player settings screen, with type saying which screen it is. The
 * companion factories fill only the fields that screen needs, so the other lists and selections
 * stay null and the other callbacks stay no-ops. The class is Parcelable, and writeToParcel and
 * createFromParcel must handle the fields in the same fixed order: type name, main items, selected
 * quality, qualities, selected subtitle, subtitles, selected speed, speeds, then the four
 * callbacks. Callbacks that cannot be serialized come back as the no-op defaults after the round
 * trip.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The callback defaults point to the private no-op functions in the companion, so a screen that
 * never sets a callback can still invoke it without a null check.
 */
data class PlayerSettingProps(val type: PlayerSettingType = PlayerSettingType.None,
                              val mainSettings: List<PlayerSettingsItem>? = null,
                              val selectedQuality: MyVideoQuality? = null,
                              val qualities: List<MyVideoQuality>? = null,
                              val selectedSubtitle: TextTrack? = null,
                              val subtitles: List<TextTrack>? = null,
                              val selectedPlaybackSpeed: PlaybackSpeedInfo? = null,
                              val playbackSpeeds: List<PlaybackSpeedInfo>? = null,
                              val onMainItemClick: (PlayerSettingsItem) -> Unit = ::ignoreMainItemClick,
                              val onSubtitleSelected: (TextTrack) -> Unit = ::ignoreSubtitleSelected,
                              val onQualitySelected: (MyVideoQuality) -> Unit = ::ignoreQualitySelected,
                              val onSpeedSelected: (PlaybackSpeedInfo) -> Unit = ::ignoreSpeedSelected) : Parcelable {
    companion object {

        /**
         * These no-ops serve as constructor defaults and also as fallbacks when a callback reads
         * back from the parcel as null.
         */
        private fun ignoreMainItemClick(item: PlayerSettingsItem) {}
        private fun ignoreSubtitleSelected(track: TextTrack) {}
        private fun ignoreQualitySelected(quality: MyVideoQuality) {}

        private fun ignoreSpeedSelected(info: PlaybackSpeedInfo) {}

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerSettingProps> = object : Parcelable.Creator<PlayerSettingProps> {
            override fun createFromParcel(parcel: Parcel): PlayerSettingProps {
                // The type travels as its enum name. The !! throws if the string is null, and
                // valueOf throws if the name matches no PlayerSettingType constant.
                val type = PlayerSettingType.valueOf(parcel.readString()!!)

                // Each nullable list is encoded as a flag int, 0 for null and otherwise 1, then
                // the size and the elements. A two-item list is written as 1, 2, item, item.
                val mainSettings = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<PlayerSettingsItem>().apply {
                        repeat(parcel.readInt()) {
                            // The !! throws if an element reads back as null, so the written list
                            // must not hold nulls.
                            n -> add(parcel.readParcelable<PlayerSettingsItem>(PlayerSettingProps::class.java.classLoader)!!)
                        }
                    }
                }


                // There is no flag here because writeParcelable at the matching write step encodes
                // null by itself, and readParcelable returns it.
                val selectedQuality = parcel.readParcelable<MyVideoQuality>(PlayerSettingProps::class.java.classLoader)
                val qualities = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<MyVideoQuality>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<MyVideoQuality>(PlayerSettingProps::class.java.classLoader)!!)
                        }
                    }
                }


                // A non-null subtitle is written inline through its own writeToParcel, so it is
                // read back through TextTrack.CREATOR rather than readParcelable.
                val selectedSubtitle = if (parcel.readInt() == 0) null else TextTrack.CREATOR.createFromParcel(parcel)
                val subtitles = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<TextTrack>().apply {
                        repeat(parcel.readInt()) {
                            add(TextTrack.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                // Same flag-then-body layout as the subtitle. Here the body is the single int
                // written by PlaybackSpeedInfo.
                val selectedPlaybackSpeed = if (parcel.readInt() == 0) null else PlaybackSpeedInfo.CREATOR.createFromParcel(parcel)
                val playbackSpeeds = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<PlaybackSpeedInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(PlaybackSpeedInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                // Unchecked casts: these assume the serialized objects are the same function types
                // that were written. A callback written as null comes back as a no-op.
                val onMainItemClick = (parcel.readSerializable() as? (PlayerSettingsItem) -> Unit) ?: ::ignoreMainItemClick
                val onSubtitleSelected = (parcel.readSerializable() as? (TextTrack) -> Unit) ?: ::ignoreSubtitleSelected
                val onQualitySelected = (parcel.readSerializable() as? (MyVideoQuality) -> Unit) ?: ::ignoreQualitySelected
                val onSpeedSelected = (parcel.readSerializable() as? (PlaybackSpeedInfo) -> Unit) ?: ::ignoreSpeedSelected

                // Every field is passed by name, so the rebuilt object is equal to the written one
                // field by field. The callbacks that were dropped during writing are the exception
                // and come back as the no-op defaults.
                return PlayerSettingProps(
                    type = type,
                    mainSettings = mainSettings,
                    selectedQuality = selectedQuality,
                    qualities = qualities,
                    selectedSubtitle = selectedSubtitle,
                    subtitles = subtitles,
                    selectedPlaybackSpeed = selectedPlaybackSpeed,
                    playbackSpeeds = playbackSpeeds,
                    onMainItemClick = onMainItemClick,
                    onSubtitleSelected = onSubtitleSelected,
                    onQualitySelected = onQualitySelected,
                    onSpeedSelected = onSpeedSelected
                )
            }

            override fun newArray(size: Int): Array<PlayerSettingProps?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Only type, mainSettings and the click callback are set. The quality, subtitle and speed
         * fields stay null.
         */
        fun toMain(mainSettings: List<PlayerSettingsItem>, onMainItemClick: (PlayerSettingsItem) -> Unit) = PlayerSettingProps(
            type = PlayerSettingType.Main,
            mainSettings = mainSettings,
            onMainItemClick = onMainItemClick
        )

        /**
         * The selection may be null, for example when no speed is chosen yet, but the list of
         * choices is required.
         */
        fun toPlaybackSpeed(selectedPlaybackSpeed: PlaybackSpeedInfo?, playbackSpeeds: List<PlaybackSpeedInfo>, onSpeedSelected: (PlaybackSpeedInfo) -> Unit) = PlayerSettingProps(
            type = PlayerSettingType.PlaybackSpeed,
            selectedPlaybackSpeed = selectedPlaybackSpeed,
            playbackSpeeds = playbackSpeeds,
            onSpeedSelected = onSpeedSelected
        )

        fun toQuality(selectedQuality: MyVideoQuality?, qualities: List<MyVideoQuality>, onQualitySelected: (MyVideoQuality) -> Unit) = PlayerSettingProps(
            type = PlayerSettingType.Quality,
            selectedQuality = selectedQuality,
            qualities = qualities,
            onQualitySelected = onQualitySelected
        )

        fun toSubtitle(selectedSubtitle: TextTrack?, subtitles: List<TextTrack>, onSubtitleSelected: (TextTrack) -> Unit) = PlayerSettingProps(
            type = PlayerSettingType.Subtitle,
            selectedSubtitle = selectedSubtitle,
            subtitles = subtitles,
            onSubtitleSelected = onSubtitleSelected
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks that the callback really serializes by writing it to a throwaway byte stream. It
     * returns the callback only if writeObject succeeds. Non-Serializable objects and any
     * IOException during the trial write give null instead of making writeToParcel fail.
     */
    private fun serializableOrNull(callback: Any): Serializable? {
        if (callback !is Serializable) return null
        return try {
            ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(callback) }
            callback
        } catch (e: IOException) {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must match a constant name, because the reader passes it to valueOf.
        dest.writeString(type.name)

        // Writes the flag 0 or 1, then the size and each item through writeParcelable. This
        // mirrors the reader's flag check and repeat loop.
        mainSettings.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { item ->
                    dest.writeParcelable(item, flags)
                }
            }
        }

        // This is written without a flag because writeParcelable handles null itself.
        dest.writeParcelable(selectedQuality, flags)

        qualities.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { quality ->
                    dest.writeParcelable(quality, flags)
                }
            }
        }


        // The subtitle is written inline after a flag rather than through writeParcelable, so no
        // class name goes into the parcel. The reader must therefore know to use
        // TextTrack.CREATOR.
        selectedSubtitle.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }


        // Elements are written inline one after another. Their count lets the reader call
        // TextTrack.CREATOR the same number of times.
        subtitles.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {track ->
                    track.writeToParcel(dest, flags)
                }
            }
        }


        // Flag 1 is followed by the one int from PlaybackSpeedInfo.writeToParcel, for example 1,
        // 150 for 1.5x.
        selectedPlaybackSpeed.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        // A list of 100 and 150 is written as 1, 2, 100, 150.
        playbackSpeeds.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {playbackSpeedInfo ->
                    playbackSpeedInfo.writeToParcel(dest, flags)
                }
            }
        }


        // A callback that cannot be serialized is written as null. Order
        // must match the four readSerializable calls.
        dest.writeSerializable(serializableOrNull(onMainItemClick))
        // Each null written here reads back as null, and the reader then swaps in the matching
        // no-op.
        dest.writeSerializable(serializableOrNull(onSubtitleSelected))
        dest.writeSerializable(serializableOrNull(onQualitySelected))
        dest.writeSerializable(serializableOrNull(onSpeedSelected))


    }
}
