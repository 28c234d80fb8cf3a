/*
 * Recomputes the toolbar look from the vertical scroll position on every scroll change, deriving
 * one progress value in the range 0 to 1 and driving elevation, background alpha and icon tint
 * from it.
 */
package app.register.ui

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.register.RegisterFragment

/** Fades in the toolbar background, elevation and icon tint as the register form scrolls. */
class RegisterScrollListener(val fragment: RegisterFragment) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val threshold = fragment.scrollThreshold
        val context = fragment.requireContext()
        val offset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12.toFloat(),
            context.resources.displayMetrics
        )
        // Progress rises linearly over the last 12dp before the threshold: with offset 36px and
        // threshold 200, scrollY 164 or less gives 0, 182 gives 0.5 and 200 or more gives 1.
        val progress = ((scrollY - (threshold - offset)) / offset).coerceIn(0f, 1.0f)
        val backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.countdown_progress)
        val startTint = ContextCompat.getColor(fragment.requireContext(), R.color.countdown_progress)
        val endTint = ContextCompat.getColor(fragment.requireContext(), R.color.loading_scrim)
        // Elevation scales from zero up to the fragment's maxElevation.
        val elevation = progress * fragment.maxElevation
        fragment.binding.appBar.elevation = elevation
        fragment.binding.toolbar.elevation = elevation
        // At progress 0.5 the alpha is 127, so the background is about half transparent.
        val toolbarColor = ColorUtils.setAlphaComponent(
            backgroundColor,
            (255 * progress + 0).toInt().coerceIn(0, 255)
        )
        fragment.binding.toolbar.setBackgroundColor(toolbarColor)
        val tint = ColorUtils.blendARGB(startTint, endTint, progress)
        fragment.binding.toolbar.setNavigationIconTint(tint)
        fragment.binding.toolbar.menu.getItem(0)?.icon?.setTint(tint)
    }
}
