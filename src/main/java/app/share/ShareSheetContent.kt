package app.share

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core2.isPackageInstalled
import com.belvalia.belvalia.R

// sheetType 0 renders the sheet directly, any other value wraps it in AppTheme
@Composable
fun ShareSheetContent(
    host: ShareDialogFragment,
    sheetType: Int,
) {
    if (sheetType == 0) {
        ShareSheet(host)
    } else {
        AppTheme(false) { ShareSheet(host) }
    }
}

/**
 * The share actions in a row: copy the link, the Instagram and Facebook stories and LINE where
 * those apps are installed, and "more" (the system's share sheet); below them, the course's link
 * once the server has given it.
 */
@Composable
private fun ShareSheet(host: ShareDialogFragment) {
    val hasInstagram = host.requireActivity().isPackageInstalled("com.instagram.android")
    val hasFacebook = host.requireActivity().isPackageInstalled("com.facebook.katana")
    val hasLine = host.requireActivity().isPackageInstalled("jp.naver.line.android")
    // remember(host) keeps each action instance across recompositions and rebuilds it only when
    // host changes; the kinds 0 to 4 tell the actions apart (see ShareAction).
    val copyAction = remember(host) { ShareAction(host, 0) }
    val instagramStoryAction = remember(host) { ShareAction(host, 1) }
    val facebookStoryAction = remember(host) { ShareAction(host, 2) }
    val lineAction = remember(host) { ShareAction(host, 3) }
    val moreAction = remember(host) { ShareAction(host, 4) }
    val link by host.viewModel.link.collectAsState()
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            TextButton(onClick = { copyAction.invoke() }) { Text(stringResource(R.string.share_copy_link)) }
            if (hasInstagram) TextButton(onClick = { instagramStoryAction.invoke() }) { Text(stringResource(R.string.share_instagram_story)) }
            if (hasFacebook) TextButton(onClick = { facebookStoryAction.invoke() }) { Text(stringResource(R.string.share_facebook_story)) }
            if (hasLine) TextButton(onClick = { lineAction.invoke() }) { Text(stringResource(R.string.share_line)) }
            TextButton(onClick = { moreAction.invoke() }) { Text(stringResource(R.string.share_more)) }
        }
        link?.let { Text(it, Modifier.padding(horizontal = 8.dp)) }
    }
}

/** The coloured strip under the status bar, shown when the dialog fills the screen. */
@Composable
fun ShareStatusBar() {
    AppTheme(false) {
        Spacer(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(colorResource(R.color.share_status_bar)))
    }
}
