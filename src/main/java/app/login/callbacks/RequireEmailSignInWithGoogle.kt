/*
 * Suspends on authObserver.signInWithGoogle with this fragment's context and returns an untyped
 * result.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.RequireEmailFragment

suspend fun RequireEmailFragment.requireEmailSignInWithGoogle(): Any? {
    return authObserver.signInWithGoogle(requireContext())
}
