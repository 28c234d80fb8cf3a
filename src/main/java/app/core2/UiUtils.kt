/*
 * Small independent Android and Compose helpers: orientation-based layout switching and padding,
 * turning HTML strings into styled text, clipboard and keyboard handling, URL width rewriting,
 * network and package checks, image loading through Coil, number formatting, click modifiers,
 * status bar flags, bitmap capture and mapping autocomplete responses into app models. Most
 * helpers are stateless and only read from the Context or View they extend. htmlToSpanned feeds
 * getHtmlStringResource. getColoredText attaches "URL" string annotations to link ranges, and
 * createIntercomOverlay later looks them up by character offset to route taps.
 */
@file:JvmName("UiUtils")

package app.core2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import calc.interpolate
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.autocomplete.AutoCompleteResponse
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocomplete
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteImage
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteKeyword
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import app.logging.Logger2
import screen.isLandscape
import spans.CustomTypeSpan

@Composable
fun wrapInThemedContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    contentt: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // BoxWithConstraints only hosts the choice: landscape renders content, any other orientation
    // renders contentt.
    BoxWithConstraints(modifier = modifier) {
        if (context.isLandscape()) {
            content()
        } else {
            contentt()
        }
    }
}

fun Snackbar.setSnackbarAction(actionString: String, actionLambda: (View) -> Unit) {
    setAction(actionString) { actionLambda(it) }
    // The action text color comes from a resource, so it follows the current theme's value of that
    // color.
    setActionTextColor(ContextCompat.getColor(context, R.color.account_settings_button_text))
}

@Composable
fun Modifier.adaptivePadding(): Modifier {
    val context = LocalContext.current
    val isLandscape_ = (context.isLandscape())
    // Landscape gets 16.dp on both sides; portrait adds none, which keeps this chain unchanged
    // there.
    return this.padding(horizontal = if (isLandscape_) 16.dp else 0.dp)
}

@Composable
fun Spanned.getColoredText(
    defaultColor: Color,
): AnnotatedString {
    var index = 0
    val spannable = this
    val originalSpannedLength = spannable.length
    val linkColor = colorResource(R.color.text_link)

    val originalText = spannable.toString()

    // The whole text gets defaultColor first, so the span styles added below layer on top of it; a
    // link's linkColor wins over the default where both apply.
    val builder = AnnotatedString.Builder()
    builder.append(originalText)
    builder.addStyle(
        SpanStyle(
            color = defaultColor,
        ),
        start = 0,
        end = spannable.length,
    )

    // Walks the text one span-transition segment at a time. A span that covers several segments is
    // fetched in each of them and added again with the same start and end, which gives the same
    // styling.
    while (index < originalSpannedLength) {
        val nextSpanTransitionIndex = spannable.nextSpanTransition(
            index,
            spannable.length,
            Any::class.java,
        )

        val spans = spannable.getSpans(index, nextSpanTransitionIndex, Any::class.java)
        spans.forEach {
            val start = spannable.getSpanStart(it)
            val end = spannable.getSpanEnd(it)

            when (it) {
                is StyleSpan -> {
                    // Maps platform Typeface style constants to Compose weights and styles; any
                    // other style value yields null and adds nothing.
                    val textStyleSpan = when (it.style) {
                        Typeface.NORMAL -> {
                            SpanStyle(fontWeight = FontWeight.Normal)
                        }
                        Typeface.BOLD -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        Typeface.ITALIC -> {
                            SpanStyle(
                                fontStyle = FontStyle.Italic,
                            )
                        }
                        Typeface.BOLD_ITALIC -> {
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic,
                            )
                        }
                        else -> null
                    }

                    textStyleSpan?.let {
                        builder.addStyle(it, start, end)
                    }
                }

                is CustomTypeSpan -> {
                    val textStyleSpan = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                    builder.addStyle(textStyleSpan, start, end)
                }

                is URLSpan -> {
                    val textStyleSpan = SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    )
                    builder.addStyle(textStyleSpan, start, end)
                    // The "URL" tag must match the tag createIntercomOverlay queries, or taps on
                    // links will find nothing.
                    builder.addStringAnnotation(
                        tag = "URL",
                        annotation = it.url,
                        start = start,
                        end = end
                    )
                }

                else -> Logger2.e("This span not support yet: $it")
            }
        }
        index = nextSpanTransitionIndex
    }

    return builder.toAnnotatedString()
}

