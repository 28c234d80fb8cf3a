/*
 * Asset record decoded by Moshi. toMyAssets turns it into a MyAsset, replacing each null field
 * with an empty string.
 */
package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.interfaces.MyAsset
import com.squareup.moshi.Json

data class AssetResponse(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "displayName")
    val displayName: String? = null,
    @Json(name = "url")
    val url: String? = null
) {

    fun toMyAssets() = MyAsset(
        this.id.orEmpty(),
        this.displayName.orEmpty(),
        this.url.orEmpty()
    )
}
