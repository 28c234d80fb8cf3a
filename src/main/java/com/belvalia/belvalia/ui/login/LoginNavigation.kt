package com.belvalia.belvalia.ui.login

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates when the current destination or its graph knows the action and returns whether it
 * did. The login graph has the duplicated-e-mails actions; a graph without them (a screen hosted
 * elsewhere) leaves the screens to show their failure message instead.
 */
fun NavController.navigateIfKnown(directions: NavDirections): Boolean =
    (currentDestination?.getAction(directions.actionId) != null).also { known ->
        if (known) navigate(directions)
    }
