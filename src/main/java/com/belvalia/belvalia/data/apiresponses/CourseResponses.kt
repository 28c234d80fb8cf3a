/*
 * Declares file-private constants, including the rating string ContentRatingResponse compares
 * against.
 */
package com.belvalia.belvalia.data.apiresponses

private const val DEFAULT_THRESHOLD = 30
private const val RATING_LEVEL_0 = "LEVEL_0"
