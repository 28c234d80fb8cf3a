package app.register.ui

import android.util.TypedValue
import android.view.View
import app.core2.UiUtils
import app.math.RangeUtils
import app.ui.colors.ColorResolver
import app.ui.graphics.ColorBlender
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
        // The fade spans the offset, 12dp in pixels, just before the threshold. With threshold
        // 300px and offset 36px, scrollY 264 gives 0, 282 gives 0.5 and 300 gives 1.
        val progress = UiUtils.limit((scrollY - (threshold - offset)) / offset, 1.0f)
        val backgroundColor = ColorResolver.resolve(fragment.requireContext(), 2131100637)
        val startTint = ColorResolver.resolve(fragment.requireContext(), 2131100637)
        val endTint = ColorResolver.resolve(fragment.requireContext(), 2131100632)
        val elevation = UiUtils.limit(progress, fragment.maxElevation)
        fragment.binding.appBar.elevation = elevation
        fragment.binding.toolbar.elevation = elevation
        // Alpha is 255 × progress kept within 0..255, so the background stays transparent before
        // the fade span.
        val toolbarColor = ColorBlender.withAlpha(
            backgroundColor,
            RangeUtils.clamp((255 * progress + 0).toInt(), 0, 255)
        )
        fragment.binding.toolbar.setBackgroundColor(toolbarColor)
        val tint = ColorBlender.blend(startTint, UiUtils.limit(progress, 1.0f), endTint)
        fragment.binding.toolbar.setNavigationIconTint(tint)
        // Only the first menu item is tinted. The ?. calls skip it when the item or its icon is
        // null.
        fragment.binding.toolbar.menu.getItem(0)?.icon?.setTint(tint)
    }
}
