package app.di

import E3.J_2
import android.os.Bundle

/**
 * Unlike the other actions, its single url argument is non-null.
 */
data class ActionToOneShotWebView(
    val url: String
) : J_2 {
    override fun b(): Int = 2131361890

    override fun a(): Bundle = Bundle().apply {
        putString("url", url)
    }
}
