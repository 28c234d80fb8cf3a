/*
 * Holds the Token list that Moshi reads from the JSON field tokens.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class Tokens(@Json(name = "tokens") val tokens: List<Token>)