fun Context.copyToClipboard(label: String, content: String, onCopied: () -> Unit) {
    val clipboardManager = this.getSystemService<ClipboardManager>()
    val clipData = ClipData.newPlainText(label, content)
    clipboardManager?.setPrimaryClip(clipData)
    // onCopied runs only on API 32 and lower; from API 33 the system shows its own confirmation
    // after a clip is copied. A missing ClipboardManager skips the copy but onCopied still runs on
    // those versions.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        onCopied()
    }
}

/**
 * HTML collapses plain newlines, so each "\n" becomes "<br>" first: "a\nb" renders as two lines.
 */
fun htmlToSpanned(rawString: String): Spanned =
    HtmlCompat.fromHtml(rawString.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

fun Context.getHtmlStringResource(@StringRes resId: Int): Spanned =
    htmlToSpanned(this.getString(resId))

fun Uri.withWidthQueryParam(width: Int): Uri {
    // Width is clamped to 1..2000 before use: 5000 becomes "2000" and 0 becomes "1".
    val trimmedWidth = width.coerceIn(1, 2000).toString()
    return this.buildUpon()
        .apply {
            // Remove existing "width" query parameters
            clearQuery()
            // queryParameterNames is a set, and getQueryParameter returns only the first value, so
            // a repeated non-width parameter keeps just its first value. Example: "?width=100&h=5"
            // with width 300 becomes "?h=5&width=300".
            this@withWidthQueryParam.queryParameterNames
                .filterNot { it == "width" }
                .forEach { param ->
                    appendQueryParameter(param, this@withWidthQueryParam.getQueryParameter(param))
                }
                .also {
                    // Append the new trimmed "width"
                    appendQueryParameter("width", trimmedWidth)
                }
        }
        .build()
}

fun Float.boundToRange(range: Float): Float {
    // A zero range returns 0 before interpolating. The result is then clamped to 0..range, and
    // coerceIn throws if range is negative.
    if (0.0f - range == 0.0f) return 0.0f
    return interpolate(range, 0.0f, this, 0.0f).coerceIn(0.0f, range)
}

fun View.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService<InputMethodManager>()
    // Flag 0 hides the keyboard with no extra conditions; clearing focus first keeps the view from
    // reopening it.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun FragmentActivity.isPackageInstalled(packageName: String): Boolean {
    var isInstalled = true
    try {
        // Any throwable other than NameNotFoundException is logged and still leaves the result
        // true.
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    } catch (e: Throwable) {
        Logger2.e(e)
        // Only a missing package counts as not installed
        isInstalled = e !is PackageManager.NameNotFoundException
    }

    return isInstalled
}

fun Context.isNetworkAvailable(): Boolean {
    // Each lookup can fail and returns false: no service, no active network or no capabilities.
    val connectivityManager = getSystemService<ConnectivityManager>() ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
    // True when the active network uses any of these four transports; no other transport counts.
    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}

fun ImageView.loadImageInto(
    imageUrl: String,
    placeholderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null,
) {
    val imageLoader = this.context.imageLoader
    // The request targets this view, so Coil sets the placeholder, result or error drawable on it
    // when the request runs.
    val request = ImageRequest.Builder(this.context)
        .data(imageUrl)
        .target(this)
        .apply {
            // Null drawables are skipped, so the loader keeps its own defaults for those states.
            if (placeholderDrawable != null) {
                placeholder(placeholderDrawable)
            }
            if (errorDrawable != null) {
                error(errorDrawable)
            }
        }
        .build()
    imageLoader.enqueue(request)
}

fun BigDecimal.formatDecimal(): String {
    val locale = Locale.getDefault()
    val formatter = NumberFormat.getNumberInstance(locale)
    // Zero minimum fraction digits drops trailing zeros: 2.50 shows as "2.5". Grouping and the
    // separator follow the default locale, e.g. "1,234.5" in US English. The formatter's default
    // maximum of three fraction digits rounds 1.23456 to "1.235".
    formatter.minimumFractionDigits = 0
    return formatter.format(this)
}

