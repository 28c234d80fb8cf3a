/*
 * Interprets an integer selector and an untyped payload as one deferred action. invoke casts the
 * payload to the type its branch expects, then either performs a side effect and returns Unit, or
 * builds and returns an object. The branches pop or conditionally move in the navigation graph,
 * load fixed or recomputed pages into web view models, build paging sources and helper objects,
 * decode still and animated images into drawables, and register an image loader or log tree. The
 * instance keeps only its two constructor values. Branches 24 and 25 write static fields, each
 * inside a synchronized block.
 */
package app.navigation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.lifecycle.A0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment
import com.belvalia.belvalia.ui.purchase.PurchaseFragment
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment
import com.belvalia.belvalia.ui.review.ReportAbuseFragment
import com.belvalia.belvalia.ui.review.WritingReviewFragment
import com.belvalia.belvalia.ui.terms.TermsFragment
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment
import com.belvalia.belvalia.ui.webview.HahowiseFragment
import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment
import com.belvalia.belvalia.ui.webview.MyMembershipFragment
import com.belvalia.belvalia.ui.webview.QuizFragment
import app.comment.CourseViewModel
import app.comment.FetchCourseEffect
import G1.h0_2
import app.analytics2.AnalyticsTracker
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.belvalia.RefreshStateCollector
import app.webview.CloseFragmentContinuation
import app.navigation3.AdvertisingIdHolder
import app.navigation3.LifecycleObserverAdapter
import app.navigation3.NavigationController
import re.navigate
import sb.LogTrackingHelper
import sb.LogTrackingTree
import app.repository.CourseRepository
import app.repository.FeedRepository
import app.repository.LearningRepository
import app.repository.NotificationCountRepository
import app.course.paging.ApiPagingSource
import app.course.paging.PagingRepository
import app.notification.NotificationChannelManager

/**
 * Runs one of several small tasks, chosen by [taskId], on [payload].
 */
class DispatchTask(val taskId: Int, val payload: Any) : () -> Any? {

    // Adds a log tree built from the payload to the shared logger.
    private fun plantLogTree(): Any {
        // Fails fast if the new tree is the same object as jg.c_2.a, so jg.c_2.a is never added to
        // jg.c_2.b.
        val tree: jg.b_2 = LogTrackingTree(payload as LogTrackingHelper)
        if (tree === jg.c_2.a) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = jg.c_2.b
        // The add and the rebuild of jg.c_2.c hold one lock on the list. After this add, c is
        // replaced by an array, sized by toArray, that holds exactly the list's contents.
        synchronized(trees) {
            trees.add(tree)
            jg.c_2.c = trees.toArray(arrayOfNulls<jg.b_2>(0))
        }
        return Unit
    }

