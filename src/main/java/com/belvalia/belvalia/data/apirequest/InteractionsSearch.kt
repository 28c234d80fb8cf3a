package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * keywords has no Json annotation, unlike the fields of the other request bodies.
 */
@Parcelize
data class InteractionsSearch(
        val keywords: String? = null
) : Parcelable