@Composable
fun Modifier.clickableWithRipple(
    onClick: () -> Unit,
): Modifier {
    val indication = ripple()
    // The interaction source is remembered, so press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper is rebuilt only when a new onClick instance arrives.
    val onClickAction = remember(onClick) { { onClick() } }
    return this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClickAction,
    )
}

@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val onClickAction = remember(onClick) { { onClick() } }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClickAction,
    )
}

@Suppress("DEPRECATION")
fun Activity.setLightStatusBar(isDarkTheme: Boolean) {
    with(this.window) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Dark theme leaves out LIGHT_STATUS_BAR, which keeps light status icons; light theme adds
        // it for dark icons. Both keep LAYOUT_STABLE.
        decorView.systemUiVisibility = if (isDarkTheme) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

fun SwipeRefreshLayout.applyRefreshColors() {
    this.setColorSchemeColors(
        ContextCompat.getColor(context, R.color.hh_orange_100),
        ContextCompat.getColor(context, R.color.hh_orange_200),
        ContextCompat.getColor(context, R.color.hh_orange_300),
    )
    // The spinner cycles through the three orange shades over the background color resource.
    this.setProgressBackgroundColorSchemeResource(R.color.background)
}

fun View.requestFocusSafely() {
    requestFocus()
    // The keyboard can only be shown for a window that has focus. With focus, the call is posted
    // so it runs after the current frame; otherwise it waits for the next focus change.
    if (hasWindowFocus()) {
        if (isFocused) {
            post {
                context.getSystemService<InputMethodManager>()
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    // The listener removes itself on the first callback, even when hasFocus is
                    // false, so the keyboard is tried at most once per call.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    if (isFocused) {
                        context.getSystemService<InputMethodManager>()
                            ?.showSoftInput(this@requestFocusSafely, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        )
    }
}

fun View.captureBitmap(): Bitmap {
    // width and height must be positive, so this throws if it runs before the view is laid out.
    // The bitmap is ARGB_8888, four bytes per pixel.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun AutoCompleteResponse.toMyAutocomplete(): MyAutocomplete? {
    // Null source lists stay null rather than becoming empty; each keyword and product is copied
    // field by field.
    return MyAutocomplete(suggestedQueries = this.suggestedQueries?.map { keyword ->

        MyAutocompleteKeyword(
            text = keyword.text,
            textWithMarkups = keyword.textWithMarkups,
            textWithInvertedMarkups = keyword.textWithInvertedMarkups,
        )
    },
        relatedTags = relatedTags?.map { keyword ->

            MyAutocompleteKeyword(
                text = keyword.text,
                textWithMarkups = keyword.textWithMarkups,
                textWithInvertedMarkups = keyword.textWithInvertedMarkups,
            )
        },
        relatedProducts = relatedProducts?.map { product ->

            MyAutocompleteProduct(
                id = product.product?.data?.id,
                title = product.product?.data?.title,
                titleWithMarkups = product.textWithMarkups,
                titleWithInvertedMarkups = product.textWithInvertedMarkups,
                category = product.product?.category,
                image = (product.product?.data?.squareCoverImage ?: product.product?.data?.coverImage)?.let { data ->

                    MyAutocompleteImage(
                        id = data.id,
                        url = data.url,
                        width = data.width,
                        height = data.height,
                    )
                }
            )
        }
    )
}

/**
 * Returns a tap handler that takes a character offset, finds the first "URL" annotation covering
 * it, as added by getColoredText, and passes its url to onClick. Offsets with no annotation do
 * nothing.
 */
fun AnnotatedString.createIntercomOverlay(onClick: (String) -> Unit): (Int) -> Unit = { offset ->
    getStringAnnotations(tag = "URL", start = offset, end = offset)
        .firstOrNull()
        ?.let { onClick(it.item) }
}

@Composable
fun drawBackgroundWithColor(
    color: Long
): Modifier {
    // The color is a packed ARGB Long for Color(Long); remembering it keyed on color keeps the
    // same draw lambda until the color changes.
    val onDraw: DrawScope.() -> Unit = remember(color) { { drawRect(Color(color)) } }
    return Modifier.drawBehind(onDraw)
}
