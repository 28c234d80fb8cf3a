package com.belvalia.belvalia.ui.contentblock

import androidx.compose.runtime.Composable
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.webview.ErrorScreen

/** The content block's error view: a message and a way back. */
@Composable
fun ErrorView(onNavigateBack: () -> Unit) = ErrorScreen(onNavigateBack, R.string.content_block_back)
