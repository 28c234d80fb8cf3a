/*
 * Shows the money-point description under a top bar. Its back arrow hands off to the activity's
 * back dispatcher, so tapping it behaves like the system back button.
 */
package com.belvalia.belvalia.ui.weldelio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R

/**
 * What money points are: a top bar with a back arrow over the description, on the theme's
 * background, and a way to ask about them.
 */
@Composable
fun MoneyPointDescriptionScreen(fragment: MoneyPointDescriptionFragment) {
    // Resolved during composition because the click below cannot call stringResource; it is the
    // same message the wallet screen sends.
    val contactMessage = stringResource(R.string.wallet_contact_message)
    // The Scaffold's inner padding is applied before the 16dp padding, so the text starts below
    // the top bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.wallet_what_are_money_points)) },
                navigationIcon = {
                    IconButton(onClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = colorResource(R.color.review_background),
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(stringResource(R.string.money_point_description))
            // The chat opens through the fragment's pointsStore, not through an IntercomWrapper
            // passed in as on the wallet screen.
            TextButton(onClick = { fragment.pointsStore.openMessenger(contactMessage) }) {
                Text(stringResource(R.string.contact_us))
            }
        }
    }
}
