/*
 * Parcelable preferences; both fields default to null, so either may be absent.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreferencesResponse(
    val autoCheckSentTo: Boolean? = null,
    val autoFillSentTo: SentToRequest? = null,
) : Parcelable
