/*
 * Suspends on authObserver.signInWithLine with this fragment's context and returns its String.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.DuplicatedEmailsFragment

suspend fun DuplicatedEmailsFragment.duplicatedEmailsSignInWithLine(): String {
    return authObserver.signInWithLine(requireContext())
}
