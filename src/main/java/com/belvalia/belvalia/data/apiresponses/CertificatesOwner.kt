/*
 * A Parcelable certificate owner holding the "_id" and "name" JSON keys, each null when missing.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class CertificatesOwner(
  @Json(name = "_id") val id: String? = null, @Json(name = "name") val name: String? = null
) : Parcelable
