package com.belvalia.belvalia.ui.login

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates when the current destination or its graph knows the action and returns whether it
 * did. The duplicated-e-mails screen is not in the build yet, so its action is not in the login
 * graph; the screens show their failure message instead.
 */
fun NavController.navigateIfKnown(directions: NavDirections): Boolean =
    (currentDestination?.getAction(directions.actionId) != null).also { known ->
        if (known) navigate(directions)
    }
