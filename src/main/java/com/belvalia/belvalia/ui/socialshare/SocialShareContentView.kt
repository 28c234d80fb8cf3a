/*
 * Fills a share card from SocialShareProps: tag, cover image, title, description, teacher avatar
 * and teacher name. Each text view is hidden when its value is empty, and a visible tag pulls the
 * middle block up slightly. Images load asynchronously through Coil's shared image loader. Each
 * load reports through an optional callback: false when it starts, is cancelled or fails, and true
 * once it succeeds. The last value received therefore tells whether that image is currently shown.
 */
package com.belvalia.belvalia.ui.socialshare

import coil.imageLoader
import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.google.android.material.imageview.ShapeableImageView
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.share.SocialShareProps
import com.belvalia.belvalia.databinding.LayoutSocialShareContentBinding
import app.share.BooleanSetter

class SocialShareContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * attachToRoot is true, so the layout's children become direct children of this
     * ConstraintLayout. The layout is inflated once, when the view is constructed.
     */
    val binding =
        LayoutSocialShareContentBinding.inflate(LayoutInflater.from(this.context), this, true)

    fun bindData(datum: SocialShareProps, onImageSuccess: BooleanSetter?, onAvatarImageSuccess: BooleanSetter?) {
        // A non-empty tag gives a negative margin of 2dp converted to pixels. For example, density
        // 3.0 gives -6 px and density 1.5 gives -3 px, with toInt truncating toward zero.
        val marginTop = if (datum.tagName.isNotEmpty()) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (-2).toFloat(),
                context.resources.displayMetrics
            ).toInt()
        } else {
            0
        }

        binding.tag.run {
            text = datum.tagName
            isVisible = datum.tagName.isNotEmpty()
        }

        (binding.middleContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = marginTop
            // The layout params are assigned back to the view so that the new top margin is laid
            // out.
            binding.middleContent.layoutParams = this
        }

        binding.coverImage.run {
            // Uses a fixed 8dp corner radius and no placeholder. The load is started even when the
            // URL is empty, and the view is then hidden.
            loadImage(datum.coverImageUrl, 8, onSuccess = onImageSuccess)
            isVisible = datum.coverImageUrl.isNotEmpty()
        }

        binding.title.run {
            text = datum.title
            isVisible = datum.title.isNotEmpty()
        }

        binding.description.run {
            text = datum.description
            isVisible = datum.description.isNotEmpty()
        }

        // The avatar view is never hidden. The placeholder covers both the loading state and a
        // failed or empty URL.
        binding.teacherAvatar.loadImage(
            datum.teacherAvatarUrl,
            placeholderResId = R.drawable.placeholder_avatar,
            onSuccess = onAvatarImageSuccess
        )
        binding.teacherName.run {
            text = datum.teacherName
            isVisible = datum.teacherName.isNotEmpty()
        }

    }

    /**
     * Builds one Coil request per call. Rounding is applied only when customRadius is given, and
     * placeholders only when placeholderResId is given.
     */
    private fun ShapeableImageView.loadImage(
        imageUrl: String?,
        customRadius: Int? = null,
        placeholderResId: Int? = null,
        onSuccess: ((Boolean) -> Unit)?
    ) {
        val request = ImageRequest.Builder(context).apply {
            data(imageUrl)
            // Disabling hardware bitmaps keeps the decoded image readable, so it can be drawn on a
            // software Canvas.
            allowHardware(false)
            if (customRadius != null) {
                // Converts the radius from dp to pixels. For example, 8dp at density 3.0 gives 24
                // px.
                val radiusPixel = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    customRadius.toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                transformations(RoundedCornersTransformation(radiusPixel.toFloat()))
            }
            if (placeholderResId != null) {
                placeholder(placeholderResId)
                error(placeholderResId)
            }
            // Decodes at the view's measured size, waiting until the view has been laid out.
            size(ViewSizeResolver(this@loadImage))
            target(this@loadImage)
            // Every start first reports false, so a reused view does not keep a true value left
            // over from an earlier image.
            listener(
                onStart = { onSuccess?.invoke(false) },
                onCancel = { onSuccess?.invoke(false) },
                onError = { _, _ -> onSuccess?.invoke(false) },
                onSuccess = { _, _ -> onSuccess?.invoke(true) }
            )
        }.build()
        // enqueue returns at once. The callbacks fire later, after bindData has already returned.
        context.imageLoader.enqueue(request)
    }

}
