/*
 * Maps one server video entry to a MyVideoQuality case, keeping the entry's type as the tag of
 * every case except Hls.
 */
package com.belvalia.belvalia.data.interfaces

import course2.VideoQuality

/**
 * The quality of one video entry: HLS when its type or quality says so, a labelled quality when the
 * server gave a label, else by height (an unlisted height is Unknown). The entry's type is the tag.
 */
fun qualityOf(video: VideoQuality): MyVideoQuality {
    val tag = video.type
    // HLS comes first: an entry whose type contains mpegurl is Hls even when it has a label or a
    // height.
    if (tag.contains("mpegurl", ignoreCase = true) || video.quality.equals("hls", ignoreCase = true)) return MyVideoQuality.Hls
    if (video.label.isNotEmpty()) return MyVideoQuality.ByLabel(tag, video.height, video.label)
    // Heights must match exactly; for example, 1088 falls to Unknown with 1088 kept.
    return when (video.height) {
        240 -> MyVideoQuality.Sd240(tag, 240)
        360 -> MyVideoQuality.Sd360(tag, 360)
        480 -> MyVideoQuality.Sd480(tag, 480)
        720 -> MyVideoQuality.Hd720(tag, 720)
        1080 -> MyVideoQuality.Hd1080(tag, 1080)
        1440 -> MyVideoQuality.Hd1440(tag, 1440)
        2160 -> MyVideoQuality.UltraHd2160(tag, 2160)
        4320 -> MyVideoQuality.UltraHD4320(tag, 4320)
        else -> MyVideoQuality.Unknown(tag, video.height)
    }
}
