/*
 * Renders the wallet screen for a fragment in one of two modes. Kind 0 collects the view model,
 * navigation controller and the fragment's helper objects and passes them to r_2.o. Any other kind
 * creates a kind-0 instance inside AppTheme(false) and invokes it, so callers wanting the themed
 * screen pass a non-zero kind.
 */
package app.wallet.ui

import theme.AppTheme
import app.course.ui.CourseUiHelpers
import com.facebook.login.r_2
import com.belvalia.belvalia.ui.wallet.WalletFragment
import androidx.compose.runtime.Composable

class WalletContent(val fragment: WalletFragment,
    val kind: Int) {
        @Composable
        operator fun invoke() {
            when (kind) {
                0 -> {
                    val viewModel = fragment.viewModel
                    val navController = CourseUiHelpers.findNavController(fragment)
                    val webViewController = fragment.webViewController
                    val intercomWrapper = fragment.intercomWrapper
                    val analyticsManager = fragment.analyticsManager

                    // All five dependencies are read from the fragment on each composition of this
                    // branch rather than stored in the instance.
                    r_2.o(viewModel, navController, webViewController, intercomWrapper, analyticsManager)
                }

                else -> {
                    // Wraps the wallet screen (kind 0) in the themed container
                    AppTheme(false) {
                        WalletContent(fragment, 0)()
                    }
                }

            }

        }
    }
