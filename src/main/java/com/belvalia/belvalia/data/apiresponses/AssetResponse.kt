package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.interfaces.MyAsset
import com.squareup.moshi.Json as JsonName

data class AssetResponse(
    @JsonName(name = "_id")
    val id: String? = null,
    @JsonName(name = "displayName")
    val displayName: String? = null,
    @JsonName(name = "url")
    val url: String? = null
) {

    /**
     * Null fields become empty strings, so a missing id still yields a MyAsset, with id "".
     */
    fun toMyAssets() = MyAsset(
        this.id.orEmpty(),
        this.displayName.orEmpty(),
        this.url.orEmpty()
    )
}
