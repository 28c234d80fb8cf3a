/*
 * Top-level explore reply that pairs metadata entries with explore items from the _metadata and
 * data keys, and either list defaults to null.
 */
package com.belvalia.belvalia.data.apiresponses.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class ExploreResponse(
    @Json(name = "_metadata") val metaData: List<ExploreMetaData>? = null,
    @Json(name = "data") val exploreData: List<ExploreData>? = null
) : Parcelable
