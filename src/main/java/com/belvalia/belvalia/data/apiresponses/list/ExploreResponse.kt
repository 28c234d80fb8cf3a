package com.belvalia.belvalia.data.apiresponses.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as o_2

/**
 * Either list may be null, which is not the same as empty; check before iterating.
 */
@Parcelize
data class ExploreResponse(
    @o_2(name = "_metadata") val metaData: List<ExploreMetaData>? = null,
    @o_2(name = "data") val exploreData: List<ExploreData>? = null
) : Parcelable
