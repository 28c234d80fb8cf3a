/*
 * Holds the Result list that Moshi reads from the JSON field result.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class Results(@Json(name = "result") val results: List<Result>)
