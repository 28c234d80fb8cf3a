/*
 * Groups a display counter and a list of assets with the ids and titles of a course, chapter and
 * lecture, and parcels them as one value. writeToParcel and createFromParcel must stay in
 * lockstep: first the counter, then the asset count and each asset, then six strings in fixed
 * order.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.data.interfaces.MyAsset

data class MyAssetsBundle(
    val displayCounter: Int,
    val assets: List<MyAsset> = emptyList(),
    val courseId: String = "",
    val courseTitle: String = "",
    val chapterId: String = "",
    val chapterTitle: String = "",
    val lectureId: String = "",
    val lectureTitle: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(displayCounter)
            // The asset count is written first so the creator knows how many assets to read back.
            writeInt(assets.size)
            // Each asset writes itself; MyAsset.CREATOR must read back exactly what each one
            // wrote, or every later field is shifted.
            assets.forEach { it.writeToParcel(dest, flags) }
            writeString(courseId)
            writeString(courseTitle)
            writeString(chapterId)
            writeString(chapterTitle)
            writeString(lectureId)
            writeString(lectureTitle)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAssetsBundle> = object : Parcelable.Creator<MyAssetsBundle> {

            override fun createFromParcel(parcel: Parcel): MyAssetsBundle {
                with(parcel) {
                    val displayCounter = readInt()
                    val assetsCount = readInt()
                    // Reads back assetsCount assets one after another; a count of 0 gives an empty
                    // list.
                    val assets = mutableListOf<MyAsset>().apply { repeat(assetsCount) { add(MyAsset.CREATOR.createFromParcel(parcel)) } }
                    val courseId = readString()
                    val courseTitle = readString()
                    val chapterId = readString()
                    val chapterTitle = readString()
                    val lectureId = readString()
                    val lectureTitle = readString()
                    // orEmpty turns a null read into an empty string, so the non-null fields match
                    // the constructor defaults.
                    return MyAssetsBundle(displayCounter, assets, courseId.orEmpty(), courseTitle.orEmpty(), chapterId.orEmpty(), chapterTitle.orEmpty(), lectureId.orEmpty(), lectureTitle.orEmpty())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<MyAssetsBundle>(size)
        }
    }

}
