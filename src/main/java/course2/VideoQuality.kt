/*
 * One playable rendition of a video: link, type, quality and label, size, dimensions, the app's
 * quality value and the source it belongs to.
 */
package course2

import com.belvalia.belvalia.data.interfaces.MyVideoQuality

/**
 * getSize is a long, while getHeight and getWidth are ints.
 */
interface VideoQuality {
    val link: String

    val type: String

    val quality: String

    val label: String

    val size: Long

    val height: Int

    val width: Int

    val myQuality: MyVideoQuality

    val sourceType: SourceType
}
