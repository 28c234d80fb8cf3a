/*
 * Wraps the banner array read from the JSON key list.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class Banners(@Json(name = "list") val list: List<Banner>?)