    /**
     * Every branch casts payload to one concrete type, so a taskId paired with a payload of
     * another type fails with ClassCastException before any work is done. Side-effect branches
     * return Unit; the rest return the object they build or read.
     */
    override fun invoke(): Any? {
        when (this.taskId) {
            0 -> {
                val fragment = this.payload as NotificationListFragment
                // Navigates only from the destination with this id. If there is no current
                // destination, the safe call yields null, the comparison is false and nothing
                // happens.
                if (findNavController(fragment).currentDestination?.id == 2131362541) {
                    navigate(2131362484, findNavController(fragment))
                }
                return Unit
            }

            1 -> {
                val fragment = this.payload as PurchaseFragment
                // Branches 1, 2, 5, 6 and 8 each just move the payload fragment's navigation up
                // one level with navigateUp.
                findNavController(fragment).navigateUp()
                return Unit
            }

            2 -> {
                val fragment = this.payload as CreateCommentFragment
                findNavController(fragment).navigateUp()
                return Unit
            }

            3 -> {
                val viewModel = this.payload as CourseViewModel
                viewModel.keyword.value = ""
                return Unit
            }

            4 -> {
                val application = this.payload as Application
                return AnalyticsTracker(application)
            }

            5 -> {
                val fragment = this.payload as ReportAbuseFragment
                findNavController(fragment).navigateUp()
                return Unit
            }

            6 -> {
                val fragment = this.payload as WritingReviewFragment
                findNavController(fragment).navigateUp()
                return Unit
            }

            7 -> {
                val effect = this.payload as FetchCourseEffect
                return A0_2.q(RefreshStateCollector(effect, null))
            }

            8 -> {
                val fragment = this.payload as TermsFragment
                findNavController(fragment).navigateUp()
                return Unit
            }

            9 -> {
                val fragment = this.payload as BaseWebViewFragment
                // The close runs as a coroutine on the main dispatcher in the view's lifecycle
                // scope, so it is cancelled if the fragment's view is destroyed before it
                // completes.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = CloseFragmentContinuation(fragment, null)
                )
                return Unit
            }

            10 -> {
                val fragment = this.payload as HahowiseFragment
                val defaultUrl = "https://academy.example/insight"
                // Falls back to the default page when the argument is missing or can't be parsed.
                val url = runCatching {
                    // Uri.parse throws on a null string, so a missing argument also reaches the
                    // default through runCatching. When parsing succeeds, only the authority is
                    // replaced; the argument's scheme, path and query are kept.
                    val uri = Uri.parse(fragment.arguments?.getString("target_encode_url"))
                    uri?.buildUpon()?.authority("academy.example")?.toString() ?: defaultUrl
                }.getOrDefault(defaultUrl)
                fragment.webViewModel.loadUrl(url)
                return Unit
            }

            11 -> {
                (this.payload as MyBelvaliaPointFragment).webViewModel.loadUrl("https://academy.example/hp")
                return Unit
            }

            12 -> {
                (this.payload as MyMembershipFragment).webViewModel.loadUrl("https://academy.example/membership")
                return Unit
            }

            13 -> {
                val fragment: BaseWebViewFragment = this.payload as QuizFragment
                // Reloads whatever URL the web view model currently holds rather than a fixed
                // page.
                fragment.webViewModel.loadUrl(fragment.webViewModel.currentUrl)
                return Unit
            }

            14 -> {
                val controller = this.payload as NavigationController
                return LifecycleObserverAdapter(controller)
            }

            15 -> {
                return (this.payload as s4.m_2).y0.value as C4.j_2
            }

            16 -> {
                // Decodes one image in two BitmapFactory passes over the same source. A
                // bounds-only pass fills outWidth, outHeight and outMimeType; the real decode then
                // uses options derived from those values, the EXIF orientation and decoder.b.
                val options = BitmapFactory.Options()
                val decoder = this.payload as t4.d_2
                val source = decoder.a
                val safeSource = Ve.c_2(source.e())
                val bufferedSource = kf.b_2.c(safeSource)

                // Read only the bounds and the mime type first.
                options.inJustDecodeBounds = true
                // This pass and the EXIF read both go through bufferedSource.peek(); only the
                // final decode reads bufferedSource itself.
                BitmapFactory.decodeStream(kf.h_2(bufferedSource.peek(), 1), null, options)
                (safeSource.Z as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                // Work out whether the image is flipped or rotated.
                val outMimeType = options.outMimeType
                // Ordinal 0 skips orientation and uses t4.j_2.c. Ordinal 1 reads EXIF only when
                // the mime type from the bounds pass is in t4.n_2.a, otherwise it also uses
                // t4.j_2.c. Ordinal 2 always reads EXIF, and any other ordinal throws.
                val ordinal = decoder.d.ordinal
                val exifData: t4.j_2 =
                    if (ordinal == 0 || (ordinal == 1 && (outMimeType == null || !t4.n_2.a.contains(outMimeType)))) {
                        t4.j_2.c
                    } else if (ordinal == 1 || ordinal == 2) {
                        val exif = i2.g_2(t4.k(kf.h_2(bufferedSource.peek(), 1)))
                        val orientation = exif.c(1, "Orientation")
                        // These are standard EXIF orientation codes: 2, 4, 5 and 7 include a
                        // mirror, and 3/4, 5/8 and 6/7 map to 180, 270 and 90 degrees. For
                        // example, orientation 7 yields a flipped image turned 90 degrees, while
                        // any other value, such as 1, yields no flip and 0 degrees.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotationDegrees = when (exif.c(1, "Orientation")) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        t4.j_2(isFlipped, rotationDegrees)
                    } else {
                        throw B4.e_2(0)
                    }
                (safeSource.Z as Exception?)?.let { throw it }

                // Decoded bitmaps are immutable. The preferred color space is applied only from
                // API 26, where that option exists.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val decodeOptions = decoder.b
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.h

                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                var config = decodeOptions.b
                // A flip or rotation is redrawn onto a new bitmap with a Canvas, so the config is
                // forced to ARGB_8888 when none is set or when Y4.m_2.T returns true for the
                // requested one.
                if ((isFlipped || rotationDegrees > 0) && (config == null || Y4.m_2.T(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When decodeOptions.g is set, an ARGB_8888 request for a JPEG is lowered to
                // RGB_565; other mime types keep ARGB_8888.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                // Choose the sample size and density scaling for the requested size.
                val metadata = source.d()
                val context = decodeOptions.a
                val size = decodeOptions.d
                // For a t4.B_2 source with size equal to D4.i_2.c, no sampling is done, and
                // BitmapFactory scales from the density in metadata.d to the display density.
                if (metadata is t4.B_2 && size == D4.i_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.d
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degrees the source sides are swapped, so the target is
                    // compared against the image as it will look after rotation.
                    val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (isRotated) options.outHeight else options.outWidth
                    val srcHeight = if (isRotated) options.outWidth else options.outHeight
                    val scale = decodeOptions.e
                    val dstWidth = if (size == D4.i_2.c) srcWidth else H4.h_2.e(size.a, scale)
                    val dstHeight = if (size == D4.i_2.c) srcHeight else H4.h_2.e(size.b, scale)
                    // Each ratio uses integer division rounded down to a power of two; a ratio
                    // below 1 gives 0, which the clamp below raises to 1. Example: a 4000x3000
                    // source with a 1000x1000 target gives 4 and 2, so ordinal 0 picks 2 and
                    // ordinal 1 picks 4.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthSampleSize, heightSampleSize)
                        1 -> max(widthSampleSize, heightSampleSize)
                        else -> throw B4.e_2(0)
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    // These ratios are the scale still needed after sampling. Continuing the
                    // example: with sample 2 they are 0.5 and about 0.667, and ordinal 0 takes
                    // 0.667, giving about 1333x1000, which covers the target. With sample 4 they
                    // are 1.0 and 1.333, and ordinal 1 takes 1.0, decoding 1000x750 unscaled,
                    // which fits inside it.
                    val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                    var scaleFactor = when (scale.ordinal) {
                        0 -> max(widthPercent, heightPercent)
                        1 -> min(widthPercent, heightPercent)
                        else -> throw B4.e_2(0)
                    }
                    // With decodeOptions.f set, the scale never exceeds 1, so the image is only
                    // shrunk, never enlarged.
                    if (decodeOptions.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isUnscaled = scaleFactor == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and anchoring one
                        // side at Int.MAX_VALUE keeps that ratio precise. For a factor of 0.667,
                        // inDensity stays Int.MAX_VALUE and inTargetDensity becomes about 1432
                        // million.
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // When the bounds pass reports no positive size, the image is decoded at full
                    // size without scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes bufferedSource after the decode, including when decoding throws.
                val decoded: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(kf.h_2(it, 1), null, options)
                }
                (safeSource.Z as Exception?)?.let { throw it }
                var bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // The bitmap is tagged with the display density of decodeOptions.a's resources.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    // Flip and rotation both pivot on the center, then the mapped bounds are
                    // shifted back to the origin. Example: turning a 100x50 bitmap 90 degrees
                    // about (50, 25) maps its bounds to left 25, top -25, so the matrix is
                    // translated by (-25, 25) onto a 50x100 output.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Output sides are swapped only for quarter turns; a 180-degree rotation or a
                    // plain flip keeps the original size.
                    val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, t4.m_2.a)
                    // The source bitmap is recycled once drawn, so only the transformed copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The second argument is true when sampling or density scaling changed the decoded
                // size.
                return t4.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }

            17 -> {
                val decoder = this.payload as t4.s_2
                val source = decoder.a
                // When decoder.c is set, the source is wrapped in t4.p_2 before buffering;
                // otherwise it is read as is.
                val bufferedSource: kf.k = if (decoder.c) {
                    kf.b_2.c(t4.p_2(source.e()))
                } else {
                    source.e()
                }
                val movie: Movie? = bufferedSource.use { Movie.decodeStream(it.x0()) }
                // A null movie, or one without a positive width and height, is treated as a decode
                // failure.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val decodeOptions = decoder.b
                // An opaque animation with decodeOptions.g set uses RGB_565. Otherwise the
                // requested config is used, unless a4.a_2.K returns true for it, in which case
                // ARGB_8888 is used.
                val config = if (movie.isOpaque && decodeOptions.g) {
                    Bitmap.Config.RGB_565
                } else if (a4.a_2.K(decodeOptions.b)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    decodeOptions.b
                }
                val drawable = v4.b_2(movie, config, decodeOptions.e)
                val parameters = decodeOptions.l
                // A missing repeat count defaults to -1. The value -1 and any non-negative count
                // are accepted, while -2 or lower throws.
                val repeatCount = parameters.c("coil#repeat_count") as Int? ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                drawable.x0 = repeatCount
                val onStart = parameters.c("coil#animation_start_callback") as (() -> Unit)?
                val onEnd = parameters.c("coil#animation_end_callback") as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    // Start and end callbacks are registered together as one H4.c_2 entry, added
                    // only when at least one of them is present.
                    drawable.l0.add(H4.c_2(onStart, onEnd))
                }
                val transformation =
                    parameters.c("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
                if (transformation != null && drawable.X.width() > 0 && drawable.X.height() > 0) {
                    // The transformation is applied once, while recording into a Picture sized to
                    // drawable.X. Its result goes to z0, the recording goes to y0, and A0 is set.
                    // Without a transformation, or when drawable.X has no positive size, those
                    // three fields are reset.
                    val picture = Picture()
                    drawable.z0 = transformation.transform(
                        picture.beginRecording(drawable.X.width(), drawable.X.height())
                    )
                    picture.endRecording()
                    drawable.y0 = picture
                    drawable.A0 = true
                } else {
                    drawable.y0 = null
                    drawable.z0 = F4.b_2.UNCHANGED
                    drawable.A0 = false
                }
                // Invalidation requests a redraw so the updated settings take effect.
                drawable.invalidateSelf()
                return t4.g_2(drawable, false)
            }

            18 -> {
                val repository = this.payload as CourseRepository
                // Branches 18 and 20 build the same paging source type and differ only in the
                // first argument and the API object passed.
                return ApiPagingSource(0, repository.userApi)
            }

            19 -> {
                // Branches 19, 21 and 22 return the paging source produced by the repository's
                // DAO.
                return (this.payload as LearningRepository).learningDao.pagingSource()
            }

            20 -> {
                val repository = this.payload as NotificationCountRepository
                return ApiPagingSource(1, repository.notificationApi)
            }

            21 -> {
                return (this.payload as FeedRepository).feedDao.pagingSource()
            }

            22 -> {
                return (this.payload as PagingRepository).dao.localPagingSource()
            }

            23 -> {
                val manager = this.payload as NotificationChannelManager
                return h0_2(manager.application)
            }

            24 -> {
                val imageLoader = this.payload as r4.e_2
                // Holding the r4.a_2 class lock orders this write with any code that synchronizes
                // on the same class object.
                synchronized(r4.a_2::class.java) {
                    r4.a_2.b = imageLoader
                }
                return Unit
            }

            25 -> {
                return plantLogTree()
            }

            else -> {
                // Any taskId outside 0 to 25, including a negative one, lands here and needs an
                // AdvertisingIdHolder payload.
                return (this.payload as AdvertisingIdHolder).advertisingId
            }
        }
    }
}
