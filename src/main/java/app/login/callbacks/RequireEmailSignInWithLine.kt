/*
 * Suspends on authObserver.signInWithLine with this fragment's context and returns an untyped
 * result.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.RequireEmailFragment

suspend fun RequireEmailFragment.requireEmailSignInWithLine(): Any? {
    return authObserver.signInWithLine(requireContext())
}
