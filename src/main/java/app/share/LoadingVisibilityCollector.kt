/*
 * Shows the loading view while loading; otherwise sets it to GONE.
 */
package app.share

import android.view.View

internal fun ShareDialogFragment.collectLoadingVisibility(loading: Boolean) {
    val view = binding.loadingView
    view.visibility =
        if (loading) View.VISIBLE else View.GONE
}
