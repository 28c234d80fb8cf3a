/*
 * Builds the member page's navigation actions as plain NavDirections, each with its action id and
 * an argument bundle.
 */
package com.belvalia.belvalia.ui.member

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

/** The member page's actions to the bind-account and subscription-plan screens, with their arguments. */
object MemberFragmentDirections {
    /**
     * Holds exactly what NavController.navigate needs from a direction.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun openBindAccountFragment(originToken: String, email: String, isBinding: Boolean): NavDirections =
        Action(R.id.openBindAccountFragment, Bundle().apply {
            // These keys must match the argument names that the target destination reads.
            putString("originToken", originToken)
            putString("email", email)
            putBoolean("isBinding", isBinding)
        })

    fun openSubscribePlan(isExpirePage: Boolean, expiredDate: String): NavDirections =
        Action(R.id.openSubscribePlan, Bundle().apply {
            putBoolean("isExpirePage", isExpirePage)
            putString("expiredDate", expiredDate)
        })
}
