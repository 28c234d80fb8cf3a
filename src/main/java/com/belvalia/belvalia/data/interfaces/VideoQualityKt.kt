/*
 * Turns server video qualities into MyVideoQuality values, picks the one closest to a preferred
 * quality, and builds a player wrapper for the chosen stream. pickBestQuality tries ever looser
 * matches in a fixed order. toMyVideoQuality sends unlabelled qualities through the height buckets
 * of qualityFromHeight. buildPlayerSource builds a wrapper only when a current video's myQuality
 * equals the preferred value exactly, so a preference that no current video matches yields null.
 */
package com.belvalia.belvalia.data.interfaces

import android.net.Uri
import course2.CourseVideo
import course.VideoQuality
import app.classroom.player.ExoMediaWrapper

/**
 * Returns the first hit in this order: equal value, same label, same tag with the same positive
 * height, same tag, same positive height, and last the greatest height. It returns null only when
 * no entry maps to a quality. Example: heights 480 and 1080 against a preferred 720 whose label
 * and tag both differ reach the last step and return the 1080 entry.
 */
internal fun pickBestQuality(
    availableQuality: List<VideoQuality>,
    preferredQuality: MyVideoQuality?
): MyVideoQuality? {
    // Entries whose myQuality is null are dropped before any matching, so they can never be
    // returned.
    val qualities = availableQuality.mapNotNull { it.myQuality }

    // available qualities contains preferred quality
    if (qualities.any { it == preferredQuality }) {
        return preferredQuality
    }

    // available qualities contains quality with the same label
    qualities.find {
        it is MyVideoQuality.ByLabel &&
            preferredQuality is MyVideoQuality.ByLabel &&
            it.label == preferredQuality.label
    }?.let {
        return it
    }

    // available qualities contains quality with the same QualityType and the same height
    qualities.find {
        // The height > 0 guard keeps a height of 0 on both sides from counting as a match, here
        // and in the height-only step below.
        it.hasSameTag(preferredQuality) && it.height > 0 && preferredQuality?.height == it.height
    }?.let {
        return it
    }

    // available qualities contains quality with the same QualityType
    qualities.find {
        it.hasSameTag(preferredQuality)
    }?.let {
        return it
    }

    // available qualities contains quality with the same height
    qualities.find {
        it.height > 0 && preferredQuality?.height == it.height
    }?.let {
        return it
    }

    // otherwise, return the quality with highest height as the best quality.
    return qualities.maxByOrNull { it.height }
}

internal fun VideoQuality.toMyVideoQuality(): MyVideoQuality {
    return when {
        // A non-empty label takes priority over height. Otherwise height is both the bucket key
        // and the stored height, so 1000 gives Hd720 holding 1000.
        label.isNotEmpty() -> MyVideoQuality.ByLabel(quality, height, label)
        else -> qualityFromHeight(quality, height, height)
    }
}

internal fun CourseVideo.buildPlayerSource(
    preferredQuality: MyVideoQuality,
    isDownloadOnly: Boolean,
    cid: String?,
    placeholderImage: String?,
    fallbackImage: String?,
    productId: String?,
    chapterId: Int?,
    objectId: String?,
    environment: String?,
    instructorName: String?
): ExoMediaWrapper? {
    // Takes the first current video for the isDownloadOnly setting whose quality equals
    // preferredQuality; if none matches, no wrapper is built.
    return getCurrVideos(isDownloadOnly).firstOrNull {
        it.myQuality == preferredQuality
    }?.let {
        val uri = Uri.parse(it.link)
        val subtitleUris = subtitles.map { s ->
            s.language to Uri.parse(s.link)
        }
        // an empty cid falls back to the wrapper's default
        if (!cid.isNullOrEmpty()) {
            ExoMediaWrapper(
                uri = uri,
                posterUri = placeholderImage,
                productId = productId,
                chapterId = chapterId,
                cid = cid,
                subtitles = subtitleUris,
                fallbackImage = fallbackImage,
                objectId = objectId,
                environment = environment,
                instructorName = instructorName,
            )
        } else {
            ExoMediaWrapper(
                uri = uri,
                posterUri = placeholderImage,
                productId = productId,
                chapterId = chapterId,
                subtitles = subtitleUris,
                fallbackImage = fallbackImage,
                objectId = objectId,
                environment = environment,
                instructorName = instructorName,
            )
        }
    }
}

/**
 * Ranges are half-open. A height of 0 gives the shared Hls.DEFAULT and ignores tag and defHeight.
 * Exactly 4320 gives UltraHD4320. Anything outside all the ranges, such as 100, 5000 or a negative
 * value, gives Unknown. The stored height is defHeight, not height.
 */
internal fun qualityFromHeight(tag: String, height: Int, defHeight: Int): MyVideoQuality =
    when (height) {
        0 -> {
            MyVideoQuality.Hls.DEFAULT
        }

        in (240 until 360) -> {
            MyVideoQuality.Sd240(tag, defHeight)
        }

        in (360 until 480) -> {
            MyVideoQuality.Sd360(tag, defHeight)
        }

        in (480 until 720) -> {
            MyVideoQuality.Sd480(tag, defHeight)
        }

        in (720 until 1080) -> {
            MyVideoQuality.Hd720(tag, defHeight)
        }

        in (1080 until 1440) -> {
            MyVideoQuality.Hd1080(tag, defHeight)
        }

        in (1440 until 2160) -> {
            MyVideoQuality.Hd1440(tag, defHeight)
        }

        in (2160 until 4320) -> {
            MyVideoQuality.UltraHd2160(tag, defHeight)
        }

        4320 -> {
            MyVideoQuality.UltraHD4320(tag, defHeight)
        }

        else -> {
            MyVideoQuality.Unknown(tag, defHeight)
        }
    }
