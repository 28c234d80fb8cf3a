package com.belvalia.belvalia.ui.hahowaccountdetail

import android.content.Context
import app.db.entity.UserInfo

/** The name the account detail shows: the username, or the display name when it has none. */
fun UserInfo.getDisplayName(context: Context): String = username.ifEmpty { name }
