package app.share

import theme.AppTheme
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core2.UiUtils
import com.facebook.share.internal.d_2
import ui.ModifierExtensions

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

@Composable
private fun ShareSheet(host: ShareDialogFragment) {
    val arrangement = ModifierExtensions.decorate(
        c_2.c(Modifier, 1.0f)
    )
    val hasInstagram = UiUtils.isPackageInstalled(
        host.requireActivity(),
        "com.instagram.android"
    )
    val hasFacebook = UiUtils.isPackageInstalled(
        host.requireActivity(),
        "com.facebook.katana"
    )
    val hasLine = UiUtils.isPackageInstalled(
        host.requireActivity(),
        "jp.naver.line.android"
    )
    // remember(host) keeps each action instance across recompositions and rebuilds it only when
    // host changes; the indices 0 to 4 tell the actions apart.
    val instagramAction = remember(host) { ShareAction(host, 0) }
    val facebookAction = remember(host) { ShareAction(host, 1) }
    val lineAction = remember(host) { ShareAction(host, 2) }
    val syncAction = remember(host) { ShareAction(host, 3) }
    val copyAction = remember(host) { ShareAction(host, 4) }
    // The flags are passed Facebook first, then Instagram and LINE, unlike their declaration
    // order.
    d_2.c(
        arrangement,
        hasFacebook,
        hasInstagram,
        hasLine,
        instagramAction,
        facebookAction,
        lineAction,
        syncAction,
        copyAction,
    )
}
