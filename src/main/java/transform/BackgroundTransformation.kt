package transform

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * The share dialog's backdrop: the image blurred by shrinking it radius times and scaling it back
 * up (filtered), which smooths it over about radius pixels.
 */
class BackgroundTransformation(private val context: Context, private val radius: Int) : Transformation {
    override val cacheKey: String = "${BackgroundTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(input, (input.width / radius).coerceAtLeast(1), (input.height / radius).coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
