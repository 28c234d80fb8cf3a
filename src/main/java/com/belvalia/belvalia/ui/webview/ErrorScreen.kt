/*
 * Centers an error message above a single button in the whole space, and calls onRetry when the
 * button is tapped.
 */
package com.belvalia.belvalia.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R

/** The web-view fragments' error view: a message and a retry button (or the button [label] names). */
@Composable
fun ErrorScreen(onRetry: () -> Unit, label: Int = R.string.web_view_retry) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.web_view_error))
        Spacer(Modifier.height(16.dp))
        // Only the button's text follows label. The message above is always the web view error
        // string, and the click always goes to onRetry whatever the label says.
        Button(onClick = onRetry) { Text(stringResource(label)) }
    }
}
