/*
 * A parcelable holder of optional sign-up fields, each defaulting to null.
 */
package com.belvalia.belvalia.ui.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OriginSignupInfo(
    val token: String? = null,
    val account: String? = null,
    val password: String? = null,
    val email: String? = null
) : Parcelable
